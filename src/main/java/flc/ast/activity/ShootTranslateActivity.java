/*
 * Translates text from automatic source detection into a chosen target language, which starts as
 * English. The source text is either mPrevContent or, when that is empty and sBitmap is set, the
 * result of OCR on the bitmap. OcrTranslateCallback can call translate through callTranslate. The
 * target language comes back from SelLanActivity in onActivityResult, and a changed language
 * starts a new translation.
 */
package flc.ast.activity;

import app.ocr.AdLogger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.f_2;
import com.valtaza.imgocr.api.g_2;
import com.valtaza.translator.SelLanActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootTranslateBinding;

import task.OcrTranslateCallback;

import ads.bridge.AdCallbackBridge;

import callback.TranslateCallback;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.other.LanCode;

public class ShootTranslateActivity extends BaseAc<ActivityShootTranslateBinding> {

    /**
     * Request code that ties the SelLanActivity launch to its result in onActivityResult.
     */
    private static final int REQ_SEL_LANCODE = 1;
    private LanCode mCurSelLanCode;
    private boolean firstEnter = true;

    /**
     * Static hand-off fields set by the opening screen; sBitmap is recycled in onDestroy.
     */
    public static String  mPrevContent;
    public static Bitmap sBitmap;

    /**
     * Always saves the bitmap as a PNG under "/ScanFolder", then passes AdLogger.ocrApi, the
     * bitmap and OcrTranslateCallback to f_2, which RxUtil.create runs.
     */
    private void bitmapChangeContent() {
        showDialog(getString(R.string.recognising));

        FileP2pUtil.copyToPrivate(FileP2pUtil.saveBitmap2Png(this, sBitmap),
                FileUtil.generateFilePath("/ScanFolder", ".png"));

        AssertUtil.assertForNull(AdLogger.ocrApi, "You have to call ImgOcrEntry.init method first.");
        g_2 ocrApi = AdLogger.ocrApi;
        OcrTranslateCallback callback = new OcrTranslateCallback(this);
        RxUtil.create(this, new f_2(ocrApi, sBitmap, this, callback));
    }

    // Accessor for the OCR callback
    public static void callTranslate(ShootTranslateActivity activity) {
        activity.translate();
    }

    /**
     * Reads the source text at call time, so a call made before OCR has filled sourceText does
     * nothing.
     */
    private void translate() {
        String content = mDataBinding.sourceText.getText().toString();
        // Runs only when there is text and a target language; the dialog is shown only in that
        // case.
        if (!TextUtils.isEmpty(content) && mCurSelLanCode != null) {
            showDialog(getString(R.string.translating));
            // The source language is always LanCode.AUTO, and TranslateCallback receives the
            // source text along with this activity.
            AdCallbackBridge.getInstance().translateWithCache(this, content, LanCode.AUTO, mCurSelLanCode,
                    new TranslateCallback(9, this, content));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_translate;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.adContainer);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvBackChooseLang.setOnClickListener(this);
        mDataBinding.copyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.copy_text:
                    ClipboardUtils.copyText(mDataBinding.translateText.getText().toString());
                    ToastUtils.showShort(R.string.copied);
                    break;
                case R.id.tv_back_choose_lang:
                    // Passes the current language to SelLanActivity; its choice returns in
                    // onActivityResult under REQ_SEL_LANCODE.
                    SelLanActivity.startForRet(this, mCurSelLanCode, REQ_SEL_LANCODE);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // The translation view is made non-focusable and non-clickable so it only displays the
        // result.
        mDataBinding.translateText.setFocusable(false);
        mDataBinding.translateText.setClickable(false);

        // The default language is set before translate runs, so its null check passes on the first
        // call.
        mCurSelLanCode = LanCode.EN;
        mDataBinding.tvBackChooseLang.setText(mCurSelLanCode.getName());

        // An empty mPrevContent with a bitmap means the text must come from the bitmap. The
        // translate() below then may find an empty source and do nothing until OCR finishes.
        if (TextUtils.isEmpty(mPrevContent) && sBitmap != null) {
            bitmapChangeContent();
        } else {
            mDataBinding.sourceText.setText(mPrevContent);
        }
        translate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this screen's own request is handled, and the LanCode is read
        // from the "type" extra.
        if (requestCode == REQ_SEL_LANCODE && resultCode == Activity.RESULT_OK) {
            LanCode info = (LanCode) data.getSerializableExtra("type");
            // Picking the same language again does not start a new translation.
            if (mCurSelLanCode != info) {
                mCurSelLanCode = info;
                mDataBinding.tvBackChooseLang.setText(info.getName());
                translate();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the shared static bitmap when this screen closes.
        BitmapUtil.recycle(sBitmap);
    }
}
