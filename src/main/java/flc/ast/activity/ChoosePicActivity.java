/*
 * Presents photos in a three-column grid for picking exactly one, with a preview icon on each
 * cell. The photo list is loaded by a callback run through RxUtil.create when data is initialized.
 * Tapping a cell moves the single check mark and records its path. Confirming decodes that file to
 * a Bitmap and passes it through static fields to the result or translate screen, chosen by the
 * static sEnterType.
 */
package flc.ast.activity;

import loader.ExpandableBuffer;

import viewer.ImageLauncher;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.d_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PhotoAlbumAdapter;
import flc.ast.databinding.ActivityChoosePicBinding;

import app.task.ChoosePicLoadCallback;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ChoosePicActivity extends BaseAc<ActivityChoosePicBinding> {
    /**
     * Read only on confirm; any value other than 1 or 2 makes confirm do nothing.
     */
    public static int sEnterType;          // 1=ShootResult, 2=ShootTranslate
    public static boolean sHasPermission;
    private PhotoAlbumAdapter mAlbumAdapter;
    /**
     * Null until a photo is tapped; while it is empty, confirm shows a toast and stops.
     */
    private String mChoosePath;
    /**
     * Starts at 0, so the first tap unchecks position 0 before checking the tapped cell.
     */
    private int mCurrentIndex = 0;
    
    private void getPhotoData() {
        RxUtil.create(new ChoosePicLoadCallback(this));
    }
    
    public static PhotoAlbumAdapter getAlbumAdapter(ChoosePicActivity activity) {
        return activity.mAlbumAdapter;
    }

    @Override
    public void initData() {
        this.getPhotoData();
    }
    
    @Override
    public void initView() {
        this.getStartEvent1(this.mDataBinding.eventContainer);
        this.mDataBinding.ivFolderBack.setOnClickListener(this);
        this.mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        this.mAlbumAdapter = new PhotoAlbumAdapter();
        this.mDataBinding.rvPhoto.setAdapter(this.mAlbumAdapter);
        this.mAlbumAdapter.setOnItemClickListener(this);
        this.mAlbumAdapter.addChildClickViewIds(R.id.ivItemPrevew);
        this.mAlbumAdapter.setOnItemChildClickListener(this);
        this.mDataBinding.tvCamera2.setOnClickListener(this);
    }
    
    @Override
    public void onClick(final View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            this.onBackPressed();
            return;
        }
        super.onClick(view);
    }
    
    @Override
    public void onClickCallback(final View view) {
        // Only the confirm button is handled here; any other id is ignored.
        if (view.getId() == R.id.tvConfirm) {
            if (TextUtils.isEmpty(this.mChoosePath)) {
                ToastUtils.showShort(R.string.shoot_choose_pic);
                return;
            }
            if (sEnterType == 1) {
                // The file is decoded only when the path is not blank; otherwise the next screen
                // gets a null bitmap.
                ShootResultActivity.sBitmap = ((!StringUtils.isSpace(this.mChoosePath)) ? BitmapFactory.decodeFile(this.mChoosePath) : null);
                ShootResultActivity.sHasEditType = false;
                this.startActivity(ShootResultActivity.class);
                return;
            }
            if (sEnterType == 2) {
                // Set to null before the new bitmap is stored, so the translate screen does not
                // receive an earlier value.
                ShootTranslateActivity.mPrevContent = null;
                ShootTranslateActivity.sBitmap = ((!StringUtils.isSpace(this.mChoosePath)) ? BitmapFactory.decodeFile(this.mChoosePath) : null);
                this.startActivity(ShootTranslateActivity.class);
            }
        }
    }
    
    @Override
    public void onItemClickCallback(@NonNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull final View view, final int n) {
        if (view.getId() == R.id.ivItemPrevew) {
            ImageLauncher launcher = ImageLauncher.load(this.mAlbumAdapter.getItem(n).getPath());
            ExpandableBuffer imageLoader = new ExpandableBuffer();
            // The launcher's spec gets a fresh ExpandableBuffer in field b before the viewer
            // activity is started.
            d_2 spec = (d_2) launcher.spec;
            spec.b = imageLoader;
            Intent intent = new Intent(this, (Class) launcher.activityClass);
            // A custom scan-in and scan-out animation is supplied only when the launcher carries
            // no activity options.
            if ((ActivityOptionsCompat) launcher.activityOptions == null) {
                launcher.activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.scan_viewer_in, R.anim.scan_viewer_out);
            }
            startActivity(intent, ((ActivityOptionsCompat) launcher.activityOptions).toBundle());
            return;
        }
        // Single selection: for example, with cell 2 checked, tapping 5 unchecks 2, checks 5,
        // refreshes the grid and stores 5 and its path.
        this.mAlbumAdapter.getItem(this.mCurrentIndex).setChecked(false);
        this.mAlbumAdapter.getItem(n).setChecked(true);
        this.mAlbumAdapter.notifyDataSetChanged();
        this.mCurrentIndex = n;
        this.mChoosePath = this.mAlbumAdapter.getItem(n).getPath();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_choose_pic;
    }
}
