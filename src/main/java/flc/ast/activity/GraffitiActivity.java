/*
 * Lets the user draw on or erase a picture loaded from the static graffitiPath. initView decodes
 * the file, scales it down on a background thread with Glide and shows it in a zoomable view. It
 * also wires the brush-size seek bar, the back button, save and eraser toggle. initData then fills
 * the colour palette and gives the paint view its starting width and colour. Choosing a palette
 * entry updates the checked flags, the paint colour and eraser mode together. Save shows a modal
 * dialog and hands the work to SaveCallback.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import csxm.jyszj.sjfsvff.R;

import com.blankj.utilcode.util.ImageUtils;

import core.common.app.helpers.ColorListUtil;

import data.app.bean.ColorBean;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {

    /**
     * Must be set before this activity starts, because initView decodes it with
     * ImageUtils.getBitmap straight away.
     */
    public static String graffitiPath;

    public ColorAdapter colorAdapter;
    public List<ColorBean> mColorBeanList;
    /**
     * True while the eraser is off; each press of the clear button flips it and sets the paint
     * view's eraser mode to match.
     */
    public boolean isClear;
    public int mPaintWidth;
    public Bitmap mCurrentBitmap;
    /**
     * Index of the palette entry whose checked flag is set. It starts at 0 to match the first
     * colour added in getGraffitiColorData.
     */
    public int mTmpPosition;
    public Dialog alertDialog;

    /**
     * A message with what == 0 shows the progress dialog and any other value dismisses it. Both
     * branches skip the call when the dialog is null or already in the wanted state.
     */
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
        return R.layout.activity_graffiti;
    }

    @Override
    public void initData() {
        // Relies on initView having run first, since it creates mColorBeanList and sets
        // mPaintWidth and mTmpPosition; otherwise the list here is null.
        getGraffitiColorData();
        mDataBinding.mosaicPaintView.setWidth(mPaintWidth);
        mDataBinding.mosaicPaintView.setColor(Color.parseColor(mColorBeanList.get(mTmpPosition).color));
        mDataBinding.graffitiList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.graffitiList.setAdapter(colorAdapter);
        colorAdapter.setList(mColorBeanList);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old entry is cleared before the new one is set, so tapping the entry that is already
        // checked still leaves it checked.
        colorAdapter.getItem(mTmpPosition).checked = false;
        colorAdapter.getItem(position).checked = true;
        mTmpPosition = position;
        colorAdapter.notifyDataSetChanged();
        mDataBinding.mosaicPaintView.setColor(Color.parseColor(colorAdapter.getItem(position).color));
        // Choosing a colour always leaves eraser mode, so the next stroke paints in the new
        // colour.
        mDataBinding.clearButton.setSelected(false);
        mDataBinding.mosaicPaintView.setEraser(false);
    }

    /**
     * Nine colours are added and only the first is marked checked, which agrees with mTmpPosition
     * starting at 0.
     */
    private void getGraffitiColorData() {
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
    public void initView() {
        getStartEvent1(mDataBinding.graffitiContainer);
        isClear = true;
        mColorBeanList = new ArrayList<>();
        mTmpPosition = 0;
        mPaintWidth = 10;
        // The full-size decode is kept in mCurrentBitmap; the view below gets only a smaller copy
        // of it.
        mCurrentBitmap = ImageUtils.getBitmap(graffitiPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Glide is asked for a bitmap within half the screen width and height, which keeps
                // the displayed copy small.
                int widthPixels = DensityUtil.getWith(mContext) / 2;
                int heightPixels = DensityUtil.getHeight(mContext) / 2;
                try {
                    // submit().get() blocks until the load is done, which is why it runs in
                    // doBackground and not on the UI thread.
                    Bitmap bit = Glide.with((Context) mContext).asBitmap().load(mCurrentBitmap).submit(widthPixels, heightPixels).get();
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
                }
            }
        });

        mDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Brush width grows by 2 per step from a base of 5: progress 0 gives 5 and
                // progress 10 gives 5 + 20 = 25.
                mPaintWidth = 5 + i * 2;
                mDataBinding.mosaicPaintView.setWidth(mPaintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.tvTitle.setText("画笔工具");
        mDataBinding.itemTopPart.tvConfirm.setText("保存");
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
        mDataBinding.clearButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivConfirm:
                // The dialog cannot be cancelled, so it stays on screen until code dismisses it,
                // either directly or through handler.
                alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                alertDialog.show();
                RxUtil.create(new SaveCallback(this));
                break;
            case R.id.ivClear:
                // A two-state toggle: the first press turns the eraser on and selects the button,
                // the next press undoes both.
                if (isClear) {
                    isClear = false;
                    mDataBinding.clearButton.setSelected(true);
                    mDataBinding.mosaicPaintView.setEraser(true);
                } else {
                    isClear = true;
                    mDataBinding.clearButton.setSelected(false);
                    mDataBinding.mosaicPaintView.setEraser(false);
                }
                break;
        }
    }

}
