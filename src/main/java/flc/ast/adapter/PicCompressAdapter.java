/*
 * Fills file rows with an icon, the FileBean2 name and its desc text as the size. The static
 * displayMode is shared by every instance and read on each bind: 1 loads a preview from the item's
 * path, and any other value shows a fixed drawable.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean2;

import flc.ast.databinding.ItemPhotoCompressStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PicCompressAdapter extends BaseDBRVAdapter<FileBean2, ItemPhotoCompressStyleBinding> {

    /**
     * Defaults to 0, which gives the fixed icon until it is set to 1.
     */
    public static int displayMode;

    public PicCompressAdapter() {
        super(R.layout.item_photo_compress_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPhotoCompressStyleBinding> helper, FileBean2 item) {
        super.convert(helper, item);
        ItemPhotoCompressStyleBinding dataBinding = helper.getDataBinding();
        if (displayMode == 1) {
            Glide.with(dataBinding.ivIcon).load(item.path).into(dataBinding.ivIcon);
        } else {
            dataBinding.ivIcon.setImageResource(R.drawable.aawenjian);
        }
        dataBinding.tvDocumentName.setText(item.name);
        dataBinding.tvSize.setText(item.desc);
    }
}
