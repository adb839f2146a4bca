// Stand-in for the maker's PDF module com.valtaza.pdf.lib.model.PdfUtil (not served): makes PDFs from
// images and images from PDFs with Apache PDFBox, off the main thread, in the app's cache folder.
package com.valtaza.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class PdfUtil {
    private static final float RENDER_DPI = 144;

    /** A PDF named name + ".pdf" with one page per image, in the list's order, each page the image's size. */
    public static void img2Pdf(List<String> imgPaths, String name, IPdfCreateListener listener) {
        listener.onStart();
        File out = new File(outDir("pdf"), name + ".pdf");
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(writePdf(imgPaths, out));
            }

            @Override
            public void accept(Boolean success) {
                listener.onEnd(success, out.getPath());
            }
        });
    }

    /** One PNG per page of the PDF, named after the PDF and the page number. */
    public static void pdf2Img(String pdfPath, IPdf2ImgListener listener) {
        listener.onStart();
        List<String> images = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                emitter.onNext(renderPages(pdfPath, images));
            }

            @Override
            public void accept(Integer count) {
                listener.onEnd(count, images);
            }
        });
    }

    private static File outDir(String folder) {
        File dir = new File(Utils.getApp().getCacheDir(), folder);
        dir.mkdirs();
        return dir;
    }

    private static boolean writePdf(List<String> imgPaths, File out) {
        try (PDDocument doc = new PDDocument()) {
            for (String path : imgPaths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    return false;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, w, h, pixels, 0, w);
                PDImageXObject xObject = LosslessFactory.createFromImage(doc, image);
                PDPage page = new PDPage(new PDRectangle(w, h));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.drawImage(xObject, 0, 0, w, h);
                }
            }
            doc.save(out);
            return true;
        } catch (Exception e) {
            out.delete();
            return false;
        }
    }

    private static int renderPages(String pdfPath, List<String> images) {
        File dir = outDir("pdf2img");
        String base = FileUtils.getFileNameNoExtension(pdfPath);
        try (PDDocument doc = Loader.loadPDF(new File(pdfPath))) {
            PDFRenderer renderer = new PDFRenderer(doc);
            int count = doc.getNumberOfPages();
            for (int i = 0; i < count; i++) {
                BufferedImage image = renderer.renderImageWithDPI(i, RENDER_DPI, ImageType.RGB);
                int w = image.getWidth();
                int h = image.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                File file = new File(dir, base + "_" + (i + 1) + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                images.add(file.getPath());
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }
}
