/*
 * Runs the camera screen for both the recognise and translate flows: it previews, takes a picture,
 * cycles the flash and can hand off to gallery picking. initView wires the camera, reads the
 * boolean "type" extra and then clicks one of the two mode tabs, so onClick sets
 * mShootTranslateType and which layout is shown. updateOnCameraOpened fills mFlashList and
 * installs a level-list icon whose level is the current Flash ordinal; clickFlash relies on both.
 * Listeners in other classes read mClickCrop and mShootTranslateType and trigger private methods
 * through the static accessors.
 */
package flc.ast.activity;

import app.ocr.CameraEventListener;
import app.ocr.CameraSizeFilter;
import app.ocr.FlashComparator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootBinding;

import task.GalleryPermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 拍照
 */
public class RecShootActivity extends BaseAc<ActivityShootBinding> {

    //是否点击裁剪
    private boolean mClickCrop = true;
    //是否为单个模式
    private boolean mSingleType = true;
    // 翻译方式
    private boolean mShootTranslateType;
    //可切换的闪光灯模式
    private List<Flash> mFlashList;

    /**
     * Advances the flash to the entry after the current one in mFlashList, wrapping to the first.
     * The current flash is read from the icon's level, not from the camera, so the level and the
     * camera flash have to be kept equal. It does nothing until updateOnCameraOpened has set the
     * list and the LevelListDrawable.
     */
    private void clickFlash() {
        if (mFlashList != null) {
            if (mFlashList.size() != 0) {
                Drawable drawable = mDataBinding.flash.getDrawable();
                if (drawable instanceof LevelListDrawable) {
                    LevelListDrawable levelListDrawable = (LevelListDrawable) drawable;

                    int level = levelListDrawable.getLevel();
                    Flash next = null;
                    // Finds the list position whose ordinal equals the level. With two entries, a
                    // level equal to the first entry's ordinal picks the second, and the second
                    // wraps back to index 0.
                    for (int i = 0; i < mFlashList.size(); i++) {
                        if (level == mFlashList.get(i).ordinal()) {
                            if (i < mFlashList.size() - 1) {
                                next = mFlashList.get(i + 1);
                            } else {
                                next = mFlashList.get(0);
                            }
                            break;
                        }
                    }
                    // When the level matches no entry, next stays null and neither the icon nor
                    // the camera changes.
                    if (next != null) {
                        levelListDrawable.setLevel(next.ordinal());
                        mDataBinding.cameraView.setFlash(next);
                    }
                }
            }
        }
    }

    /**
     * Tells the picker through its static fields which flow to continue with: 2 for translate, 1
     * for recognise. It marks the permission as already granted, then leaves this screen.
     */
    private void clickGallery() {
        if (mShootTranslateType) {
            ChoosePicActivity.sEnterType = 2;
        } else {
            ChoosePicActivity.sEnterType = 1;
        }
        ChoosePicActivity.sHasPermission = true;
        startActivity(ChoosePicActivity.class);
        onBackPressed();
    }

    private void clickTakePic() {
        // A second takePicture call while one is still in progress is ignored.
        if (mDataBinding.cameraView.isTakingPicture()) {
            return;
        }
        mDataBinding.cameraView.takePicture();
    }

