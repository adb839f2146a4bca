/*
 * Holds final typed references to the capture screen's twelve views, including the camera preview,
 * each set once from the constructor arguments in declaration order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * The capture screen's views: the camera, flash, back, gallery, the two mode layouts, the shutter,
 * single/multiple, the mode tabs and the crop switch.
 */
public abstract class ActivityShootBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;
  @NonNull
  public final ImageView flash;
  @NonNull
  public final ImageView imgUpload;
  @NonNull
  public final ImageView recBack;
  @NonNull
  public final RelativeLayout recognizeLayout;
  @NonNull
  public final RelativeLayout translateLayout;
  @NonNull
  public final TextView chooseText;
  @NonNull
  public final TextView recImgOne;
  @NonNull
  public final TextView recShoot;
  @NonNull
  public final TextView recWordOne;
  @NonNull
  public final TextView tvShootMultiply;
  @NonNull
  public final TextView tvShootOne;

  /**
   * Three ImageViews, two RelativeLayouts and six TextViews follow one another by type, so
   * swapping two of the same type would compile and put the wrong view in a field.
   */
  public ActivityShootBinding(DataBindingComponent _bindingComponent, View _root,
      CameraView cameraView, ImageView flash, ImageView imgUpload, ImageView recBack,
      RelativeLayout recognizeLayout, RelativeLayout translateLayout, TextView chooseText,
      TextView recImgOne, TextView recShoot, TextView recWordOne, TextView tvShootMultiply,
      TextView tvShootOne) {
    // 0 observed fields means no observable data drives these views.
    super(_bindingComponent, _root, 0);
    this.cameraView = cameraView;
    this.flash = flash;
    this.imgUpload = imgUpload;
    this.recBack = recBack;
    this.recognizeLayout = recognizeLayout;
    this.translateLayout = translateLayout;
    this.chooseText = chooseText;
    this.recImgOne = recImgOne;
    this.recShoot = recShoot;
    this.recWordOne = recWordOne;
    this.tvShootMultiply = tvShootMultiply;
    this.tvShootOne = tvShootOne;
  }
}
