/*
 * Bottom action sheet for a decompressed entry in a DecompressFragment, offering rename, delete
 * and cancel. Each choice dismisses the sheet. Rename and delete then cast the stored
 * DecompressMenuListener to DecompressItemListener and call the fragment's static
 * triggerRenameDialog or triggerDeleteDialog with that listener's fragment and position.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogDecompressEditStyleBinding;
import flc.ast.fragment.compress.DecompressFragment;

import listener.DecompressMenuListener;

import app.compress.callback.DecompressItemListener;

import stark.common.basic.base.BaseSmartDialog;

public class DecompressEditDialog extends BaseSmartDialog<DialogDecompressEditStyleBinding> implements View.OnClickListener {

    private DecompressMenuListener listener;

    public DecompressEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRename:
                dismiss();
                if (listener != null) {
                    // Any DecompressMenuListener that is not a DecompressItemListener throws
                    // ClassCastException here.
                    DecompressItemListener action = (DecompressItemListener) listener;
                    DecompressFragment.triggerRenameDialog(action.fragment, action.position);
                }
                break;
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    DecompressItemListener action = (DecompressItemListener) listener;
                    DecompressFragment.triggerDeleteDialog(action.fragment, action.position);
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * With null, rename and delete only close the sheet.
     */
    public void setListener(DecompressMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decompress_edit_style;
    }
}
