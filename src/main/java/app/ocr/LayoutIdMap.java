/*
 * Static map filled at class load with four layout resource entries, each paired by
 * MapUtils.putPair with a tag string such as "layout/activity_ocr_take_pic_0".
 */
package app.ocr;

import app.render.MapUtils;

import flc.ast.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds = new HashMap(4);

    static {
        MapUtils.putPair(R.layout.activity_ocr_crop_img, layoutIds, "layout/activity_ocr_crop_img_0", R.layout.activity_ocr_img_ret, "layout/activity_ocr_img_ret_0");
        MapUtils.putPair(R.layout.activity_ocr_take_pic, layoutIds, "layout/activity_ocr_take_pic_0", R.layout.fragment_ocr_ret, "layout/fragment_ocr_ret_0");
    }
}
