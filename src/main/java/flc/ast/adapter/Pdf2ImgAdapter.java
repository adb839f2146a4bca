/*
 * Binds MediaInfo entries to item_rv_pdf2_img_style rows with the name, size, date and a check
 * mark. Unlike the other adapters here, it loads no preview image.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvPdf2ImgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class Pdf2ImgAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvPdf2ImgStyleBinding> {
    public Pdf2ImgAdapter() {
        super(R.layout.item_rv_pdf2_img_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvPdf2ImgStyleBinding> holder, MediaInfo media) {
        super.convert(holder, media);
        ItemRvPdf2ImgStyleBinding dataBinding = holder.getDataBinding();

        // Uses the name stored in MediaInfo, not one taken from the path.
        dataBinding.convertItemName.setText(media.getName());

        String size = FileUtils.getSize(media.getPath());
        dataBinding.convertItemSize.setText(size);

        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(media.getPath()), "yyyy年MM月dd日");
        dataBinding.convertItemDate.setText(date);

        // The check view shows selection through its selected state, taken from
        // media.isSelected().
        dataBinding.convertItemCheck.setSelected(media.isSelected());
    }
}
