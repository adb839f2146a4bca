/*
 * Bottom-anchored action sheet offering rename, compress, share, delete and cancel rows for one
 * item. Each row click first dismisses the sheet and then, if a callback was set through
 * setListener, forwards the choice to a single ItemCallback method. The rename and compress rows
 * are kept in fields so callers can reach them through the getters, which return null until
 * initView has run.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogAllEditStyleBinding;

import listener.ItemCallback;

import stark.common.basic.base.BaseSmartDialog;

public class AllEditDialog extends BaseSmartDialog<DialogAllEditStyleBinding> implements View.OnClickListener {

    private ItemCallback listener;

    private TextView tvRename;
    private TextView tvCompress;

    public AllEditDialog(@NonNull Context context) {
        super(context);
    }

    public TextView getTvCompress() {
        return tvCompress;
    }

    public TextView getTvRename() {
        return tvRename;
    }

    @Override
    public void initView(View view) {
        // The rename and compress rows, which the getters hand out.
        tvRename = mDataBinding.tvRename;
        tvCompress = mDataBinding.tvCompress;
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRename:
                // The sheet is dismissed before the callback is invoked, so it closes even when no
                // listener is set.
                dismiss();
                if (listener != null) {
                    listener.renameItem();
                }
                break;
            case R.id.tvCompress:
                dismiss();
                if (listener != null) {
                    listener.compressItem();
                }
                break;
            case R.id.tvShare:
                dismiss();
                if (listener != null) {
                    listener.shareItem();
                }
                break;
            // The delete row reports through performOption rather than a delete-named method.
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    listener.performOption();
                }
                break;
            case R.id.tvCancel:
                // Cancel only closes the sheet and sends nothing to the listener.
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier callback; with null, every row just closes the sheet.
     */
    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_all_edit_style;
    }
}
