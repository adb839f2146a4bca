// Stand-in for the maker's jigsaw module BasePinChangTuActivity (not served): a screen that stitches
// the pictures named in its intent into one long image (mRetBmp), top to bottom at the first
// picture's width or left to right at its height, and shows it in the subclass's image view.
package com.valtaza.jigsaw.pinct;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BasePinChangTuActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    public static final String EXTRA_PATHS = "pin_paths";
    public static final String EXTRA_VERTICAL = "pin_vertical";

    protected boolean isVertical = true;
    protected Bitmap mRetBmp;
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    public static void start(Context context, Class<? extends BasePinChangTuActivity<?>> cls,
            ArrayList<String> paths, boolean vertical) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_VERTICAL, vertical);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVertical = getIntent().getBooleanExtra(EXTRA_VERTICAL, true);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        for (String path : paths == null ? new ArrayList<String>() : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                mBitmaps.add(bitmap);
            }
        }
        doPinTu(isVertical);
    }

    @NonNull
    public abstract SubsamplingScaleImageView getScaleImageView();

    /** Stitches the pictures in the given direction into mRetBmp and shows it. */
    public void doPinTu(boolean vertical) {
        if (mBitmaps.isEmpty()) {
            return;
        }
        Bitmap first = mBitmaps.get(0);
        int width = 0, height = 0;
        for (Bitmap b : mBitmaps) {
            if (vertical) {
                height += Math.round(b.getHeight() * (float) first.getWidth() / b.getWidth());
            } else {
                width += Math.round(b.getWidth() * (float) first.getHeight() / b.getHeight());
            }
        }
        Bitmap ret = Bitmap.createBitmap(vertical ? first.getWidth() : width, vertical ? height : first.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        int offset = 0;
        for (Bitmap b : mBitmaps) {
            Rect dst;
            if (vertical) {
                int h = Math.round(b.getHeight() * (float) first.getWidth() / b.getWidth());
                dst = new Rect(0, offset, first.getWidth(), offset + h);
                offset += h;
            } else {
                int w = Math.round(b.getWidth() * (float) first.getHeight() / b.getHeight());
                dst = new Rect(offset, 0, offset + w, first.getHeight());
                offset += w;
            }
            canvas.drawBitmap(b, null, dst, null);
        }
        mRetBmp = ret;
        getScaleImageView().setImage(ImageSource.cachedBitmap(ret));
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }
}
