package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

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
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An empty name keeps the dialog open and shows a toast instead of renaming.
        if (view.getId() == R.id.tvConfirm && TextUtils.isEmpty(mDataBinding.cetvName.getText())) {
            ToastUtils.showShort(R.string.please_input_name);
            return;
        }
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
