/*
 * Captures the activity's flFrame as a bitmap in the background. On the result, it saves the
 * bitmap to the album as PNG and hands the file to SaveFileRunnable on a new thread. It then
 * dismisses the activity's progress dialog and shows a success toast. It holds the activity to
 * reach its binding, context and dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.main.task.SaveFileRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public class SaveBitmapCallback implements RxUtil.Callback<Bitmap> {
    public final AddBackgroundActivity activity;

    public SaveBitmapCallback(AddBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.flFrame);
        emitter.onNext(bitmap);
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            new Thread(new SaveFileRunnable(this,file)).start();
        }
        activity.alertDialog.dismiss();
        Toast.makeText(activity.mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
    }
}
