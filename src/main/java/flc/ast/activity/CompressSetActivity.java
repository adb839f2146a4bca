/*
 * Prepares a zip output path under /CompressFolder and shows its name and folder. When the
 * compress control fires, it starts one of two zip tasks behind a progress dialog. The static
 * fields carry the input from the calling screen, and the tasks can read the output path through
 * getZipDir.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCompressSetBinding;

import app.task.ZipCompressCallback;
import app.task.ZipFilesCallback;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class CompressSetActivity extends BaseAc<ActivityCompressSetBinding> {

    /**
     * These fields are static, so a value assigned for one launch stays for the next until it is
     * overwritten. A non-empty sCompressFilePath selects ZipCompressCallback; otherwise
     * ZipFilesCallback runs.
     */
    public static List<String> sCompressFileList;
    public static String sCompressFilePath;
    private String zipDir;

    public static String getZipDir(CompressSetActivity c) {
        return c.zipDir;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.ivCompressStart);
        getStartEvent1(mDataBinding.tvCompressStart);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String dir = "/CompressFolder";
        // The generated .zip path is fixed once per screen, so the file name shown here is the
        // same path getZipDir hands to the zip task.
        zipDir = FileUtil.generateFilePath(dir, ".zip");
        mDataBinding.tvFileName.setText(FileUtils.getFileName(zipDir));
        mDataBinding.tvFilePath.setText(PathUtils.getFilesPathExternalFirst() + dir);
        mDataBinding.tvFilePath.setSelected(true);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_compress_set;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvCompress:
                if (!TextUtils.isEmpty(sCompressFilePath)) {
                    ZipCompress();
                } else {
                    compressPicList();
                }
                break;
        }
    }

    private void ZipCompress() {
        showDialog(getString(R.string.compressing));
        RxUtil.create(new ZipCompressCallback(this));
    }

    private void compressPicList() {
        showDialog(getString(R.string.compressing));
        RxUtil.create(new ZipFilesCallback(this));
    }
}
