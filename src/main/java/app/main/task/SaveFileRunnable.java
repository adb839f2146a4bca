/*
 * Each of the five public constructors maps one photo-edit callback onto the private constructor,
 * fixing the screen, its busy dialog, if any, and whether to show a toast. run copies the file
 * under a class-wide lock and then finishes on the UI thread.
 */
package app.main.task;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.BitmapSaveCallback;
import flc.ast.activity.CropCallback;
import flc.ast.activity.SaveBitmapCallback;
import flc.ast.activity.SaveCallback;
import flc.ast.activity.SplitCallback;

import java.io.File;
import java.util.Date;

import stark.common.basic.utils.FileUtil;

/**
 * The save work of the photo-edit screens: copies a saved picture into appSaveFile as
 * yyyyMMddHHmm.png, or yyyyMMddHHmm-n.png when that minute's names are taken, then on the main
 * thread closes the screen's busy dialog and reports the result where the caller has not already.
 */
public class SaveFileRunnable implements Runnable {
    /**
     * The lock is static, so saves from any instance check and claim names one at a time, and two
     * saves in the same minute cannot pick the same free name.
     */
    private static final Object LOCK = new Object();
    private final File file;
    private final Activity activity;
    private final Dialog dialog;
    private final boolean report;

    /**
     * When filterActivity is set, it supplies the screen, its alertDialog and a toast; otherwise
     * callback.activity is used with no dialog and no toast.
     */
    public SaveFileRunnable(SaveCallback callback, File file) {
        // Filter reports here; graffiti has already reported in its callback.
        this(file, callback.filterActivity != null ? callback.filterActivity : callback.activity,
                callback.filterActivity != null ? callback.filterActivity.alertDialog : null, callback.filterActivity != null);
    }

    /**
     * report is false, so no toast is shown from here for split saves.
     */
    public SaveFileRunnable(SplitCallback callback, File file) {
        this(file, callback.activity, null, false);
    }

    public SaveFileRunnable(BitmapSaveCallback callback, File file) {
        this(file, callback.activity, callback.activity.alertDialog, true);
    }

    public SaveFileRunnable(CropCallback callback, File file) {
        this(file, callback.activity, null, true);
    }

    public SaveFileRunnable(SaveBitmapCallback callback, File file) {
        this(file, callback.activity, null, false);
    }

    private SaveFileRunnable(File file, Activity activity, Dialog dialog, boolean report) {
        this.file = file;
        this.activity = activity;
        this.dialog = dialog;
        this.report = report;
    }

    @Override
    public void run() {
        boolean saved = false;
        if (file != null) {
            synchronized (LOCK) {
                String stamp = TimeUtils.date2String(new Date(), "yyyyMMddHHmm");
                String target = FileUtil.generateFilePathByName("/appSaveFile", stamp + ".png");
                // Suffixes start at 2: stamp.png, then stamp-2.png, stamp-3.png, up to the first
                // name not on disk.
                for (int n = 2; new File(target).exists(); n++) {
                    target = FileUtil.generateFilePathByName("/appSaveFile", stamp + "-" + n + ".png");
                }
                // The copy's result becomes the saved flag; a null file leaves it false, so the
                // failure toast shows when report is set.
                saved = FileUtils.copy(file.getPath(), target);
            }
        }
        // The final copy is needed so that the lambda can capture the result.
        boolean ok = saved;
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (report) {
                Toast.makeText(activity, ok ? "图片保存成功！" : "图片保存失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
