/*
 * Bottom dialog with a cancel and a confirm button that reports the user's choice to a
 * ChangeSuccessListener. Both buttons dismiss the dialog before calling onCancel or onConfirm.
 * With no listener set, they only dismiss.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogChangeSuccessStyleBinding;

import listener.ChangeSuccessListener;

import stark.common.basic.base.BaseSmartDialog;

public class ChangeSuccessDialog extends BaseSmartDialog<DialogChangeSuccessStyleBinding> implements View.OnClickListener {

    private ChangeSuccessListener listener;

    public ChangeSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Closing the dialog any other way does not pass through this switch, so onCancel fires
        // only from the cancel button.
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tvConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; null makes both buttons only close the dialog.
     */
    public void setListener(ChangeSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_success_style;
    }
}
