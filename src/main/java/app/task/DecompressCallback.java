package app.task;

import com.blankj.utilcode.util.V_2;

import flc.ast.activity.DecompressSetActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

/**
 * Extracts the archive at sCompressPath into the DecompressFolder directory and reports the
 * outcome.
 */
public final class DecompressCallback implements RxUtil.Callback {
    public final DecompressSetActivity activity;

    public DecompressCallback(DecompressSetActivity decompressSetActivity) {
        this.activity = decompressSetActivity;
    }

    @Override
    public void accept(Object obj) {
        final DecompressSetActivity decompressSetActivity = this.activity;
        final Boolean bool = (Boolean) obj;
        decompressSetActivity.dismissDialog();
        if (bool.booleanValue()) {
            V_2.c(2131755176);
            // The result is set to OK only on success.
            decompressSetActivity.setResult(-1);
        } else {
            V_2.c(2131755174);
        }
        decompressSetActivity.onBackPressed();
    }
    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        final String str = com.blankj.utilcode.util.r_2.b() + "/DecompressFolder";
        Boolean bool = true;
        try {
            ArrayList files = com.blankj.utilcode.util.h_2.Q(DecompressSetActivity.sCompressPath, str);
            // A null or empty list of extracted files counts as failure, so an empty archive
            // reports failure.
            if (files == null || files.size() == 0) {
                bool = false;
            }
            observableEmitter.onNext(bool);
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException, false is still emitted so the dialog closes and the screen exits.
            observableEmitter.onNext(false);
        }
    }
}
