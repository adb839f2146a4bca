/*
 * Tab-selection listener for FileDecompressFragment's tab layout. On selection it paints the tab's
 * custom tvName title with a fixed background colour and white text, then makes a child
 * DecompressFragment reload. On unselection it resets the title to a transparent background and
 * dark text. Reselecting the current tab is ignored and causes no reload.
 */
package app.listener;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.fragment.FileDecompressFragment;
import flc.ast.fragment.compress.DecompressFragment;

public final class FileDecompressTabListener implements TabLayout.OnTabSelectedListener {
    public final FileDecompressFragment fragment;

    public FileDecompressTabListener(FileDecompressFragment decompressFragment) {
        this.fragment = decompressFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        FileDecompressFragment decompressFragment = this.fragment;
        // Fails with an exception if a tab has no custom view or that view has no tvName.
        TextView tvTitle = (TextView) decompressFragment.mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tvName);
        tvTitle.setBackgroundColor(Color.parseColor("#24A08F"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // Tab 0 loads compress data through list entry 0, and any other tab position loads record
        // data through entry 1. Both entries must be DecompressFragments, or the cast throws.
        if (tab.getPosition() == 0) {
            ((DecompressFragment) FileDecompressFragment.getFragmentList(decompressFragment).get(0)).loadCompressData();
        } else {
            ((DecompressFragment) FileDecompressFragment.getFragmentList(decompressFragment).get(1)).loadRecordData();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        FileDecompressFragment decompressFragment = this.fragment;
        TextView tvTitle = (TextView) decompressFragment.mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tvName);
        // Passing 0 clears the background to transparent, which reverses the colour applied in
        // onTabSelected.
        tvTitle.setBackgroundColor(0);
        tvTitle.setTextColor(Color.parseColor("#171717"));
    }
}
