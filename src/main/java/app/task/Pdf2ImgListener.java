/*
 * Reacts to PDF-to-image conversion for a Pdf2ImgActivity: onStart shows a converting dialog, and
 * onEnd closes it, copies each produced image into ChangeFolder under the app's files path under
 * its own file name, then shows the success dialog.
 */
package app.task;

import com.valtaza.pdf.lib.model.IPdf2ImgListener;

import flc.ast.R;
import flc.ast.activity.Pdf2ImgActivity;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

public final class Pdf2ImgListener implements IPdf2ImgListener {
    public final Pdf2ImgActivity activity;

    public Pdf2ImgListener(Pdf2ImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showDialog(activity.getString(R.string.change_ing_tip));
    }

    @Override
    public void onEnd(int params, List list) {
        activity.dismissDialog();
        java.io.File path;
        // The params value is not read, so the success dialog follows the loop however many paths
        // arrive, including none.
        for (String tmpPath : (List<String>) list) {
            String destFilePath = com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/ChangeFolder/" + com.blankj.utilcode.util.FileUtils.getFileName(tmpPath);
            path = com.blankj.utilcode.util.FileUtils.getFileByPath(tmpPath);
            FileP2pUtil.copyToPrivate(com.blankj.utilcode.util.UriUtils.file2Uri(path), destFilePath);
        }
        Pdf2ImgActivity.showChangeSuccessDialogOf(activity);
    }
}
