/*
 * Binds SelectMediaEntity media to item_rv_decompress_record_style rows, the same layout
 * DecompressRecordAdapter uses. Videos get an extra badge, and each row switches between its edit
 * and normal form. VideoActivity sets editMode and the checked flags and then calls
 * notifyDataSetChanged, because convert reads both on every bind.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemRvDecompressRecordStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

public class PicAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvDecompressRecordStyleBinding> {
    public PicAdapter() {
        super(R.layout.item_rv_decompress_record_style, 0);
    }

    /**
     * Read for each row in convert; VideoActivity sets it in clickEditMode and clears it in
     * cancelEditState.
     */
    public boolean editMode;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvDecompressRecordStyleBinding> holder, SelectMediaEntity media) {
        super.convert(holder, media);
        ItemRvDecompressRecordStyleBinding dataBinding = holder.getDataBinding();
        // The badge depends on the path's MIME type. The else branch is needed because a recycled
        // row may still show the badge from an earlier video.
        if (MimeUtils.isVideoMimeType(media.getPath())) {
            dataBinding.ivItemVideo.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivItemVideo.setVisibility(View.GONE);
        }
        if (editMode) {
            dataBinding.ivItemSelect.setVisibility(View.VISIBLE);
            dataBinding.ivItemMore.setVisibility(View.GONE);
            // The select icon's selected state follows isChecked, which VideoActivity toggles
            // together with its list of checked paths.
            dataBinding.ivItemSelect.setSelected(media.isChecked());
        } else {
            dataBinding.ivItemSelect.setVisibility(View.GONE);
            dataBinding.ivItemMore.setVisibility(View.VISIBLE);
        }
        // Glide loads the path itself as the icon, for images and videos alike.
        Glide.with(dataBinding.ivItemIcon.getContext()).load(media.getPath()).into(dataBinding.ivItemIcon);
        String name = FileUtils.getFileName(media.getPath());
        dataBinding.tvItemName.setText(name);
        String size = FileUtils.getSize(media.getPath());
        dataBinding.tvItemSize.setText(size);
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(media.getPath()), "yyyy年MM月dd日");
        dataBinding.tvItemDate.setText(date);
    }
}
