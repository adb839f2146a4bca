/*
 * Shows one image full screen, loaded by Glide from the path in sPhotoPath with both memory and
 * disk caching off, so a file rewritten or renamed at that path is read afresh instead of taken
 * from cache.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import csxm.jyszj.sjfsvff.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDetailPicBinding;

/**
 * 图片预览界面
 */
public class DetailPicActivity extends BaseAc<ActivityDetailPicBinding> {

    /**
     * initData reads this when the screen loads, so the caller must set it before startActivity.
     */
    public static String sPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_detail_pic;
    }

    @Override
    public void initData() {
        RequestOptions options = new RequestOptions();
        options = options.skipMemoryCache(true);
        options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(sPhotoPath).apply(options).into(mDataBinding.photoView);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.preVideoContainer);
        mDataBinding.itemTopPart.rightLayout.setVisibility(View.GONE);
        mDataBinding.itemTopPart.tvTitle.setText("图片预览");
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
