/*
 * Binds File entries to item_rv_scan_style rows with a Glide preview, the file name and a prefixed
 * last-modified date and time.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvScanStyleBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ScanAdapter extends BaseDBRVAdapter<File, ItemRvScanStyleBinding> {
    public ScanAdapter() {
        super(R.layout.item_rv_scan_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvScanStyleBinding> holder, File f) {
        super.convert(holder, f);
        ItemRvScanStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.scanItemImage.getContext()).load(f.getPath()).into(dataBinding.scanItemImage);
        dataBinding.scanItemName.setText(f.getName());
        // Unlike the other adapters, this reads File.lastModified() directly and keeps hours,
        // minutes and seconds. The date_prefix string is placed in front of the formatted text.
        String date = TimeUtils.millis2String(f.lastModified(), "yyyy年MM月dd日 HH:mm:ss");
        dataBinding.scanItemDate.setText(getContext().getString(R.string.date_prefix) + date);
    }
}
