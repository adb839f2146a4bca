/*
 * Fills one list row per MediaInfo document. It picks an icon from the document's MIME type and
 * writes the file name into the item_def_doc binding.
 */
package com.valtaza.doc.selector;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.doc.selector.base.BaseDocAdapter;
import com.valtaza.doc.selector.databinding.ItemDefDocBinding;

import stark.common.basic.media.MediaInfo;

public class DefDocAdapter extends BaseDocAdapter<ItemDefDocBinding> {
    public DefDocAdapter() {
        // Uses the item_def_doc row layout with variable id 0. The row's views are set by hand in
        // convert.
        super(R.layout.item_def_doc, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemDefDocBinding> holder, MediaInfo mediaInfo) {
        ItemDefDocBinding db = holder.getDataBinding();
        String mimeType = mediaInfo.getMimeType();
        // A null or empty MIME type gets the generic file icon. Otherwise the match is by
        // substring, so "application/zip" hits the zip branch and "application/x-rar-compressed"
        // hits the rar branch. The zip test runs first, so a type containing both gets the zip
        // icon.
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.contains("zip")) {
                db.ivImg.setImageResource(R.drawable.ic_ds_zip);
            } else if (mimeType.contains("rar")) {
                db.ivImg.setImageResource(R.drawable.ic_ds_rar);
            } else {
                db.ivImg.setImageResource(R.drawable.ic_ds_file);
            }
        } else {
            db.ivImg.setImageResource(R.drawable.ic_ds_file);
        }
        db.tvName.setText(mediaInfo.getName());
    }
}
