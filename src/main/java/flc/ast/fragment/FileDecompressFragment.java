/*
 * Hosts a tabbed pager of DecompressFragment pages, one per entry in the decompress_tab_titles
 * array, built in initData. The pager is linked to the TabLayout, each tab then gets a custom view
 * showing its title, and a FileDecompressTabListener handles later selection changes. When the
 * fragment becomes visible again page 0 reloads its data, and toRecordPage switches to page 1 and
 * loads that page's records.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.databinding.FragmentFileDecompressBinding;
import flc.ast.fragment.compress.DecompressFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listener.FileDecompressTabListener;
import app.listener.TabPagerAdapter;

import stark.common.basic.base.BaseNoModelFragment;

public class FileDecompressFragment extends BaseNoModelFragment<FragmentFileDecompressBinding> {
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Page i is created with index i, so list position, tab position and page index stay the same.
     */
    private List<DecompressFragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file_decompress;
    }

    @Override
    public void initData() {
        //添加viewpager页
        String[] titles = getResources().getStringArray(R.array.decompress_tab_titles);

        mTitleList.addAll(Arrays.asList(titles));

        for (int i = 0; i < mTitleList.size(); i++) {
            mFragmentList.add(DecompressFragment.newInstance(i));
        }
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The last argument is 1 here and 0 in the compress page.
        TabPagerAdapter adapter = new TabPagerAdapter(FileDecompressFragment.this, getChildFragmentManager(), 1);
        // A limit equal to the page count keeps every page alive once created.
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

        mDataBinding.tabLayout.addOnTabSelectedListener(new FileDecompressTabListener(this));

    }

    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_compress, null);
        TextView textView = view.findViewById(R.id.tvName);
        textView.setText(mTitleList.get(i));
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time this fragment is shown again, page 0 reloads its data; the first time, the pager
        // has not added page 0 yet and it loads when it is laid out.
        if (!hidden && mFragmentList.get(0).isAdded()) {
            mFragmentList.get(0).loadCompressData();
        }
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
    public static List getFragmentList(FileDecompressFragment fileDecompressFragment) {
        return fileDecompressFragment.mFragmentList;
    }
    @Override
    public int getPageType() {
        // Page type 3; the other fragments here use 2, 4 and 5.
        return 3;
    }
}
