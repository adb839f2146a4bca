/*
 * Binds SelectMediaEntity images to item_rv_img2_pdf_style rows, showing the image that Glide
 * loads from its path, the media name, the file size and date, and a check mark.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemRvImg2PdfStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class Image2PdfAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvImg2PdfStyleBinding> {
    public Image2PdfAdapter() {
        super(R.layout.item_rv_img2_pdf_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvImg2PdfStyleBinding> holder, SelectMediaEntity media) {
        super.convert(holder, media);
        ItemRvImg2PdfStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.convertItemImage.getContext()).load(media.getPath()).into(dataBinding.convertItemImage);
        // The label is the entity's media name, not a file name taken from the path.
        dataBinding.convertItemName.setText(media.getMediaName());
        String size = FileUtils.getSize(media.getPath());
        dataBinding.convertItemSize.setText(size);

        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(media.getPath()), "yyyy年MM月dd日");
        dataBinding.convertItemDate.setText(date);

        // The check view's selected state follows isChecked, so a toggle shows only after the row
        // is bound again.
        dataBinding.convertItemCheck.setSelected(media.isChecked());
    }
}
