// Stand-in for the maker's image-edit module PhotoProcessing (not served): filters a mutable bitmap's
// pixels in place; filter 0 is the original, 1-12 follow the app's filter list (grey, sepia, invert,
// bright, dark, contrast, warm, cool, vivid, fade, poster, mono).
package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    /** Each row gives r', g', b' as a*r + b*g + c*b + offset. */
    private static final float[][] MATRICES = {
            null,
            {.299f, .587f, .114f, 0, .299f, .587f, .114f, 0, .299f, .587f, .114f, 0},
            {.393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0},
            {-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255},
            {1, 0, 0, 40, 0, 1, 0, 40, 0, 0, 1, 40},
            {.7f, 0, 0, 0, 0, .7f, 0, 0, 0, 0, .7f, 0},
            {1.5f, 0, 0, -64, 0, 1.5f, 0, -64, 0, 0, 1.5f, -64},
            {1.1f, 0, 0, 20, 0, 1, 0, 10, 0, 0, .85f, 0},
            {.85f, 0, 0, 0, 0, 1, 0, 10, 0, 0, 1.1f, 20},
            {1.6f, -.5f, -.1f, 0, -.3f, 1.5f, -.2f, 0, -.3f, -.5f, 1.8f, 0},
            {.7f, .1f, .1f, 40, .1f, .7f, .1f, 40, .1f, .1f, .7f, 40},
    };

    public static void a(Bitmap bitmap, int filter) {
        if (filter <= 0 || filter > 12) {
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            int nr, ng, nb;
            if (filter == 11) { // poster: four levels per channel
                nr = (r / 64) * 85;
                ng = (g / 64) * 85;
                nb = (b / 64) * 85;
            } else if (filter == 12) { // mono: black or white by brightness
                nr = ng = nb = (r * 299 + g * 587 + b * 114) / 1000 >= 128 ? 255 : 0;
            } else {
                float[] m = MATRICES[filter];
                nr = (int) (m[0] * r + m[1] * g + m[2] * b + m[3]);
                ng = (int) (m[4] * r + m[5] * g + m[6] * b + m[7]);
                nb = (int) (m[8] * r + m[9] * g + m[10] * b + m[11]);
            }
            pixels[i] = (p & 0xff000000) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
