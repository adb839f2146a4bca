/*
 * Refreshes QueryFileActivity's search results. doBackground collects every file from
 * MediaLoader.loadAll. accept stores them in the activity's full list, filters that list by the
 * current search box text with callFilterName, shows the matches on the adapter and closes the
 * loading dialog.
 */
package app.task;

import java.util.List;

import flc.ast.activity.QueryFileActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads every file of the device's storage in the background, then shows those whose name holds
 * the text of the search box.
 */
public final class LoadFilesTask implements RxUtil.Callback<List<MediaInfo>> {
    public final QueryFileActivity activity;

    public LoadFilesTask(QueryFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
        emitter.onNext(MediaLoader.loadAll());
    }

    @Override
    public void accept(List<MediaInfo> list) {
        List<MediaInfo> all = QueryFileActivity.callGetFileBeanList(activity);
        // The list is cleared and refilled in place, so the list object the activity holds sees
        // the new files.
        all.clear();
        all.addAll(list);
        String content = activity.mDataBinding.etContent.getText().toString();
        QueryFileActivity.callGetAdapter(activity).setList(QueryFileActivity.callFilterName(activity, content));
        activity.dismissDialog();
    }
}
