package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogRenameStyleBinding;

import listener.ItemRenameListener;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a new name; confirm hands the typed name (without extension) to the listener.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> implements View.OnClickListener {

    private ItemRenameListener listener;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(ItemRenameListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // Binding field ivTitleBack is tvConfirm, tvSave is tvCancel.
        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.tvConfirm && listener != null) {
            listener.rename(mDataBinding.cetvName.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename_style;
    }
}
