/*
 * Tab-selection listener for FileCompressFragment's tab layout. Selecting a tab recolours its
 * custom title to a fixed background colour with white text, then tells a child CompressFragment
 * from the owner's fragment list to reload. Unselecting a tab gives its title a transparent
 * background and dark text. Reselecting does nothing, so tapping the current tab triggers no
 * reload.
 */
package app.listener;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.fragment.FileCompressFragment;
import flc.ast.fragment.compress.CompressFragment;

public final class FileCompressTabListener implements TabLayout.OnTabSelectedListener {
    public final FileCompressFragment fragment;

    public FileCompressTabListener(FileCompressFragment compressFragment) {
        this.fragment = compressFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        FileCompressFragment compressFragment = this.fragment;
        // Assumes every tab has a custom view holding tvName; a tab without one throws here.
        TextView tvTitle = (TextView) compressFragment.mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tvName);
        tvTitle.setBackgroundColor(Color.parseColor("#24A08F"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // Position 0 calls loadAllData on list entry 0, and every other position, not only 1,
        // calls loadRecordData on entry 1. The list must therefore hold CompressFragments at both
        // indexes.
        if (tab.getPosition() == 0) {
            ((CompressFragment) FileCompressFragment.getFragmentList(compressFragment).get(0)).loadAllData();
        } else {
            ((CompressFragment) FileCompressFragment.getFragmentList(compressFragment).get(1)).loadRecordData();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        FileCompressFragment compressFragment = this.fragment;
        TextView tvTitle = (TextView) compressFragment.mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tvName);
        // A colour value of 0 is fully transparent, which undoes the background set on selection.
        tvTitle.setBackgroundColor(0);
        tvTitle.setTextColor(Color.parseColor("#171717"));
    }
}
