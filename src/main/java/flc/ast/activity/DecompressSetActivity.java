package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.r_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDecompressSetBinding;

import app.task.DecompressCallback;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Decompression settings screen. The archive path comes from the static sCompressPath, which must
 * be set before launch.
 */
public class DecompressSetActivity extends BaseAc<ActivityDecompressSetBinding> {

    public static String sCompressPath;
    /**
     * Despite its name, true means keep the source archive. Tapping ivIsDelete flips it and shows
     * the icon as selected when deletion is chosen.
     */
    private boolean mHasDelete = true;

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
        mDataBinding.tvFileName.setText(j.n(sCompressPath));
        // Only displays the output folder. The extraction itself runs in DecompressCallback.
        String path = r_2.b() + "/DecompressFolder";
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
                if (mHasDelete) {
                    mHasDelete = false;
                    mDataBinding.ivIsDelete.setSelected(true);
                } else {
                    mHasDelete = true;
                    mDataBinding.ivIsDelete.setSelected(false);
                }
                return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvCompressStart:
                // When deletion is chosen, j.f is called on the source path before unZipDecompress
                // runs.
                if (!mHasDelete) {
                    j.f(sCompressPath);
                }
                unZipDecompress();
                break;
        }
    }

    private void unZipDecompress() {
        showDialog(getString(2131755178));
        RxUtil.create(new DecompressCallback(this));
    }
}