    private void initCameraView() {
        // Binds the camera to this activity's lifecycle, so the CameraView library opens and
        // closes it with the screen.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(this);
        int height = DensityUtil.getHeight(this);

        // Caps the picture area at the screen's pixel count. For example, a 1080 x 2340 screen
        // allows sizes up to 2,527,200 pixels.
        SizeSelector maxArea = SizeSelectors.maxArea(width * height);
        SizeSelector ratioSelector = SizeSelectors.withFilter(new CameraSizeFilter(width, 1));
        // A picture size is accepted only if it passes both the area cap and the CameraSizeFilter
        // built from the screen width.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxArea, ratioSelector));

        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 1));
    }

    /**
     * Records single or multiple mode and colours the two tabs. colorOne always goes to tvShootOne
     * and colorTwo to tvShootMultiply, whichever view is passed as tvOne. tvOne gets the selected
     * background and tvTwo's background is cleared with resource 0.
     */
    private void singleOrMultiplyType(boolean single, String colorOne, String colorTwo, TextView tvOne, TextView tvTwo) {
        mSingleType = single;
        mDataBinding.tvShootOne.setTextColor(Color.parseColor(colorOne));
        mDataBinding.tvShootMultiply.setTextColor(Color.parseColor(colorTwo));
        tvOne.setBackgroundResource(R.drawable.scan_mode_selected);
        tvTwo.setBackgroundResource(0);
    }

    private void updateOnCameraOpened(CameraOptions options) {
        // Update the flashes we want to allow.
        List<Flash> flashList = new ArrayList<>(options.getSupportedFlash());
        // Keeps only OFF and ON. After a removal, i-- is needed because the following entry shifts
        // into slot i; without it that entry would be skipped.
        for (int i = 0; i < flashList.size(); i++) {
            Flash flash = flashList.get(i);
            if (flash != Flash.OFF && flash != Flash.ON) {
                flashList.remove(flash);
                i--;
            }
        }
        Collections.sort(flashList, new FlashComparator(1));
        // The filtered list must be stored before the icon is built, because clickFlash walks this
        // same list.
        mFlashList = flashList;

        LevelListDrawable drawable = new LevelListDrawable();
        for (Flash flash : flashList) {
            @DrawableRes int res = 0;
            switch (flash) {
                case ON:
                    res = R.drawable.scan_flash_on;
                    break;
                case OFF:
                    res = R.drawable.scan_flash_off;
                    break;
                default:
                    break;
            }

            if (res != 0) {
                // Each icon covers the single level range from ordinal to ordinal, so
                // setLevel(flash.ordinal()) selects exactly that flash's icon.
                drawable.addLevel(flash.ordinal(), flash.ordinal(), getDrawable(res));
            }
        }
        mDataBinding.flash.setImageDrawable(drawable);

        Flash flash = mDataBinding.cameraView.getFlash();
        // Any camera flash other than OFF or ON is forced to OFF, so the camera matches a mode in
        // mFlashList and the icon level is one that clickFlash can find.
        if (flash != Flash.OFF && flash != Flash.ON) {
            flash = Flash.OFF;
            mDataBinding.cameraView.setFlash(flash);
        }
        int index = flash.ordinal(); // which is also the level in the drawable.
        mDataBinding.flash.setImageLevel(index);
    }

    /**
     * Returns true only when the size's width equals the target exactly; the height is not
     * checked.
     */
    public static boolean matchesWidth(int mTargetWidth, Size size) {
        return size.getWidth() == mTargetWidth;
    }

    // Accessors for the camera and permission listeners
    public static boolean isClickCrop(RecShootActivity activity) {
        return activity.mClickCrop;
    }

    public static boolean isShootTranslateType(RecShootActivity activity) {
        return activity.mShootTranslateType;
    }

    /**
     * Lets an outside listener run the private clickGallery on this instance.
     */
    public static void callClickGallery(RecShootActivity activity) {
        activity.clickGallery();
    }

    public static void callUpdateOnCameraOpened(RecShootActivity activity, CameraOptions options) {
        activity.updateOnCameraOpened(options);
    }

    /**
     * The boolean is stored under "type"; initView reads it back with false as the default,
     * meaning recognise mode.
     */
    public static void start(Context context, boolean shootType) {
        Intent intent = IntentUtil.getIntent(context, RecShootActivity.class);
        intent.putExtra("type", shootType);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initView() {
        initCameraView();

        mShootTranslateType = getIntent().getBooleanExtra("type", false);
        mDataBinding.recBack.setOnClickListener(this);
        mDataBinding.flash.setOnClickListener(this);
        mDataBinding.recShoot.setOnClickListener(this);
        mDataBinding.imgUpload.setOnClickListener(this);
        mDataBinding.tvShootOne.setOnClickListener(this);
        mDataBinding.tvShootMultiply.setOnClickListener(this);
        mDataBinding.recWordOne.setOnClickListener(this);
        mDataBinding.recImgOne.setOnClickListener(this);
        mDataBinding.chooseText.setOnClickListener(this);
        // performClick sends the initial mode through onClick, which sets both the layout
        // visibility and mShootTranslateType.
        if (mShootTranslateType) {
            mDataBinding.recWordOne.performClick();
        } else {
            mDataBinding.recImgOne.performClick();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // rec_shoot has no case in onClick, so it reaches super.onClick and is handled here. The
        // waiting dialog is shown before the capture starts.
        switch (v.getId()) {
            case R.id.rec_shoot:
                showDialog(getString(R.string.taking_picture));
                clickTakePic();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick after the previous one are dropped.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.flash:
                    clickFlash();
                    break;
                case R.id.rec_back:
                    onBackPressed();
                    break;
                case R.id.tv_shoot_one:
                    singleOrMultiplyType(true, "#171717", "#ffffff", mDataBinding.tvShootOne, mDataBinding.tvShootMultiply);
                    break;
                case R.id.tv_shoot_multiply:
                    singleOrMultiplyType(false, "#ffffff", "#171717", mDataBinding.tvShootMultiply, mDataBinding.tvShootOne);
                    break;
                // The recognise tab shows recognizeLayout and clears translate mode; the
                // rec_word_one case below does the reverse.
                case R.id.rec_img_one:
                    mDataBinding.recognizeLayout.setVisibility(View.VISIBLE);
                    mDataBinding.translateLayout.setVisibility(View.GONE);
                    mShootTranslateType = false;
                    break;
                case R.id.rec_word_one:
                    mDataBinding.recognizeLayout.setVisibility(View.GONE);
                    mDataBinding.translateLayout.setVisibility(View.VISIBLE);
                    mShootTranslateType = true;
                    break;
                case R.id.img_upload:
                    // The gallery is opened only through GalleryPermissionListener once this
                    // permission request finishes, not directly from here.
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                            .reqPermissionDesc(getString(R.string.perm_gallery))
                            .callback(new GalleryPermissionListener(this))
                            .request();
                    break;
                case R.id.choose_text:
                    // Toggles crop: the view is selected when mClickCrop is false, so "selected"
                    // means cropping is on (the picture goes to the crop screen first).
                    if (mClickCrop) {
                        mClickCrop = false;
                        mDataBinding.chooseText.setSelected(true);
                    } else {
                        mClickCrop = true;
                        mDataBinding.chooseText.setSelected(false);
                    }
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

}
