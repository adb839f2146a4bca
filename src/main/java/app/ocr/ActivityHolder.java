/*
 * Holds one take-picture activity reference so callbacks such as the crop loader can reach it.
 */
package app.ocr;

import com.valtaza.imgocr.ImgOcrTakePicActivity;

public final class ActivityHolder {
    public final ImgOcrTakePicActivity activity;

    public ActivityHolder(ImgOcrTakePicActivity activity) {
        this.activity = activity;
    }
}
