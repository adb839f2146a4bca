package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;
import flc.ast.activity.PictureActivity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Deletes every selected picture through its content URI in the background, then leaves edit mode
 * and reloads the list.
 */
public final class DeleteSelectedPicsTask implements RxUtil.Callback {
    public final PictureActivity activity;

    public DeleteSelectedPicsTask(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Each selected item is cast to a String path and mapped to its content URI.
        for (Object path : PictureActivity.getListBean(activity)) {
            activity.mContext.getContentResolver().delete(PictureActivity.getUri2(activity, (String) path), null, null);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(Object o) {
        // After one second, kind 24 leaves edit mode and reloads the list.
        new Handler().postDelayed(new DelayedRunnable(this, 24), 1000L);
    }
}
