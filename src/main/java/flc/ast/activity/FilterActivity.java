/*
 * Shows the image at the static enhancePath, offers thirteen filter entries in a horizontal list,
 * and saves the result. initView loads the full bitmap into mCurrentBitmap and shows a
 * Glide-scaled preview, while initData fills the list. Each tap on a non-zero entry hands a fresh
 * copy of mCurrentBitmap and the tapped position to PhotoProcessing.a in RxUtil's doBackground
 * step and keeps the returned copy in mFilterBitmap. A tap on entry 0 restores the original.
 * Saving passes this activity to SaveCallback, which reads the public fields mCurrentBitmap and
 * mFilterBitmap directly.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.fliter.PhotoProcessing;

import csxm.jyszj.sjfsvff.R;

import data.app.bean.FilterBean;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 滤镜界面
 */
public class FilterActivity extends BaseAc<ActivityFilterBinding> {

    /**
     * The unfiltered full-size image. Every filter starts from a copy of it, so filters never
     * stack.
     */
    public Bitmap mCurrentBitmap;
    public List<FilterBean> mFilterBeanList;
    public FilterAdapter filterAdapter;
    /**
     * Must be set before the activity starts; both initView and a tap on entry 0 load the image
     * from this path.
     */
    public static String enhancePath;
    /**
     * Index of the entry currently marked selected. It starts at 0 to match the entry that
     * addFilterData pre-selects.
     */
    public int mTmpPosition;
    /**
     * Result of the last non-zero filter, or null when none is applied; SaveCallback saves it in
     * place of mCurrentBitmap when it is not null.
     */
    public Bitmap mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.filterContainer);
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(enhancePath);
        mTmpPosition = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.stickerImage.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The preview is requested at half the screen size in each direction, for example
                // 540 by 1170 on a 1080 by 2340 screen.
                int reqWidth = DensityUtil.getWith(mContext) / 2;
                int reqHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide has decoded the bitmap, so it runs in doBackground.
                    // On ExecutionException or InterruptedException nothing is emitted and the
                    // preview stays empty.
                    Bitmap retBmp = Glide.with(mContext)
                            .asBitmap()
                            .load(mCurrentBitmap)
                            .submit(reqWidth, reqHeight)
                            .get();
                    emitter.onNext(retBmp);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.tvTitle.setText("滤镜");
        mDataBinding.itemTopPart.tvConfirm.setText("保存");
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
    }

    private void addFilterData() {
        // R.array.filters needs at least thirteen strings, or the indexing throws. Each list index
        // equals the position later passed to PhotoProcessing.a.
        String[] filters = getResources().getStringArray(R.array.filters);
        // Only the first entry, the one that restores the original, starts selected.
        mFilterBeanList.add(new FilterBean(filters[0], R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(filters[1], R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(filters[2], R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(filters[3], R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(filters[4], R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(filters[5], R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(filters[6], R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(filters[7], R.drawable.filters8, false));
        mFilterBeanList.add(new FilterBean(filters[8], R.drawable.filters9, false));
        mFilterBeanList.add(new FilterBean(filters[9], R.drawable.filters10, false));
        mFilterBeanList.add(new FilterBean(filters[10], R.drawable.filters11, false));
        mFilterBeanList.add(new FilterBean(filters[11], R.drawable.filters12, false));
        mFilterBeanList.add(new FilterBean(filters[12], R.drawable.filters13, false));
    }

    @Override
    public void initData() {
        addFilterData();

        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.filterList.setAdapter(filterAdapter);
        filterAdapter.setNewInstance(mFilterBeanList);

        filterAdapter.setOnItemClickListener(this);
    }

    private void saveFile() {
        // Non-cancelable, so the user cannot dismiss it by tapping outside or pressing back while
        // the save runs.
        alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
        alertDialog.show();
        RxUtil.create(new SaveCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old flag, sets the new one, then redraws the list so only the tapped entry
        // shows as selected.
        filterAdapter.getItem(mTmpPosition).selected = false;
        filterAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        filterAdapter.notifyDataSetChanged();

        // Entry 0 reloads the original from disk and clears mFilterBitmap, so a later save writes
        // the unfiltered image.
        if (position == 0) {
            mCurrentBitmap = ImageUtils.getBitmap(enhancePath);
            mFilterBitmap = null;
            mDataBinding.stickerImage.setImageBitmap(mCurrentBitmap);
        } else {
            // The handling dialog is closed in accept, once the processed copy comes back.
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.stickerImage.setImageBitmap(mFilterBitmap);
                    }
                }

                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Works on a mutable ARGB_8888 copy, so mCurrentBitmap keeps its pixels and
                    // the next tap starts from the original again.
                    Bitmap copyBitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.a(copyBitmap, position);
                    emitter.onNext(copyBitmap);
                }
            });
        }
    }

    @Override
    public void onClickCallback(View view) {
        // The top bar's confirm icon is the only view handled here.
        if (view.getId() == R.id.ivConfirm) {
            saveFile();
        }
    }

    public Dialog alertDialog;
    /**
     * Shows alertDialog on message 0 and dismisses it on any other message, checking for null
     * first.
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


}
