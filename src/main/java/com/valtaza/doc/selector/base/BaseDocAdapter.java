/*
 * Common adapter type for document lists: a data-binding RecyclerView adapter whose items are
 * MediaInfo, with the row layout and variable id supplied by subclasses.
 */
package com.valtaza.doc.selector.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class BaseDocAdapter<DB extends ViewDataBinding> extends BaseDBRVAdapter<MediaInfo, DB> {
    public BaseDocAdapter(int layoutRes, int variableId) {
        super(layoutRes, variableId);
    }
}
