/*
 * Fills photo-picker cells with a SelectMediaEntity thumbnail and its checked state. The static
 * showCheck is shared by every instance and read on each bind, so a change appears only in cells
 * bound afterwards.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import csxm.jyszj.sjfsvff.R;

import flc.ast.databinding.ItemChoosePhotoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PhoneAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemChoosePhotoBinding> {

    public static boolean showCheck;

    public PhoneAlbumAdapter() {
        super(R.layout.item_choose_photo, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemChoosePhotoBinding> helper, SelectMediaEntity item) {
        super.convert(helper, item);
        ItemChoosePhotoBinding dataBinding = helper.getDataBinding();
        Glide.with(dataBinding.ivPic).load(item.getPath()).into(dataBinding.ivPic);
        dataBinding.ivSelector.setSelected(item.isChecked());
        // INVISIBLE keeps the dot's space, so toggling showCheck does not change the cell layout.
        dataBinding.rlDotSelector.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
    }
}
