/*
 * Shows the image at the static stickerPath in a zoomable view and offers eleven drawable stickers
 * in a horizontal list. A tap on a sticker decodes it and adds it to the sticker view. Save shows
 * a non-cancellable progress dialog and hands the work to BitmapSaveCallback, which reads
 * mCurrentBitmap and the binding from this activity. The zoom view first shows a Glide-scaled
 * copy, capped at half the screen size, while mCurrentBitmap keeps the full-size image that
 * stickers are drawn onto. stickerPath must be set before this activity starts.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import csxm.jyszj.sjfsvff.R;

import core.app.bean.StickerBean;

import flc.ast.BaseAc;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class StickerActivity extends BaseAc<ActivityStickerBinding> {

    /**
     * Set by the caller before launch; it is read only once, in initView.
     */
    public static String stickerPath;

    public StickerAdapter stickerAdapter;

    public List<StickerBean> mStickerBeanList;

    /**
     * The full-size image; BitmapSaveCallback draws stickers onto a copy of it and then replaces
     * it with that copy.
     */
    public Bitmap mCurrentBitmap;

    /**
     * A message with what 0 shows alertDialog, and any other value dismisses it; both do nothing
     * while no dialog has been created.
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

    /**
     * Built anew on each save tap.
     */
    public Dialog alertDialog;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The sticker's drawable is decoded only when tapped and is passed to the sticker view's a
        // method.
        Bitmap b = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).resId);
        mDataBinding.stickerView.a(b);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mStickerBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(stickerPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The Glide target is half the screen in each dimension; for example, 1080 x 2340
                // gives 540 x 1170. Because get() blocks until decoding finishes, it runs inside
                // doBackground.
                int w = DensityUtil.getWith(mContext) / 2;
                int h = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(w, h).get());
                } catch (ExecutionException | InterruptedException e) {
                    // If loading fails or is interrupted, nothing is emitted and the zoom view
                    // stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.includeTitle.tvTitle.setText("贴纸");
        mDataBinding.includeTitle.tvConfirm.setText("保存");
        mDataBinding.includeTitle.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list is filled before it is handed to the adapter.
        getStickerData();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setNewInstance(mStickerBeanList);
        stickerAdapter.setOnItemClickListener(this);
    }

    private void getStickerData() {
        mStickerBeanList.add(new StickerBean(R.drawable.sticker1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker9));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker10));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker11));
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivConfirm) {
            // setCancelable(false) keeps the back button from dismissing the dialog while the
            // sticker bitmap is being built and saved.
            alertDialog = new AlertDialog.Builder(mContext)
                    .setMessage("正在操作，请稍等...")
                    .setCancelable(false).create();
            alertDialog.show();
            RxUtil.create(new BitmapSaveCallback(StickerActivity.this));
        }
    }
}
