/*
 * Binds File entries to item_rv_decompress_record_style rows, with a zip or generic file icon, the
 * name, the size and the last-modified date.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvDecompressRecordStyleBinding;

import java.io.File;
import java.util.Locale;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class DecompressRecordAdapter extends BaseDBRVAdapter<File, ItemRvDecompressRecordStyleBinding> {
    public DecompressRecordAdapter() {
        super(R.layout.item_rv_decompress_record_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvDecompressRecordStyleBinding> holder, File f) {
        super.convert(holder, f);
        ItemRvDecompressRecordStyleBinding dataBinding = holder.getDataBinding();
        // The extension is compared in lower case, so backup.ZIP gets the zip icon; every other
        // extension gets the generic icon.
        if (FileUtils.getFileExtension(f.getPath()).toLowerCase(Locale.ROOT).equals("zip")) {
            Glide.with(dataBinding.ivItemIcon.getContext()).load(R.drawable.ic_type_zip).into(dataBinding.ivItemIcon);
        }else {
            Glide.with(dataBinding.ivItemIcon.getContext()).load(R.drawable.ic_type_file).into(dataBinding.ivItemIcon);
        }
        dataBinding.tvItemName.setText(f.getName());
        String size = FileUtils.getSize(f.getPath());
        dataBinding.tvItemSize.setText(size);
        // Only the year, month and day are shown, with Chinese unit characters.
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(f.getPath()), "yyyy年MM月dd日");
        dataBinding.tvItemDate.setText(date);
    }
}
