/*
 * Shows a captured picture for rotating and cropping, then forwards the cropped image to either
 * the translate or the result screen. start stores the bitmap in the static sBitmap before
 * launching, and initView hands it to CorpToView. Rotation edits that view's matrix. Confirming
 * first requests a permission, and CropPermissionListener calls back into clickCrop through
 * callClickCrop.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootPreviewBinding;
import flc.ast.view.CorpToView;

import task.CropPermissionListener;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShootPreviewActivity extends BaseAc<ActivityShootPreviewBinding> {

    /**
     * Hand-off slot written by start and read in initView; it has to be set before this activity
     * is created.
     */
    public static Bitmap sBitmap;
    // 翻译方式
    private boolean mShootTranslateType;

    /**
     * Takes the cropped region from CorpToView and passes it on through the target screen's static
     * fields, which must be set before startActivity.
     */
    private void clickCrop() {
        Bitmap clipRectImage = mDataBinding.corpToView.getClipRectImage();
        if (mShootTranslateType) {
            ShootTranslateActivity.sBitmap = clipRectImage;
            // An empty mPrevContent together with a bitmap makes ShootTranslateActivity run OCR on
            // the bitmap instead of using earlier text.
            ShootTranslateActivity.mPrevContent = "";
            startActivity(ShootTranslateActivity.class);
        } else {
            ShootResultActivity.sBitmap = clipRectImage;
            // false makes ShootResultActivity save a PNG copy of this crop before recognising it.
            ShootResultActivity.sHasEditType = false;
            startActivity(ShootResultActivity.class);
        }
    }

    // Accessor for the permission listener
    public static void callClickCrop(ShootPreviewActivity activity) {
        activity.clickCrop();
    }

    public static void start(Context context, Bitmap bitmap, boolean shootType) {
        Intent intent = IntentUtil.getIntent(context, ShootPreviewActivity.class);
        sBitmap = bitmap;
        intent.putExtra("type", shootType);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_preview;
    }

    @Override
    public void initView() {
        mShootTranslateType = getIntent().getBooleanExtra("type", false);
        mDataBinding.recBack.setOnClickListener(this);
        mDataBinding.rotateLeft.setOnClickListener(this);
        mDataBinding.cropConfirm.setOnClickListener(this);
        mDataBinding.rotateRight.setOnClickListener(this);

        CorpToView corpToViewImage = mDataBinding.corpToView;
        // The bitmap is assigned directly to the view's field; invalidate makes the view redraw
        // with it.
        corpToViewImage.bitmap = sBitmap;
        corpToViewImage.invalidate();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.crop_confirm:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.perm_crop))
                    .callback(new CropPermissionListener(this))
                    .request();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.rec_back:
                    onBackPressed();
                    break;
                case R.id.rotate_left: {
                    CorpToView corpToView = mDataBinding.corpToView;
                    // preRotate adds the turn before the existing matrix, so it happens about the
                    // bitmap's own centre. The pivot uses integer division: a 1001 x 600 bitmap
                    // pivots at (500, 300). Left turns -90 degrees and right turns +90.
                    corpToView.matrix.preRotate(-90.0F, corpToView.bitmap.getWidth() / 2, corpToView.bitmap.getHeight() / 2);
                    corpToView.invalidate();
                    break;
                }
                case R.id.rotate_right: {
                    CorpToView corpToView = mDataBinding.corpToView;
                    corpToView.matrix.preRotate(90.0F, corpToView.bitmap.getWidth() / 2, corpToView.bitmap.getHeight() / 2);
                    corpToView.invalidate();
                    break;
                }
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }
}
