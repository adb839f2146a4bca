/*
 * Loads documents with MediaLoader from the given list. accept hides the activity's dialog, shows
 * either the PDF list or the no-data view depending on whether the result is empty, and gives the
 * result to the adapter.
 */
package app.task;

import android.view.View;

import flc.ast.activity.Pdf2ImgActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class LoadPdfDocsTask implements RxUtil.Callback {
    public final Pdf2ImgActivity activity;
    public final ArrayList arrayList;

    public LoadPdfDocsTask(Pdf2ImgActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(arrayList));
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        activity.hideDialog();
        if (list != null && list.size() != 0) {
            activity.mDataBinding.rvPdf.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            activity.mDataBinding.rvPdf.setVisibility(View.GONE);
            activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
        // The adapter may still be null, so the result is handed over only when it exists, and a
        // null or empty result is passed through unchanged.
        if (Pdf2ImgActivity.getPdf2ImgAdapter(activity) != null) {
            Pdf2ImgActivity.getPdf2ImgAdapter(activity).setNewInstance(list);
        }
    }
}
