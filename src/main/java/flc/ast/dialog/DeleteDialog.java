package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogDeleteStyleBinding;

import listener.ItemActionListener;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks before deleting; confirm hands on to the listener's performOption().
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {

    private ItemActionListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.tvConfirm && listener != null) {
            listener.performOption();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }
}
