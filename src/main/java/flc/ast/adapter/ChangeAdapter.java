/*
 * Binds File entries to item_rv_change_record_style rows, showing a preview, the name, the size
 * and the last-modified date of each file.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvChangeRecordStyleBinding;

import java.io.File;
import java.util.Locale;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ChangeAdapter extends BaseDBRVAdapter<File, ItemRvChangeRecordStyleBinding> {
    public ChangeAdapter() {
        super(R.layout.item_rv_change_record_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvChangeRecordStyleBinding> holder, File f) {
        super.convert(holder, f);
        ItemRvChangeRecordStyleBinding dataBinding = holder.getDataBinding();
        // PDF files get the fixed PDF drawable, and Glide loads every other file from its path as
        // its own preview. The extension is lowercased first, so report.PDF also gets the
        // drawable.
        if (!FileUtils.getFileExtension(f.getPath()).toLowerCase(Locale.ROOT).equals("pdf")) {
            Glide.with(dataBinding.convertItemImage.getContext()).load(f.getPath()).into(dataBinding.convertItemImage);
        } else {
            Glide.with(dataBinding.convertItemImage.getContext()).load(R.drawable.ic_type_pdf).into(dataBinding.convertItemImage);
        }
        dataBinding.convertItemName.setText(f.getName());
        String size = FileUtils.getSize(f.getPath());
        dataBinding.convertItemSize.setText(size);
        // The last-modified time is formatted as year, month and day with Chinese unit characters;
        // no time of day is shown.
        String date = TimeUtils.millis2String(FileUtils.getFileLastModified(f.getPath()), "yyyy年MM月dd日");
        dataBinding.convertItemDate.setText(date);
    }
}
