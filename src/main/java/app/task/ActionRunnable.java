/*
 * Runs the UI follow-up once a background job has finished. It casts the stored target according
 * to kind. For the video cases it dismisses the activity's dialog and reloads its list. For the
 * archive rename cases it dismisses the fragment's dialog and reloads that fragment's data.
 * VideoImportCallback posts it with kind 0 and VideoDeleteCallback with kind 1, each through a
 * delayed Handler post.
 */
package app.task;

import com.hjq.bar.TitleBar;

import app.compress.callback.CompressRenameCallback;
import app.compress.callback.DecompressRenameCallback;

import flc.ast.activity.VideoActivity;

// Follow-up work posted after a background task finishes; kind selects which one.
public final class ActionRunnable implements Runnable {
    /**
     * The callback or view that the chosen branch casts and acts on; its runtime type must agree
     * with kind, or the cast in run throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind code must match the type of target: 0 needs a VideoImportCallback, 1 a
        // VideoDeleteCallback, 2 a CompressRenameCallback, 3 a DecompressRenameCallback.
        switch (this.kind) {
            // After an import, the dialog closes before the reload, so the refreshed list appears
            // once the wait ends.
            case 0: {
                VideoActivity videoActivity = ((VideoImportCallback) this.target).activity;
                videoActivity.dismissDialog();
                VideoActivity.reloadData(videoActivity);
                return;
            }
            // After a delete, the order is dismiss, then clear the selection, then reload.
            case 1: {
                VideoActivity videoActivity = ((VideoDeleteCallback) this.target).activity;
                videoActivity.dismissDialog();
                VideoActivity.clearSelection(videoActivity);
                VideoActivity.reloadData(videoActivity);
                return;
            }
            case 2: {
                CompressRenameCallback callback = (CompressRenameCallback) this.target;
                callback.fragment.dismissDialog();
                callback.fragment.loadAllData();
                return;
            }
            case 3: {
                DecompressRenameCallback callback = (DecompressRenameCallback) this.target;
                callback.fragment.dismissDialog();
                callback.fragment.loadCompressData();
                return;
            }
            // Any kind outside 0 to 3, for example 4, treats target as a TitleBar and registers it
            // as its own layout-change listener.
            default: {
                TitleBar titleBar = (TitleBar) this.target;
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
            }
        }
    }
}
