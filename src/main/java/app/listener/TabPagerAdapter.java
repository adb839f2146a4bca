/*
 * FragmentPagerAdapter that serves the child pages of either FileCompressFragment or
 * FileDecompressFragment, chosen by tabType. The count, pages and ids all come from the owner's
 * fragment list, read on every call rather than cached. The owner's tab listeners index the same
 * list, so both sides stay consistent only if they share it.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import flc.ast.fragment.FileCompressFragment;
import flc.ast.fragment.FileDecompressFragment;
import flc.ast.fragment.compress.CompressFragment;
import flc.ast.fragment.compress.DecompressFragment;

import stark.common.basic.base.BaseNoModelFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final BaseNoModelFragment fragment;
    /**
     * 0 selects FileCompressFragment, and every other value selects FileDecompressFragment. The
     * owner passed in must match, or the casts in each method throw ClassCastException.
     */
    public final int tabType;

    public TabPagerAdapter(BaseNoModelFragment baseNoModelFragment, FragmentManager fragmentManager, int n) {
        super(fragmentManager);
        this.tabType = n;
        this.fragment = baseNoModelFragment;
    }

    @Override
    public final int getCount() {
        switch (this.tabType) {
            case 0: {
                return FileCompressFragment.getFragmentList((FileCompressFragment) this.fragment).size();
            }
            default: {
                return FileDecompressFragment.getFragmentList((FileDecompressFragment) this.fragment).size();
            }
        }
    }

    @Override
    public final Fragment getItem(int n) {
        switch (this.tabType) {
            case 0: {
                return (Fragment) FileCompressFragment.getFragmentList((FileCompressFragment) this.fragment).get(n);
            }
            default: {
                return (Fragment) FileDecompressFragment.getFragmentList((FileDecompressFragment) this.fragment).get(n);
            }
        }
    }

    @Override
    public final long getItemId(int n) {
        switch (this.tabType) {
            case 0: {
                // FragmentPagerAdapter tags each page with its item id, so using hashCode gives a
                // replaced fragment object a new id instead of reusing the old page.
                return ((CompressFragment) FileCompressFragment.getFragmentList((FileCompressFragment) this.fragment).get(n)).hashCode();
            }
            default: {
                return ((DecompressFragment) FileDecompressFragment.getFragmentList((FileDecompressFragment) this.fragment).get(n)).hashCode();
            }
        }
    }

    // -2 is POSITION_NONE, so pages are always rebuilt on notifyDataSetChanged
    @Override
    public final int getItemPosition(Object object) {
        switch (this.tabType) {
            case 0: {
                return -2;
            }
            default: {
                return -2;
            }
        }
    }

    @Override
    public final CharSequence getPageTitle(int n) {
        // Both branches return an empty title, so no visible label comes from this adapter.
        switch (this.tabType) {
            case 0: {
                return "";
            }
            default: {
                return "";
            }
        }
    }
}
