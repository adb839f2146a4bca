/*
 * Bottom dialog that asks for a PDF name and, on confirm, builds a PDF from the images held by an
 * Image2PdfActivity. The listener field is typed LoggerAdapterFactory but is cast to
 * AdCallbackHub, whose target must be that activity, to fetch the image list. PdfUtil.img2Pdf then
 * receives the images, the typed name and an Image2PdfListener built from the hub and the name.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.pdf.lib.model.PdfUtil;

import flc.ast.R;
import flc.ast.activity.Image2PdfActivity;
import flc.ast.databinding.DialogCreatePdfNameStyleBinding;

import app.ads.AdCallbackHub;

import app.task.Image2PdfListener;

import app.stream.LoggerAdapterFactory;

import stark.common.basic.base.BaseSmartDialog;

public class CreatePdfNameDialog extends BaseSmartDialog<DialogCreatePdfNameStyleBinding> implements View.OnClickListener {

    private LoggerAdapterFactory listener;

    public CreatePdfNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // An empty name keeps the dialog open and shows a toast; whitespace-only text
                // passes, since TextUtils.isEmpty tests only length.
                if (!TextUtils.isEmpty(mDataBinding.cetvName.getText())) {
                    // The dialog closes before the listener check, so a valid name with no
                    // listener set closes it without creating anything.
                    dismiss();
                    if (listener != null) {
                        String inputValue = mDataBinding.cetvName.getText().toString();
                        AdCallbackHub hub = (AdCallbackHub) listener;
                        // The name is passed both to img2Pdf and to the Image2PdfListener, so the
                        // completion callback sees the same value.
                        PdfUtil.img2Pdf(Image2PdfActivity.getImageList((Image2PdfActivity) hub.target), inputValue, new Image2PdfListener(hub, inputValue));
                    }
                } else {
                    ToastUtils.showShort(R.string.please_input_pdf_name);
                }
                break;
        }
    }

    public void setListener(LoggerAdapterFactory listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_pdf_name_style;
    }
}
