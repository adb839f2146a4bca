/*
 * Fills file rows with an icon, the FileBean name and its desc text as the size. The static
 * displayMode is read on each bind: 1 loads a preview from the path and any other value shows a
 * fixed drawable. It is separate from PicCompressAdapter's field of the same name.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean;

import flc.ast.databinding.ItemPhotoDecompressStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PicDeCompressAdapter extends BaseDBRVAdapter<FileBean, ItemPhotoDecompressStyleBinding> {

    /**
     * Defaults to 0, so rows show the fixed icon until this becomes 1.
     */
    public static int displayMode;

    public PicDeCompressAdapter() {
        super(R.layout.item_photo_decompress_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPhotoDecompressStyleBinding> helper, FileBean item) {
        super.convert(helper, item);
        ItemPhotoDecompressStyleBinding dataBinding = helper.getDataBinding();
        if (displayMode == 1) {
            Glide.with(dataBinding.ivIcon).load(item.path).into(dataBinding.ivIcon);
        } else {
            dataBinding.ivIcon.setImageResource(R.drawable.aawenjian);
        }
        dataBinding.tvDocumentName.setText(item.name);
        dataBinding.tvSize.setText(item.desc);
    }
}
