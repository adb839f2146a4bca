/*
 * Finds images with ImageFinder in doBackground and emits the list. accept then picks one of three
 * view states for the Image2PdfActivity from the static sHasPermission flag and the result: the
 * filled image list, an empty-list tip, or a no-permission tip.
 */
package app.task;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.Image2PdfActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import app.ads.ImageFinder;

public final class LoadImagesTask implements RxUtil.Callback {
    public final Image2PdfActivity activity;

    public LoadImagesTask(Image2PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        List imageList = ImageFinder.findImages(activity.mContext, 1);
        emitter.onNext(imageList);
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        // The permission flag is checked first, so without it the no-permission tip shows even
        // when images were found.
        if (Image2PdfActivity.sHasPermission) {
            if (list != null && list.size() != 0) {
                activity.mDataBinding.tvTip.setVisibility(View.GONE);
                activity.mDataBinding.rvImage.setVisibility(View.VISIBLE);
                // Only this branch updates the adapter, and the other branches leave its earlier
                // contents behind the hidden list.
                Image2PdfActivity.getImage2PdfAdapter(activity).setList(list);
            } else {
                activity.mDataBinding.tvTip.setText(R.string.empty_tip);
                activity.mDataBinding.tvTip.setVisibility(View.VISIBLE);
                activity.mDataBinding.rvImage.setVisibility(View.GONE);
            }
        } else {
            activity.mDataBinding.tvTip.setText(R.string.pic_no_permission_tip);
            activity.mDataBinding.rvImage.setVisibility(View.GONE);
            activity.mDataBinding.tvTip.setVisibility(View.VISIBLE);
        }
    }
}
