/*
 * Lists PDF files and converts the one the user picks into images. loadDocData starts a
 * LoadPdfDocsTask for the single PDF type. Tapping a row makes it the only selected row and
 * records its path in mChoosePath. The confirm tap is handled in onClickCallback, which passes
 * that path to PdfUtil.pdf2Img together with a Pdf2ImgListener built from this activity.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Pdf2ImgAdapter;
import flc.ast.databinding.ActivityPdf2ImgBinding;
import flc.ast.dialog.ChangeSuccessDialog;

import app.task.Pdf2ImgListener;
import app.task.LoadPdfDocsTask;

import java.util.ArrayList;

import app.ad.AdDispatcher;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class Pdf2ImgActivity extends BaseAc<ActivityPdf2ImgBinding> {
    private Pdf2ImgAdapter mPdf2ImgAdapter;
    /**
     * Index of the selected row. Because it starts at 0, the first tap clears row 0's flag even if
     * that flag was never set.
     */
    private int mCurrentIndex = 0;
    /**
     * Stays null until a row is tapped, which is what the confirm check tests.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_pdf2_img;
    }

    @Override
    public void initView() {
        mDataBinding.rvPdf.setLayoutManager(new LinearLayoutManager(mContext));
        mPdf2ImgAdapter = new Pdf2ImgAdapter();
        mDataBinding.rvPdf.setAdapter(mPdf2ImgAdapter);
        mPdf2ImgAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadDocData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Confirm is not matched here and falls through to super.onClick; its handling is in
        // onClickCallback.
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Converting without a chosen file only shows a toast.
                if (!TextUtils.isEmpty(mChoosePath)) {
                    PdfUtil.pdf2Img(mChoosePath, new Pdf2ImgListener(this));
                } else {
                    ToastUtils.showShort(R.string.choose_a_pdf);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous row before marking the new one, so at most one row is selected:
        // tapping row 2 after row 0 unselects 0 and selects 2.
        mPdf2ImgAdapter.getItem(mCurrentIndex).setSelected(false);
        mPdf2ImgAdapter.getItem(position).setSelected(true);
        mPdf2ImgAdapter.notifyDataSetChanged();
        mCurrentIndex = position;
        mChoosePath = mPdf2ImgAdapter.getItem(position).getPath();
    }

    public static Pdf2ImgAdapter getPdf2ImgAdapter(Pdf2ImgActivity activity) {
        return activity.mPdf2ImgAdapter;
    }

    public static void showChangeSuccessDialogOf(Pdf2ImgActivity activity) {
        activity.showChangeSuccessDialog();
    }

    /**
     * 清除选择状态
     */
    public void clearSelector() {
        // Only the item flags are reset; mChoosePath and mCurrentIndex keep their values.
        for (MediaInfo selectMediaEntity : mPdf2ImgAdapter.getData()) {
            if (selectMediaEntity.isSelected()) {
                selectMediaEntity.setSelected(false);
            }
        }
        mPdf2ImgAdapter.notifyDataSetChanged();
    }

    private void loadDocData() {
        ArrayList<String> types = new ArrayList<>();
        types.add("application/pdf");
        showDialog(getString(R.string.loading_files));
        RxUtil.create(new LoadPdfDocsTask(this, types));
    }

    /**
     * 显示修改成功对话框
     */
    private void showChangeSuccessDialog() {
        ChangeSuccessDialog dialog = new ChangeSuccessDialog(mContext);
        // The success dialog's listener is built from this activity and code 19.
        dialog.setListener(new AdDispatcher(this, 19));
        dialog.show();
    }
}
