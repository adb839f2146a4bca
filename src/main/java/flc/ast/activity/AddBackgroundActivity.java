/*
 * Lets the user set a chosen picture on a solid background colour and save the result. initView
 * loads the picture at framePath off the main thread and wires the back button, margin seek bar
 * and confirm button. initData fills the colour list and gives the picture equal starting margins.
 * Picking a colour repaints flFrame. Confirming shows a blocking dialog and hands the frame to
 * SaveBitmapCallback, which captures and saves it and then closes the dialog.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;

import core.common.app.helpers.ColorListUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jyszj.sjfsvff.R;

import data.app.bean.ColorBean;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityAddBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class AddBackgroundActivity extends BaseAc<ActivityAddBackgroundBinding> {

    public List<ColorBean> mColorBeanList;
    public ColorAdapter colorAdapter;
    /**
     * Static, so the caller must set it before this activity starts; initView reads it once to
     * load the framed picture.
     */
    public static String framePath;

    /**
     * Index of the checked colour; it starts at 0 to match the first colour, which is added
     * already checked.
     */
    public int mCurrent;

    @Override
    public int onCreate() {
        return R.layout.activity_add_background;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        mDataBinding.flFrame.setBackgroundColor(Color.parseColor(colorAdapter.getItem(position).color));
        // Only the previous and new entries flip their checked flag, so exactly one colour stays
        // marked as long as mCurrent tracks the last pick.
        colorAdapter.getItem(mCurrent).checked = false;
        colorAdapter.getItem(position).checked = true;
        mCurrent = position;
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Appends nine colours with only the first marked checked; the list must already exist, and
     * initView is what allocates it.
     */
    private void getBackgroundColorData() {
        ColorListUtil.addColor("#000000", true, mColorBeanList);
        ColorListUtil.addColor("#FFFFFF", false, mColorBeanList);
        ColorListUtil.addColor("#FFB1B1", false, mColorBeanList);
        ColorListUtil.addColor("#FAE78C", false, mColorBeanList);
        ColorListUtil.addColor("#8DDB4B", false, mColorBeanList);
        ColorListUtil.addColor("#1F6AF8", false, mColorBeanList);
        ColorListUtil.addColor("#884AEB", false, mColorBeanList);
        ColorListUtil.addColor("#7C7C7C", false, mColorBeanList);
        ColorListUtil.addColor("#F65276", false, mColorBeanList);
    }

    @Override
    public void initData() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivFrameImage.getLayoutParams();
        // Margins are in pixels; 80 on every side is the starting inset until the seek bar is
        // moved.
        layoutParams.setMargins(80,80,80,80);
        mDataBinding.ivFrameImage.setLayoutParams(layoutParams);
        getBackgroundColorData();
        mDataBinding.rvAddBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvAddBackground.setAdapter(colorAdapter);
        colorAdapter.setList(mColorBeanList);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlBackgroundContainer);
        mCurrent = 0;
        mColorBeanList = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The target size is half the screen in each dimension, e.g. a 1080x2340 screen
                // gives 540x1170.
                int with = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                Bitmap bitmap = null;
                try {
                    // get() blocks until Glide finishes, which is acceptable because this runs in
                    // the background callback; if loading throws, nothing is emitted and the image
                    // view stays empty.
                    bitmap = Glide.with(mContext).asBitmap().load(ImageUtils.getBitmap(framePath)).submit(with,height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if(bitmap != null) {
                    mDataBinding.ivFrameImage.setImageBitmap(bitmap);
                }
            }
        });
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivFrameImage.getLayoutParams();
                // The progress value becomes the inset in pixels on all four sides, so 0 removes
                // the margin and larger values leave more background visible around the picture.
                layoutParams.setMargins(progress,progress,progress,progress);
                mDataBinding.ivFrameImage.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.itemTopPart.tvTitle.setText("添加背景");
        mDataBinding.itemTopPart.tvConfirm.setText("保存");
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
    }

    public Dialog alertDialog;

    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A what of 0 shows the dialog only when hidden; any other value dismisses it only
            // when shown, so repeated messages do no harm.
            if (msg.what == 0){
                if (alertDialog != null && !alertDialog.isShowing()){
                    alertDialog.show();
                }
            }else{
                if (alertDialog !=null && alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                // A new non-cancellable dialog is built on each confirm; SaveBitmapCallback
                // dismisses it through the alertDialog field, so the field must be assigned before
                // the callback starts.
                alertDialog = new AlertDialog.Builder(mContext)
                        .setMessage("正在操作，请稍等...")
                        .setCancelable(false)
                        .create();
                alertDialog.show();
                RxUtil.create(new SaveBitmapCallback(this));


                break;
            default:
                break;
        }
    }

}
