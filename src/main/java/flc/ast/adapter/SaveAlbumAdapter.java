/*
 * Fills picker cells with saved FileBean2 images and their checked state, sharing the
 * item_choose_photo layout. The static showCheck, read on each bind, controls whether the
 * selection dot is visible. Glide skips both memory and disk caches here, so each bind reads the
 * file again.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean2;

import flc.ast.databinding.ItemChoosePhotoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SaveAlbumAdapter extends BaseDBRVAdapter<FileBean2, ItemChoosePhotoBinding> {

    public static boolean showCheck;

    public SaveAlbumAdapter() {
        super(R.layout.item_choose_photo, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemChoosePhotoBinding> helper, FileBean2 item) {
        super.convert(helper, item);
        ItemChoosePhotoBinding dataBinding = helper.getDataBinding();
        // With caching off, a file rewritten at the same path shows its new content rather than a
        // cached copy.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(dataBinding.ivPic).load(item.path).apply(options).into(dataBinding.ivPic);
        dataBinding.ivSelector.setSelected(item.checked);
        // INVISIBLE rather than GONE keeps the cell size the same when showCheck changes.
        dataBinding.rlDotSelector.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
    }
}
