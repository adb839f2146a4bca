/*
 * Fills RecyclerView cells from the item_choose_child_style layout, each showing the PhotoBean at
 * its path in ivChildImage. Glide is tied to the image view itself, so a recycled cell's new load
 * replaces the one it started earlier.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jyszj.sjfsvff.R;

import album.data.bean.PhotoBean;

import flc.ast.databinding.ItemChooseChildStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter that loads each PhotoBean image into its cell with Glide.
 */
public class ChooseChildAdapter extends BaseDBRVAdapter<PhotoBean, ItemChooseChildStyleBinding> {
    public ChooseChildAdapter() {
        super(R.layout.item_choose_child_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemChooseChildStyleBinding> helper, PhotoBean item) {
        super.convert(helper, item);
        ItemChooseChildStyleBinding dataBinding = helper.getDataBinding();
        Glide.with(dataBinding.ivChildImage).load(item.path).into(dataBinding.ivChildImage);
    }
}
