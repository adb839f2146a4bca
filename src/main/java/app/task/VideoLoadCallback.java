/*
 * Finds media with ImageFinder, using code 2, in the background. On delivery it toggles the list
 * and the no-data text, always hands the result to the video adapter, and closes the dialog after
 * 500 ms.
 */
package app.task;

import android.view.View;

import app.ads.ImageFinder;

import flc.ast.R;
import flc.ast.activity.VideoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class VideoLoadCallback implements RxUtil.Callback {
    public final VideoActivity activity;

    public VideoLoadCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void accept(Object obj) {
        VideoActivity videoActivity = this.activity;
        List list = (List) obj;
        // A null or empty result shows the no-data text and hides the list.
        if (list == null || list.size() == 0) {
            videoActivity.mDataBinding.rvList.setVisibility(View.GONE);
            videoActivity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            videoActivity.mDataBinding.tvNoData.setText(R.string.no_data);
        } else {
            videoActivity.mDataBinding.rvList.setVisibility(View.VISIBLE);
            videoActivity.mDataBinding.tvNoData.setVisibility(View.GONE);
        }
        // setList is called on both paths without a null check, so the adapter must exist before
        // results arrive, and an empty result clears old rows.
        VideoActivity.getVideoAdapter(videoActivity).setList(list);
        videoActivity.dismissDialog(500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(ImageFinder.findMedia(activity.mContext, 2));
    }
}
