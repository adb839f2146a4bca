/*
 * Finds pictures with ImageFinder.findMedia in doBackground. accept switches between the list and
 * the no-data text, hands the result to PictureActivity's adapter, and then calls dismissDialog.
 */
package app.task;

import android.view.View;

import java.util.List;

import app.ads.ImageFinder;
import flc.ast.R;
import flc.ast.activity.PictureActivity;
import flc.ast.databinding.ActivityPictureBinding;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's pictures in the background and shows the list or the empty-state text.
 */
public final class LoadPhotosTask implements RxUtil.Callback {
    public final PictureActivity activity;

    public LoadPhotosTask(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageFinder.findMedia(activity.mContext, 1));
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        ActivityPictureBinding binding = activity.mDataBinding;
        // A null result counts as empty, like a size-0 list: rvList goes GONE and tvNoData
        // VISIBLE. One picture or more gives the reverse.
        boolean empty = list == null || list.size() == 0;
        binding.rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvNoData.setText(R.string.no_data);
        PictureActivity.getPicAdapter(activity).setList(list);
        activity.dismissDialog(500L);
    }
}
