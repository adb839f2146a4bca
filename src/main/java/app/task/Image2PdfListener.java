/*
 * Reacts to PDF creation for an Image2PdfActivity reached through the hub's target: onStart shows
 * a converting dialog, and onEnd closes it, then on success copies the generated PDF into
 * ChangeFolder under the app's files path, named with the stored file name, and shows the success
 * dialog, or on failure shows a short toast.
 */
package app.task;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.pdf.lib.model.IPdfCreateListener;

import app.ads.AdCallbackHub;

import flc.ast.R;
import flc.ast.activity.Image2PdfActivity;

import stark.common.basic.utils.FileP2pUtil;

public final class Image2PdfListener implements IPdfCreateListener {
    public final AdCallbackHub host;
    public final String fileName;

    public Image2PdfListener(AdCallbackHub host, String fileName) {
        this.host = host;
        this.fileName = fileName;
    }

    @Override
    public void onStart() {
        // The target is cast on every callback, so the hub must hold an Image2PdfActivity.
        Image2PdfActivity host = (Image2PdfActivity) this.host.target;
        host.showDialog(host.getString(R.string.change_ing_tip));
    }

    @Override
    public void onEnd(boolean success, String pdfPath) {
        final Image2PdfActivity host = (Image2PdfActivity) this.host.target;
        host.dismissDialog();
        if (success) {
            // The extension comes from pdfPath, so a generated "out.pdf" with fileName "report" is
            // copied to .../ChangeFolder/report.pdf.
            String destFilePath = com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst() + "/ChangeFolder/" + fileName + "." + com.blankj.utilcode.util.FileUtils.getFileExtension(pdfPath);
            java.io.File path = com.blankj.utilcode.util.FileUtils.getFileByPath(pdfPath);
            FileP2pUtil.copyToPrivate(com.blankj.utilcode.util.UriUtils.file2Uri(path), destFilePath);
            Image2PdfActivity.showChangeSuccessDialogOf(host);
        } else {
            ToastUtils.showShort(R.string.change_fail_tip);
        }
    }
}
