/*
 * Loads documents whose extensions are in the given list with MediaLoader in the background. On
 * delivery it swaps in the list or a no-data message, then closes the progress dialog after 500
 * ms.
 */
package app.task;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.CompressActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class CompressLoadCallback implements RxUtil.Callback {
    public final CompressActivity activity;
    /**
     * These extensions go unchanged to MediaLoader.loadDoc and decide which files are listed.
     */
    public final ArrayList<String> extensions;

    public CompressLoadCallback(CompressActivity compressActivity, ArrayList<String> arrayList) {
        this.activity = compressActivity;
        this.extensions = arrayList;
    }
    @Override
    public void accept(Object obj) {
        final CompressActivity compressActivity = this.activity;
        final List list = (List) obj;
        // Null and empty results both hide the list and show the empty message.
        if (list == null || list.size() == 0) {
            compressActivity.mDataBinding.rvCompressList.setVisibility(View.GONE);
            compressActivity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            compressActivity.mDataBinding.tvNoData.setText(R.string.no_data);
            // On the empty path the adapter still receives the null or empty list, so rows from an
            // earlier load do not stay on screen.
            if (CompressActivity.getCompressAdapter(compressActivity) != null) {
                CompressActivity.getCompressAdapter(compressActivity).setNewInstance(list);
            }
            // The dialog is closed on both paths, after 500 ms, whether or not anything was found.
            compressActivity.dismissDialog(500L);
            return;
        }
        compressActivity.mDataBinding.rvCompressList.setVisibility(View.VISIBLE);
        compressActivity.mDataBinding.tvNoData.setVisibility(View.GONE);
        // Both branches null-check the adapter, so when it is missing only the data update is
        // skipped.
        if (CompressActivity.getCompressAdapter(compressActivity) != null) {
            CompressActivity.getCompressAdapter(compressActivity).setNewInstance(list);
        }
        compressActivity.dismissDialog(500L);
    }
    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        // onNext is given whatever loadDoc returns; accept then treats that value as a List.
        observableEmitter.onNext(MediaLoader.loadDoc(extensions));
    }
}
