/*
 * Bottom action sheet for an archive row in a DecompressFragment, offering decompress, rename,
 * share and cancel. On each click the stored DecompressActionListener is cast to
 * DecompressItemListener to get the fragment and row position, and the row's path is looked up in
 * the fragment's compress adapter. Decompress hands that path to DecompressSetActivity through its
 * static sCompressPath field. It then starts that activity for a result from the fragment.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.DecompressSetActivity;
import flc.ast.databinding.DialogCompressEditStyleBinding;
import flc.ast.fragment.compress.DecompressFragment;

import listener.DecompressActionListener;

import app.compress.callback.DecompressItemListener;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.IntentUtil;

public class CompressEditDialog extends BaseSmartDialog<DialogCompressEditStyleBinding> implements View.OnClickListener {

    private DecompressActionListener listener;

    public CompressEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDecompress.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShare:
                dismiss();
                if (listener != null) {
                    DecompressItemListener action = (DecompressItemListener) listener;
                    // The row's path is read from the compress adapter when the click happens, so
                    // the position must still fall inside its list.
                    IntentUtil.shareFile(action.fragment.mContext, DecompressFragment.getCompressAdapter(action.fragment).getItem(action.position).getPath());
                }
                break;
            case R.id.tvRename:
                dismiss();
                if (listener != null) {
                    DecompressItemListener action = (DecompressItemListener) listener;
                    // Rename uses the fragment's compress-specific helper, not the
                    // triggerRenameDialog used for decompressed entries.
                    DecompressFragment.triggerCompressRenameDialog(action.fragment, action.position);
                }
                break;
            case R.id.tvDecompress:
                dismiss();
                if (listener != null) {
                    DecompressItemListener action = (DecompressItemListener) listener;
                    DecompressFragment fragment = action.fragment;
                    // This static field must be set before the launch, since the Intent below
                    // carries no path extra.
                    DecompressSetActivity.sCompressPath = DecompressFragment.getCompressAdapter(fragment).getItem(action.position).getPath();
                    // Starting from the fragment rather than the context delivers the result to
                    // the fragment's onActivityResult under request code 200.
                    fragment.startActivityForResult(new Intent(fragment.mContext, DecompressSetActivity.class), 200);
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Must be a DecompressItemListener for decompress, rename or share to work; with null, every
     * row only closes the sheet.
     */
    public void setListener(DecompressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_compress_edit_style;
    }
}
