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

/**
 * The video list adapter, which reuses the decompress-record row layout. VideoActivity flips
 * editMode and then calls notifyDataSetChanged.
 */
public class PicAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvDecompressRecordStyleBinding> {
    public PicAdapter() {
        super(R.layout.item_rv_decompress_record_style, 0);
    }

    public boolean editMode;

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvDecompressRecordStyleBinding> holder, SelectMediaEntity media) {
        super.convert(holder, media);
        ItemRvDecompressRecordStyleBinding dataBinding = holder.getDataBinding();
        // View b is shown only for video MIME types, which marks those rows as videos.
        if (MimeUtils.isVideoMimeType(media.getPath())) {
            dataBinding.b.setVisibility(View.VISIBLE);
        } else {
            dataBinding.b.setVisibility(View.GONE);
        }
        // Edit mode shows checkbox d in place of view a. Both branches set both views, so that
        // recycled rows stay consistent.
        if (editMode) {
            dataBinding.d.setVisibility(View.VISIBLE);
            dataBinding.a.setVisibility(View.GONE);
            dataBinding.d.setSelected(media.isChecked());
        } else {
            dataBinding.d.setVisibility(View.GONE);
            dataBinding.a.setVisibility(View.VISIBLE);
        }
        Glide.with(dataBinding.c.getContext()).load(media.getPath()).into(dataBinding.c);
        String name = FileUtils.getFileName(media.getPath());
        dataBinding.f.setText(name);
        String size = FileUtils.getSize(media.getPath());
        dataBinding.g.setText(size);
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(media.getPath()), "yyyy年MM月dd日");
        dataBinding.e.setText(date);
    }
}
