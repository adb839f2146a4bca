/*
 * Builds the five pages in initView, pairing each fragment with its bottom bar view, and initData
 * then shows the first page. A bar click is turned back into a page index by finding the clicked
 * view in mBarItems; a click on any other view goes to the base class. Pages are only shown or
 * hidden, never replaced, so switching does not recreate fragments.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileChangeFragment;
import flc.ast.fragment.FileCompressFragment;
import flc.ast.fragment.FileDecompressFragment;
import flc.ast.fragment.FileScanFragment;
import flc.ast.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: holds one fragment per page and shows one at a time, switched from the bottom bar
 * by hiding the others, so each page keeps its state. A bar item shows once its page is added.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * mPages and mBarItems are parallel: index i of one belongs to index i of the other, and
     * addPage grows both together.
     */
    private final List<Fragment> mPages = new ArrayList<>();
    private final List<View> mBarItems = new ArrayList<>();

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        addPage(new HomeFragment(), mDataBinding.tvHome);
        addPage(new FileCompressFragment(), mDataBinding.tvCompressPage);
        addPage(new FileDecompressFragment(), mDataBinding.tvDecompressPage);
        addPage(new FileChangeFragment(), mDataBinding.tvChangePage);
        addPage(new FileScanFragment(), mDataBinding.tvScanPage);
    }

    @Override
    protected void initData() {
        showPage(0);
    }

    private void addPage(Fragment page, View barItem) {
        // The tag is the page's index, e.g. the third call gives "page2". After the activity is
        // recreated, the manager already holds a fragment under that tag, and reusing it avoids
        // stacking a second copy in flFragment.
        String tag = "page" + mPages.size();
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        if (restored != null) {
            page = restored;
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.flFragment, page, tag).hide(page).commitNow();
        }
        mPages.add(page);
        mBarItems.add(barItem);
        barItem.setVisibility(View.VISIBLE);
        barItem.setOnClickListener(this);
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.size(); i++) {
            if (i == index) {
                transaction.show(mPages.get(i));
            } else {
                transaction.hide(mPages.get(i));
            }
            mBarItems.get(i).setSelected(i == index);
        }
        transaction.commitNow();
    }

    @Override
    public void onClick(View v) {
        int index = mBarItems.indexOf(v);
        if (index >= 0) {
            showPage(index);
        } else {
            super.onClick(v);
        }
    }
}
