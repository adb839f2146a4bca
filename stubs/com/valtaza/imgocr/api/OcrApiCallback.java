// Stand-in for the OCR service's API client com.valtaza.imgocr.api.OcrApiCallback (not served): hands
// the picture on to Tesseract (tess4j with the host's tesseract-ocr and its English data).
package com.valtaza.imgocr.api;

import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import loader.ExpandableBuffer;

public class OcrApiCallback implements g_2 {
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    /** The loader is the module's picture loader; the picture comes here as a bitmap, so it is not kept. */
    public OcrApiCallback(ExpandableBuffer loader) {
    }

    @Override
    public List<OcrRetBean.Word> recognize(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(TESSDATA);
        tesseract.setLanguage("eng");
        List<OcrRetBean.Word> words = new ArrayList<>();
        for (String line : tesseract.doOCR(image).split("\n")) {
            if (!line.trim().isEmpty()) {
                words.add(new OcrRetBean.Word(line.trim()));
            }
        }
        return words;
    }
}
