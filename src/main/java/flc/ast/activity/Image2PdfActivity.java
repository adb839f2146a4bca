/*
 * Lets the user pick up to 10 images from a list and, on confirm, asks for a PDF name.
 * getPhotoData starts a LoadImagesTask with this activity, and the static accessors expose the
 * adapter and mPhotoList, the list of chosen paths in the order they were picked. Item taps toggle
 * an image's checked flag and keep mPhotoList in step, and clearSelector undoes both. The name
 * dialog and the success dialog each get a listener object built from this activity and a code.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Image2PdfAdapter;
import flc.ast.databinding.ActivityImage2PdfBinding;
import flc.ast.dialog.ChangeSuccessDialog;
import flc.ast.dialog.CreatePdfNameDialog;

import app.task.LoadImagesTask;

import ads.bridge.AdCallbackBridge;

import app.ads.AdCallbackHub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class Image2PdfActivity extends BaseAc<ActivityImage2PdfBinding> {

    public static boolean sHasPermission;
    private Image2PdfAdapter mImage2PdfAdapter;
    /**
     * Paths in the order they were checked; each item tap keeps this list matching the checked
     * flags.
     */
    private List<String> mPhotoList;

    @Override
    public int onCreate() {
        return R.layout.activity_image2_pdf;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        mPhotoList = new ArrayList<>();
        mDataBinding.rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        mImage2PdfAdapter = new Image2PdfAdapter();
        mDataBinding.rvImage.setAdapter(mImage2PdfAdapter);
        mImage2PdfAdapter.setOnItemClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvConfirm:
                // Confirm needs at least one chosen image; otherwise a toast asks the user to pick
                // images.
                if (mPhotoList != null && mPhotoList.size() != 0) {
                    showCreatePdfNameDialog();
                } else {
                    ToastUtils.showShort(R.string.choose_images);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unchecking removes every entry equal to the item's path. Checking adds the path only
        // while fewer than 10 are chosen, so with 10 already chosen a new tap just shows a toast.
        if (mImage2PdfAdapter.getItem(position).isChecked()) {
            mImage2PdfAdapter.getItem(position).setChecked(false);
            Iterator<String> it = mPhotoList.iterator();
            while (it.hasNext()) {
                String x = it.next();
                if (mImage2PdfAdapter.getItem(position).getPath().equals(x)) {
                    it.remove();
                }
            }
        } else {
            if (mPhotoList.size() < 10) {
                mPhotoList.add(mImage2PdfAdapter.getItem(position).getPath());
                mImage2PdfAdapter.getItem(position).setChecked(true);
            } else {
                ToastUtils.showShort(R.string.max_10_images);
            }
        }
        mImage2PdfAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    private void getPhotoData() {
        // Loading runs as an RxUtil task that is given this activity.
        RxUtil.create(new LoadImagesTask(this));
    }

    public static Image2PdfAdapter getImage2PdfAdapter(Image2PdfActivity activity) {
        return activity.mImage2PdfAdapter;
    }

    public static List<String> getImageList(Image2PdfActivity activity) {
        return activity.mPhotoList;
    }

    public static void showChangeSuccessDialogOf(Image2PdfActivity activity) {
        activity.showChangeSuccessDialog();
    }

    /**
     * 清除选择状态
     */
    public void clearSelector() {
        // Empties the chosen paths and unchecks every item, so the list and the flags agree again.
        mPhotoList.clear();
        for (SelectMediaEntity selectMediaEntity : mImage2PdfAdapter.getData()) {
            if (selectMediaEntity.isChecked()) {
                selectMediaEntity.setChecked(false);
            }
        }
        mImage2PdfAdapter.notifyDataSetChanged();
    }

    /**
     * 显示修改成功对话框
     */
    private void showChangeSuccessDialog() {
        ChangeSuccessDialog dialog = new ChangeSuccessDialog(mContext);
        // The success dialog's listener is built with code 19, while the name dialog's listener
        // below uses 17.
        dialog.setListener(new AdCallbackBridge(this, 19));
        dialog.show();
    }

    /**
     * 显示输入pdf名称对话框
     */
    private void showCreatePdfNameDialog() {
        CreatePdfNameDialog dialog = new CreatePdfNameDialog(mContext);
        dialog.setListener(new AdCallbackHub(this, 17));
        dialog.show();
    }
}
