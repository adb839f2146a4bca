/*
 * Binds MediaInfo entries to item_compress_style rows, choosing an icon by file type and switching
 * each row between a select icon and a more button. Every bind reads the public editMode flag, so
 * whoever changes it must redraw the list for the rows to follow.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemCompressStyleBinding;

import java.util.Locale;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

public class CompressAdapter extends BaseDBRVAdapter<MediaInfo, ItemCompressStyleBinding> {
    public CompressAdapter() {
        super(R.layout.item_compress_style, 0);
    }

    /**
     * Only convert reads this flag, so changing it has no effect on visible rows until they are
     * bound again.
     */
    public boolean editMode;

    @Override
    public final void convert(BaseDataBindingHolder<ItemCompressStyleBinding> holder, MediaInfo media) {
        super.convert(holder, media);
        ItemCompressStyleBinding dataBinding = holder.getDataBinding();
        // The icon is chosen in order. Glide loads video and image paths as their own preview, and
        // audio gets the audio drawable. Only the remaining files are checked for a zip extension;
        // the rest get the generic file drawable.
        if (MimeUtils.isVideoMimeType(media.getPath()) || MimeUtils.isImgMimeType(media.getPath())) {
            Glide.with(dataBinding.ivItemIcon.getContext()).load(media.getPath()).into(dataBinding.ivItemIcon);
        } else if (MimeUtils.isAudioMimeType(media.getPath())) {
            Glide.with(dataBinding.ivItemIcon.getContext()).load(R.drawable.ic_type_audio).into(dataBinding.ivItemIcon);
        } else {
            if (FileUtils.getFileExtension(media.getPath()).toLowerCase(Locale.ROOT).equals("zip")) {
                Glide.with(dataBinding.ivItemIcon.getContext()).load(R.drawable.ic_type_zip).into(dataBinding.ivItemIcon);
            } else {
                Glide.with(dataBinding.ivItemIcon.getContext()).load(R.drawable.ic_type_file).into(dataBinding.ivItemIcon);
            }
        }
        // In edit mode, the select icon replaces ivItemMore and its selected state follows
        // media.isSelected(). Outside edit mode, the select icon is hidden, so any stale selected
        // state does not show.
        if (editMode) {
            dataBinding.ivItemSelect.setVisibility(View.VISIBLE);
            dataBinding.ivItemMore.setVisibility(View.GONE);
            dataBinding.ivItemSelect.setSelected(media.isSelected());
        } else {
            dataBinding.ivItemSelect.setVisibility(View.GONE);
            dataBinding.ivItemMore.setVisibility(View.VISIBLE);
        }
        dataBinding.tvItemName.setText(FileUtils.getFileName(media.getPath()));
        String size = FileUtils.getSize(media.getPath());
        dataBinding.tvItemSize.setText(size);
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(media.getPath()), "yyyy年MM月dd日");
        dataBinding.tvItemDate.setText(date);
    }
}
