/*
 * Finds media with ImageFinder, using code 1, in the background, and on delivery fills the album
 * grid or shows a message. The static sHasPermission flag is checked first. Without permission the
 * no-permission tip is shown, whatever the result holds.
 */
package app.task;

import android.view.View;

import app.ads.ImageFinder;

import flc.ast.R;
import flc.ast.activity.ChoosePicActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ChoosePicLoadCallback implements RxUtil.Callback {
    public final ChoosePicActivity activity;

    public ChoosePicLoadCallback(ChoosePicActivity choosePicActivity) {
        this.activity = choosePicActivity;
    }

    @Override
    public void accept(Object obj) {
        final ChoosePicActivity choosePicActivity = this.activity;
        final List list = (List) obj;
        if (ChoosePicActivity.sHasPermission) {
            // With permission, null and empty results show a no-images message and hide the
            // list.
            if (list == null || list.size() == 0) {
                choosePicActivity.mDataBinding.tvNoData.setText(R.string.no_pictures);
                choosePicActivity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                choosePicActivity.mDataBinding.rvPhoto.setVisibility(View.GONE);
            } else {
                choosePicActivity.mDataBinding.tvNoData.setVisibility(View.GONE);
                choosePicActivity.mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
                // setList is reached only with a non-empty list, and this adapter is not
                // null-checked.
                ChoosePicActivity.getAlbumAdapter(choosePicActivity).setList(list);
            }
        } else {
            // Without permission the result is not used and the grid is only hidden, so the
            // adapter keeps whatever list it held before.
            choosePicActivity.mDataBinding.tvNoData.setText(R.string.no_permission_tip);
            choosePicActivity.mDataBinding.rvPhoto.setVisibility(View.GONE);
            choosePicActivity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        // The activity's context is passed to the finder. The video loader calls the same finder
        // with code 2.
        observableEmitter.onNext(ImageFinder.findMedia(activity.mContext, 1));
    }
}
