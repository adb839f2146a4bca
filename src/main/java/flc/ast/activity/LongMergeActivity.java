/*
 * Joins several images into one long picture and saves the result. Most of the work happens in
 * BasePinChangTuActivity, which supplies isVertical, doPinTu and the result bitmap mRetBmp, and
 * this class gives it the view to draw into. The direction button flips between vertical and
 * horizontal joining and rebuilds the result. Save runs on a plain thread: it writes mRetBmp to
 * the album as PNG, then copies that file under a name built from the current minute into the
 * app's appSaveFile folder. The outcome goes back to the UI thread through handler.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import core.common.app.helpers.ColorListUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;

import csxm.jyszj.sjfsvff.R;

import flc.ast.databinding.ActivityLongMergeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StatusBarUtils;

public class LongMergeActivity extends BasePinChangTuActivity<ActivityLongMergeBinding> {

    public Dialog alertDialog;

    /**
     * A message with what == 0 shows the progress dialog and any other value hides it. The save
     * code below uses handler.post instead, and posted runnables run in place of handleMessage.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    };


    @Override
    public int onCreate() {
        return R.layout.activity_long_merge;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.longContainer);

        mDataBinding.itemTopPart.tvTitle.setText("长图拼接");

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.tvConfirm.setText("保存");

        mDataBinding.mosaicDirectionImage.setOnClickListener(this);
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivLongImageMosaicDirection:
                // The icon is switched before isVertical changes, so it shows the layout chosen by
                // this press. doPinTu then rebuilds mRetBmp in the new direction.
                if (isVertical) {
                    mDataBinding.mosaicDirectionImage.setImageResource(R.drawable.aashu);
                    isVertical = false;
                } else {
                    mDataBinding.mosaicDirectionImage.setImageResource(R.drawable.aaheng);
                    isVertical = true;
                }
                doPinTu(isVertical);
                break;
            case R.id.ivConfirm:
                alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                alertDialog.show();
                // Saving and copying touch the disk, so they run off the UI thread. Every outcome
                // that touches the dialog or shows a toast goes through handler.post.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Date date = new Date();
                        // The stamp has minute precision, so every save made within the same
                        // minute shares one prefix and needs the numbering below.
                        String format = TimeUtils.date2String(date, "yyyyMMddHHmm");
                        File savedFile = ImageUtils.save2Album(mRetBmp, Bitmap.CompressFormat.PNG);
                        // A failed album save leaves savePath null, which leads to the failure
                        // toast in the final else branch.
                        String savePath = savedFile == null ? null : savedFile.getPath();
                        if (savePath != null) {
                            if (FileUtils.createOrExistsDir(PathUtils.getFilesPathExternalFirst() + "/appSaveFile")) {
                                List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appSaveFile");
                                String saveFileName;
                                // With an empty folder the name is simply the stamp plus ".png".
                                // The filter below reuses that name when no existing file contains
                                // the stamp.
                                if (files.size() == 0) {
                                    saveFileName = format + ".png";
                                } else {
                                    List<String> filterNameList = new ArrayList<>();
                                    for (File file : files) {
                                        if (file.getName().contains(format)) {
                                            filterNameList.add(file.getName());
                                        }
                                    }
                                    if (filterNameList.size() == 0) {
                                        saveFileName = format + ".png";
                                    } else {
                                        int num;
                                        // Takes the element ColorListUtil.getElement returns for
                                        // index -1. If it has a dash, the text between the dash
                                        // and the dot is parsed and increased by one: for
                                        // "S-2.png" that gives 3, so the new name is "S-3.png".
                                        if (ColorListUtil.getElement(filterNameList, -1).contains("-")) {
                                            String str1 = ColorListUtil.getElement(filterNameList, -1).substring(ColorListUtil.getElement(filterNameList, -1).indexOf("-") + 1,
                                                    ColorListUtil.getElement(filterNameList, -1).indexOf("."));
                                            num = Integer.parseInt(str1) + 1;
                                        } else {
                                            // Without a dash the number is the count of matches
                                            // plus one: a single match "S.png" gives num 2 and the
                                            // name "S-2.png".
                                            num = filterNameList.size() + 1;
                                        }
                                        saveFileName = format + "-" + num + ".png";
                                    }
                                }
                                // FileUtil.generateFilePathByName builds the copy's destination
                                // from the folder name and the chosen file name.
                                String targetPath = FileUtil.generateFilePathByName("/appSaveFile", saveFileName);
                                try {
                                    FileUtils.copy(savePath, targetPath);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            alertDialog.dismiss();
                                            Toast.makeText(mContext, "图片保存成功！", Toast.LENGTH_SHORT).show();
                                            // The activity closes only on success. On failure it
                                            // stays open so the user can try again.
                                            finish();
                                        }
                                    });
                                } catch (Exception e) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            alertDialog.dismiss();
                                            Toast.makeText(mContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    alertDialog.dismiss();
                                    Toast.makeText(mContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }).start();
                break;
        }
    }

    @NonNull
    @Override
    public SubsamplingScaleImageView getScaleImageView() {
        // Gives the base class the view it shows the joined image in.
        return mDataBinding.scaleImageView;
    }

}
