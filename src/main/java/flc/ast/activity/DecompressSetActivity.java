/*
 * Shows the archive the caller placed in the static sCompressPath and lets the user choose whether
 * to keep it. When the start control fires, it runs DecompressCallback behind a progress dialog.
 * The displayed target folder is DecompressFolder under PathUtils' external-first files path.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDecompressSetBinding;

import app.task.DecompressCallback;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class DecompressSetActivity extends BaseAc<ActivityDecompressSetBinding> {

    /**
     * Static, so it must be set before this screen starts. initData reads it for the shown file
     * name, and deleteSourceIfChosen deletes the file it names.
     */
    public static String sCompressPath;
    /**
     * True means keep the source archive. Tapping ivIsDelete flips it and shows the icon as
     * selected when deletion is chosen.
     */
    private boolean mKeepSource = true;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.tvCompressStart);
        getStartEvent5(mDataBinding.flStart);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivIsDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvFileName.setText(FileUtils.getFileName(sCompressPath));
        String path = PathUtils.getFilesPathExternalFirst() + "/DecompressFolder";
        mDataBinding.tvFilePath.setText(path);
        mDataBinding.tvFilePath.setSelected(true);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_decompress_set;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivIsDelete:
                if (mKeepSource) {
                    mKeepSource = false;
                    mDataBinding.ivIsDelete.setSelected(true);
                } else {
                    mKeepSource = true;
                    mDataBinding.ivIsDelete.setSelected(false);
                }
                return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvCompress:
                // When deletion is chosen, DecompressCallback deletes the source once it is unzipped.
                unZipDecompress();
                break;
        }
    }

    /**
     * Combines the instance flag with the static path, so the file deleted is whatever
     * sCompressPath holds at call time. With the default flag, nothing is deleted.
     */
    public static void deleteSourceIfChosen(DecompressSetActivity activity) {
        if (!activity.mKeepSource) {
            FileUtils.delete(sCompressPath);
        }
    }

    private void unZipDecompress() {
        showDialog(getString(R.string.unzipping));
        RxUtil.create(new DecompressCallback(this));
    }
}
