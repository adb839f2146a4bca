// Stand-in for the OCR service's task com.valtaza.imgocr.api.f_2 (not served): reads the picture's
// text with the client off the main thread and answers the callback on the main thread.
package com.valtaza.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class f_2 implements RxUtil.Callback<Object> {
    private final g_2 api;
    private final Bitmap bitmap;
    private final OcrRetCallback callback;

    public f_2(g_2 api, Bitmap bitmap, Context context, OcrRetCallback callback) {
        this.api = api;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    /** Emits the list of words, or the failure's message. */
    @Override
    public void doBackground(ObservableEmitter<Object> emitter) {
        if (bitmap == null || bitmap.isRecycled()) {
            emitter.onNext("The image can not be read.");
            return;
        }
        try {
            emitter.onNext(api.recognize(bitmap));
        } catch (Throwable e) {
            emitter.onNext("Recognition failed: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object result) {
        if (result instanceof List) {
            callback.onOcrRet("success", (List<OcrRetBean.Word>) result);
        } else {
            callback.onOcrRet((String) result, null);
        }
    }
}
