/*
 * Hosts a tabbed pager of CompressFragment pages, one per entry in the compress_tab_titles array,
 * all built in initData. The pager is linked to the TabLayout, then each tab gets a custom view
 * showing its title, and a FileCompressTabListener handles later selection changes. toRecordPage
 * switches to page 1 and asks that page to load its records.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.databinding.FragmentFileCompressBinding;
import flc.ast.fragment.compress.CompressFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listener.FileCompressTabListener;
import app.listener.TabPagerAdapter;

import stark.common.basic.base.BaseNoModelFragment;

public class FileCompressFragment extends BaseNoModelFragment<FragmentFileCompressBinding> {
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Page i is created with index i, so list position, tab position and page index stay the same.
     */
    private List<CompressFragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file_compress;
    }

    @Override
    public void initData() {
        //添加viewpager页
        String[] titles = getResources().getStringArray(R.array.compress_tab_titles);

        mTitleList.addAll(Arrays.asList(titles));

        for (int i = 0; i < mTitleList.size(); i++) {
            mFragmentList.add(CompressFragment.newInstance(i));
        }
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The last argument is 0 here and 1 in the decompress page.
        TabPagerAdapter adapter =
                new TabPagerAdapter(FileCompressFragment.this, getChildFragmentManager(), 0);
        // A limit equal to the page count keeps every page alive once created instead of
        // destroying distant ones.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(adapter);
        // Custom tab views are set only after this call, because setupWithViewPager rebuilds the
        // tabs from the adapter and would drop views set earlier.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        //添加自定义布局
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener only reacts to later changes, so the first tab's selected colors are set by
        // hand; this needs at least one title, or getTabAt(0) returns null.
        TextView textView = mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvName);
        textView.setBackgroundColor(Color.parseColor("#24A08F"));
        textView.setTextColor(Color.parseColor("#ffffff"));

        mDataBinding.tabLayout.addOnTabSelectedListener(new FileCompressTabListener(this));

    }

    @Override
    public int getPageType() {
        return 2;
    }


    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_compress, null);
        TextView textView = view.findViewById(R.id.tvName);
        textView.setText(mTitleList.get(i));
        return view;
    }

    /**
     * Needs at least two pages; loadRecordData is called directly so page 1 shows current records
     * as soon as it is selected.
     */
    public void toRecordPage() {
        mDataBinding.viewPager.setCurrentItem(1);
        mFragmentList.get(1).loadRecordData();
    }

    /**
     * Returns the live list as a raw List, not a copy.
     */
    public static List getFragmentList(FileCompressFragment fileCompressFragment) {
        return fileCompressFragment.mFragmentList;
    }
}
