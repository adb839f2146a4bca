/*
 * Binds SelectMediaEntity images to item_rv_choose_photo_style rows, loading each image with Glide
 * from its path and showing a tick on checked items.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemRvChoosePhotoStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PhotoAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvChoosePhotoStyleBinding> {
    public PhotoAlbumAdapter() {
        super(R.layout.item_rv_choose_photo_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvChoosePhotoStyleBinding> holder, SelectMediaEntity imgEntity) {
        super.convert(holder, imgEntity);
        ItemRvChoosePhotoStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.choosePhotoImage.getContext()).load(imgEntity.getPath()).into(dataBinding.choosePhotoImage);
        // The tick is set to GONE when the entity is unchecked; the row must be bound again for a
        // toggle to show.
        dataBinding.choosePhotoTick.setVisibility(imgEntity.isChecked() ? View.VISIBLE : View.GONE);
    }
}
