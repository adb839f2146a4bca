package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.R;
import flc.ast.databinding.DialogChangeEditStyleBinding;
import flc.ast.fragment.FileChangeFragment;

import listener.ChangeItemListener;

import app.listener.FileChangeItemAction;

import app.ad.AdDispatcher;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.IntentUtil;

public class ChangeEditDialog extends BaseSmartDialog<DialogChangeEditStyleBinding> implements View.OnClickListener {

    private ChangeItemListener listener;

    public ChangeEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvSysPreview.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    // The position is used at click time, so it must still index the same item in
                    // the fragment's adapter.
                    FileChangeItemAction action = (FileChangeItemAction) listener;
                    FileChangeFragment.showDeleteDialogFor(action.fragment, action.position);
                }
                break;
            case R.id.tvSysPreview:
                dismiss();
                if (listener != null) {
                    FileChangeItemAction action = (FileChangeItemAction) listener;
                    // The adapter item's path is turned into a File with FileUtils.getFileByPath
                    // and opened through AdDispatcher with the fragment's context.
                    AdDispatcher.getInstance().openFile(action.fragment.mContext, FileUtils.getFileByPath(FileChangeFragment.getChangeAdapter(action.fragment).getItem(action.position).getPath()));
                }
                break;
            case R.id.tvRename:
                dismiss();
                if (listener != null) {
                    FileChangeItemAction action = (FileChangeItemAction) listener;
                    FileChangeFragment.showRenameDialogFor(action.fragment, action.position);
                }
                break;
            case R.id.tvShare:
                dismiss();
                if (listener != null) {
                    FileChangeItemAction action = (FileChangeItemAction) listener;
                    // Shares the raw path, while the system preview passes it through getFileByPath first.
                    IntentUtil.shareFile(action.fragment.mContext, FileChangeFragment.getChangeAdapter(action.fragment).getItem(action.position).getPath());
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Must be a FileChangeItemAction for any row other than cancel to work; with null, every row
     * only closes the sheet.
     */
    public void setListener(ChangeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_edit_style;
    }
}
