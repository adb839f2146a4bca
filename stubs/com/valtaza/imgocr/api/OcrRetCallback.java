// Stand-in for the OCR service's result callback com.valtaza.imgocr.api.OcrRetCallback (not served).
package com.valtaza.imgocr.api;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

public interface OcrRetCallback {
    /** words is null on failure, and msg then tells why. */
    void onOcrRet(String msg, List<OcrRetBean.Word> words);
}
