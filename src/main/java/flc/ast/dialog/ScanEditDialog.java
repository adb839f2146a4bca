/*
 * Bottom action sheet for a scanned image file in a FileScanFragment, offering edit, rename,
 * delete and cancel. Clicks that FastClickUtil judges too soon after a previous one are dropped
 * before any row is handled. Edit passes data to ShootResultActivity through its static fields
 * sHasEditType and sBitmap, then starts that activity from the fragment. Rename and delete go to
 * the fragment's static dialog helpers with the stored listener's position.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.ShootResultActivity;
import flc.ast.databinding.DialogScanEditStyleBinding;
import flc.ast.fragment.FileScanFragment;

import java.io.File;

import listener.ScanItemListener;

import app.listener.FileScanItemAction;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.FastClickUtil;

public class ScanEditDialog extends BaseSmartDialog<DialogScanEditStyleBinding> implements View.OnClickListener {

    private ScanItemListener listener;

    public ScanEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This return happens before dismiss, so a rejected fast click leaves the sheet open.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvEdit:
                dismiss();
                if (listener != null) {
                    // The edit flag is set before the item lookup, so it is true even when the
                    // item turns out to be null.
                    ShootResultActivity.sHasEditType = true;
                    FileScanItemAction action = (FileScanItemAction) listener;
                    File item = FileScanFragment.getScanAdapter(action.fragment).getItem(action.position);
                    // The full file is decoded at click time; a null item, or a file BitmapFactory
                    // cannot decode, leaves sBitmap null.
                    ShootResultActivity.sBitmap = item == null ? null : BitmapFactory.decodeFile(item.getAbsolutePath());
                    // Both static fields are already set when the activity is launched, which is
                    // the order it needs to read them.
                    action.fragment.startActivity(ShootResultActivity.class);
                }
                break;
            case R.id.tvRename:
                dismiss();
                if (listener != null) {
                    FileScanItemAction action = (FileScanItemAction) listener;
                    FileScanFragment.showRenameDialogFor(action.fragment, action.position);
                }
                break;
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    FileScanItemAction action = (FileScanItemAction) listener;
                    FileScanFragment.showDeleteDialogFor(action.fragment, action.position);
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Must be a FileScanItemAction for edit, rename or delete to work; with null, those rows only
     * close the sheet.
     */
    public void setListener(ScanItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_edit_style;
    }
}
