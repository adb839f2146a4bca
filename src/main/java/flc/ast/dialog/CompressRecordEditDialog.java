/*
 * Bottom action sheet for a record row in a CompressFragment list, offering rename, delete, share
 * and cancel. Each row dismisses the sheet, and the other three then cast the stored
 * ItemMenuListener to CompressItemListener to get the fragment and row position. Rename and delete
 * go to the fragment's static trigger helpers along with the position. Share reads the row's path
 * from the fragment's record adapter and passes it to IntentUtil.shareFile with the fragment's
 * context.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogCompressEditRecordStyleBinding;
import flc.ast.fragment.compress.CompressFragment;

import listener.ItemMenuListener;

import app.compress.callback.CompressItemListener;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.IntentUtil;

public class CompressRecordEditDialog extends BaseSmartDialog<DialogCompressEditRecordStyleBinding> implements View.OnClickListener {

    private ItemMenuListener listener;

    public CompressRecordEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRename:
                dismiss();
                if (listener != null) {
                    // The cast throws ClassCastException if setListener received any other
                    // ItemMenuListener implementation.
                    CompressItemListener action = (CompressItemListener) listener;
                    CompressFragment.triggerRenameDialog(action.fragment, action.position);
                }
                break;
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    CompressItemListener action = (CompressItemListener) listener;
                    CompressFragment.triggerDeleteDialog(action.fragment, action.position);
                }
                break;
            case R.id.tvShare:
                dismiss();
                if (listener != null) {
                    CompressItemListener action = (CompressItemListener) listener;
                    // The item is fetched at click time, so the position must still fall inside
                    // the record adapter's list.
                    IntentUtil.shareFile(action.fragment.mContext, CompressFragment.getRecordAdapter(action.fragment).getItem(action.position).getPath());
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * With null, rename, delete and share only close the sheet.
     */
    public void setListener(ItemMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_compress_edit_record_style;
    }
}
