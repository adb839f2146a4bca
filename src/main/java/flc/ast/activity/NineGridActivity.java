/*
 * Shows the picture at the static ninePath as a fixed, non-zoomable preview, then cuts it into a
 * three-by-three grid on save. initView loads a copy no larger than half the screen on a
 * background thread. It then posts SplitPostTask to the image view so that it runs after the
 * current layout. Save shows a modal dialog and runs SplitCallback, which crops the full image to
 * the frame, splits it, stores the nine pieces in pictureSplitList and saves them.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import csxm.jyszj.sjfsvff.R;

import data.app.task.SplitPostTask;
import data.app.bean.PictureSplit;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityNineGridBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class NineGridActivity extends BaseAc<ActivityNineGridBinding> {

    /**
     * Must be set before this activity starts. initView reads it for the preview, and
     * SplitCallback reads it again to crop from the full-size image.
     */
    public static String ninePath;

    public Dialog alertDialog;
    /**
     * Starts empty here; SplitCallback replaces it with the nine pieces in row-major order.
     */
    public List<PictureSplit> pictureSplitList;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_nine_grid;
    }


    @Override
    public void initView() {

        getStartEvent1(mDataBinding.containerLayout);
        pictureSplitList = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // The preview is limited to half the screen in each direction, and Glide's
                // blocking get() keeps that work in doBackground.
                int widthPixels = DensityUtil.getWith(mContext) / 2;
                int heightPixels = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bit = Glide.with((Context) mContext).asBitmap().load(ImageUtils.getBitmap(ninePath)).submit(widthPixels, heightPixels).get();
                    emitter.onNext(bit);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.graffitiImage.setImageBitmap(bitmap);
                    mDataBinding.graffitiImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Zoom is turned off so the preview stays at its fit-to-screen scale.
                    // SplitPostTask goes through post() so it runs only after the image has been
                    // set.
                    mDataBinding.graffitiImage.setScaleEnabled(false);
                    mDataBinding.graffitiImage.post(new SplitPostTask(NineGridActivity.this));
                }
            }
        });

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.tvTitle.setText("九宫格");
        mDataBinding.itemTopPart.tvConfirm.setText("保存");
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivConfirm:
                // The dialog cannot be cancelled and stays until SplitCallback dismisses it.
                alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                alertDialog.show();
                RxUtil.create(new SplitCallback(this));
                break;
        }
    }

}
