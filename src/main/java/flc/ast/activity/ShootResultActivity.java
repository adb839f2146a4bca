/*
 * Shows the bitmap left in sBitmap and runs OCR on it as soon as initData runs; OcrCallback
 * receives the outcome. The screen lets the user copy or share the text in resultText, or open
 * ShootTranslateActivity with it. When sHasEditType is false, the bitmap is also saved as a PNG
 * under "/ScanFolder".
 */
package flc.ast.activity;

import app.ocr.AdLogger;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.f_2;
import com.valtaza.imgocr.api.g_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootResultBinding;

import task.OcrCallback;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {

    /**
     * Static hand-off fields set by the opening screen. sBitmap is recycled in onDestroy, so a
     * fresh bitmap must be stored before this screen is opened again.
     */
    public static Bitmap sBitmap;
    public static boolean sHasEditType;

    /**
     * Shows the recognising dialog, optionally saves a PNG copy, checks that AdLogger.ocrApi is
     * set, and passes the API, the bitmap, this activity and OcrCallback to f_2, which
     * RxUtil.create runs.
     */
    private void bitmapChangeContent() {
        showDialog(getString(R.string.recognising));

        if (!sHasEditType) {
            FileP2pUtil.copyToPrivate(FileP2pUtil.saveBitmap2Png(this, sBitmap),
                    FileUtil.generateFilePath("/ScanFolder", ".png"));
        }

        // Fails with the given message if AdLogger.ocrApi is still null at this point.
        AssertUtil.assertForNull(AdLogger.ocrApi, "You have to call ImgOcrEntry.init method first.");
        g_2 ocrApi = AdLogger.ocrApi;
        OcrCallback callback = new OcrCallback(this);
        RxUtil.create(this, new f_2(ocrApi, sBitmap, this, callback));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.adContainer);

        mDataBinding.recBack.setOnClickListener(this);
        mDataBinding.copyText.setOnClickListener(this);
        mDataBinding.translate.setOnClickListener(this);
        mDataBinding.share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.rec_back:
                    onBackPressed();
                    break;
                case R.id.copy_text:
                    // The copied text is trimmed, but the text passed to translation below is not.
                    ClipboardUtils.copyText(mDataBinding.resultText.getText().toString().trim());
                    ToastUtils.showShort(R.string.copied);
                    break;
                case R.id.tvShare:
                    IntentUtil.shareText(mContext, mDataBinding.resultText.getText().toString().trim());
                    break;
                case R.id.translate:
                    ShootTranslateActivity.mPrevContent = mDataBinding.resultText.getText().toString();
                    // Clearing sBitmap makes ShootTranslateActivity use mPrevContent instead of
                    // running OCR again.
                    ShootTranslateActivity.sBitmap = null;
                    startActivity(ShootTranslateActivity.class);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void initData() {
        mDataBinding.resultImage.setImageBitmap(sBitmap);
        // The image is shown before recognition starts.
        bitmapChangeContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BitmapUtil.recycle(sBitmap);
    }
}
