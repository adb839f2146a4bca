package listener;

/**
 * ChangeSuccessDialog's two buttons: cancel leaves the screen, confirm clears the pick for another
 * conversion (the dispatchers' kind 19 for Pdf2ImgActivity and Image2PdfActivity).
 */
public interface ChangeSuccessListener {
    void onCancel();

    void onConfirm();
}
