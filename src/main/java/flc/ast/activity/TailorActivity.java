/*
 * Shows the image at tailorPath for cropping and saves the chosen region. initView decodes the
 * file, has Glide produce a copy at half the screen size, and shows it fit to screen with zoom
 * disabled. It then posts ImageFitRunnable to run once the view has taken the bitmap. The confirm
 * click creates a non-cancelable dialog and only then starts CropCallback, which reads this
 * activity's bindings and dismisses that dialog. The handler can also show or hide the same dialog
 * from messages.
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

import app.main.task.ImageFitRunnable;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTailorBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class TailorActivity extends BaseAc<ActivityTailorBinding> {

    /**
     * Static and read both here and by CropCallback, so it must be set before the activity starts.
     */
    public static String tailorPath;

    public int mTmpPosition;
    public List<Object> mTailorBeanList;


    /**
     * Null until the first confirm click, which is why the handler checks for null.
     */
    public Dialog alertDialog;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 0 shows the dialog and any other value hides it; the isShowing checks make
            // repeated messages harmless.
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
        return R.layout.activity_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mTailorBeanList = new ArrayList<>();
        mTmpPosition = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen in each direction, e.g. 1080x2340 gives a 540x1170 Glide target.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes; on ExecutionException or
                    // InterruptedException the trace is printed and nothing is emitted.
                    Bitmap bitmap = Glide.with((Context) mContext)
                            .asBitmap()
                            .load(ImageUtils.getBitmap(tailorPath))
                            .submit(width, height)
                            .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Scaling is off so the displayed matrix stays as set, since CropCallback
                    // reads it to map the crop rectangle.
                    mDataBinding.ivImage.setScaleEnabled(false);
                    mDataBinding.ivImage.post(new ImageFitRunnable(TailorActivity.this));
                }
            }
        });

        mDataBinding.topPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.topPart.tvTitle.setText("图片裁剪");
        mDataBinding.topPart.tvConfirm.setText("保存");
        // The activity is the listener; onClickCallback acts only on the ivConfirm id.
        mDataBinding.topPart.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivConfirm) {
            // The dialog is created before CropCallback starts because its accept dismisses this
            // field; it cannot be cancelled by the user meanwhile.
            alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
            alertDialog.show();
            RxUtil.create(new CropCallback(this));
        }
    }
}
