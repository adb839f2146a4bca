// Stand-in for the OCR service's API client com.valtaza.imgocr.api.g_2 (not served): reads the
// text of a picture.
package com.valtaza.imgocr.api;

import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

public interface g_2 {
    /** The words found, line by line (empty when the picture holds no text). */
    List<OcrRetBean.Word> recognize(Bitmap bitmap) throws Exception;
}
