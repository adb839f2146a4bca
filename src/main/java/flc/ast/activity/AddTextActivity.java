/*
 * Lets the user type text over a chosen picture, pick the text colour and save the composed image.
 * initView loads the picture at selectPicUrl in the background, binds the edit field to
 * txtStickerView and mirrors every text change into it. initData fills the colour list and applies
 * the first colour. On confirm, the sticker's help box is hidden and flEditPicture is captured
 * after a short delay. The capture is saved to the album and copied under a minute-stamped name
 * into an appSaveFile folder before the activity closes.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;

import core.common.app.helpers.ColorListUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jyszj.sjfsvff.R;

import data.app.bean.ColorBean;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityAddTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class AddTextActivity extends BaseAc<ActivityAddTextBinding> {
    /**
     * Static, so it must be set before this activity starts; initView decodes it once.
     */
    public static String selectPicUrl;
    public ColorAdapter colorAdapter;
    public List<ColorBean> mColorBeanList;
    /**
     * Never assigned in initView, so it starts at the int default 0, which matches the first
     * colour because that one is added checked.
     */
    public int mCurrent;
    public Dialog alertDialog;

    /**
     * Holds only the loaded source picture; the saved image is captured from the layout, not from
     * this bitmap.
     */
    public Bitmap tmpBitmap;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A what of 0 shows the dialog only when hidden; any other value dismisses it only
            // when shown.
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
        return R.layout.activity_add_text;
    }

    @Override
    public void initData() {

        mDataBinding.rvText.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvText.setAdapter(colorAdapter);
        // Must run after initView allocates mColorBeanList and before setList, so the adapter
        // receives the filled list; item 0 read below is the colour added checked.
        getTextColorData();
        colorAdapter.setList(mColorBeanList);
        colorAdapter.setOnItemClickListener(this);
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(0).color));

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Only the old and new entries flip their checked flag, so one colour stays marked as long
        // as mCurrent tracks the last pick.
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).color));
        colorAdapter.getItem(mCurrent).checked = false;
        colorAdapter.getItem(position).checked = true;
        mCurrent = position;
        colorAdapter.notifyDataSetChanged();
    }


    private void getTextColorData() {
        ColorListUtil.addColor("#000000", true, mColorBeanList);
        ColorListUtil.addColor("#FFFFFF", false, mColorBeanList);
        ColorListUtil.addColor("#FFB1B1", false, mColorBeanList);
        ColorListUtil.addColor("#FAE78C", false, mColorBeanList);
        ColorListUtil.addColor("#8DDB4B", false, mColorBeanList);
        ColorListUtil.addColor("#1F6AF8", false, mColorBeanList);
        ColorListUtil.addColor("#884AEB", false, mColorBeanList);
        ColorListUtil.addColor("#7C7C7C", false, mColorBeanList);
        ColorListUtil.addColor("#F65276", false, mColorBeanList);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.addTextContainer);
        mColorBeanList = new ArrayList<>();
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.tvTitle.setText("文字");
        mDataBinding.itemTopPart.tvConfirm.setText("保存");

        // Links the sticker to the edit field; the text itself is pushed separately by the watcher
        // below.
        mDataBinding.txtStickerView.setEditText(mDataBinding.etAddText);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                // Only a non-null decode replaces the preview and tmpBitmap.
                if (bitmap != null) {
                    tmpBitmap = bitmap;
                    mDataBinding.ivTextImage.setImageBitmap(tmpBitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.getBitmap(selectPicUrl));
            }
        });

        mDataBinding.etAddText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed, so a field holding only spaces shows
                // empty text on the sticker.
                String content = s.toString().trim();
                mDataBinding.txtStickerView.setText(content);

            }
        });

        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                alertDialog = new AlertDialog.Builder(mContext)
                        .setMessage("正在操作，请稍等...")
                        .setCancelable(false)
                        .create();
                alertDialog.show();
                // Hiding the help box keeps it out of the capture; the 50 ms delay below gives the
                // view a chance to redraw without it before view2Bitmap runs.
                mDataBinding.txtStickerView.setShowHelpBox(false);
                mDataBinding.txtStickerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        RxUtil.create(new RxUtil.Callback<Bitmap>() {
                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                // Renders the whole edit area, picture plus text, into a bitmap at
                                // its current on-screen size.
                                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flEditPicture);
                                emitter.onNext(bitmap);
                            }

                            @Override
                            public void accept(Bitmap bitmap) {

                                // A null result from save2Album means the album write failed,
                                // which is handled just below.
                                File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);

                                // The stamp only goes down to the minute, so several saves in the
                                // same minute share it and need the suffix logic.
                                String dataFormatTitle = TimeUtils.date2String(new Date(), "yyyyMMddHHmm");
                                if (file == null) {
                                    alertDialog.dismiss();
                                    Toast.makeText(mContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String filePath = file.getPath();
                                if (filePath != null) {
                                    // The copy happens only if the folder exists or can be
                                    // created.
                                    if (FileUtils.createOrExistsDir(PathUtils.getFilesPathExternalFirst() + "/appSaveFile")) {
                                        List<File> list = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appSaveFile");
                                        // Name the copy after the current minute, adding a sequence suffix when that name is taken
                                        String fileName = "";
                                        if (list.size() == 0) {
                                            fileName = dataFormatTitle + ".png";
                                        } else {
                                            List<String> listName = new ArrayList<>();
                                            for (File f : list) {
                                                // Any name that contains the stamp counts, whether
                                                // it is the bare name or a suffixed one.
                                                if (f.getName().contains(dataFormatTitle)) {
                                                    listName.add(f.getName());
                                                }
                                            }
                                            if (listName.size() == 0) {
                                                fileName = dataFormatTitle + ".png";
                                            } else {
                                                int sequence = 0;
                                                // The sequence comes from whichever name
                                                // getElement(listName, -1) returns, so it follows
                                                // the order that listFilesInDir yields. If that name
                                                // has a suffix, the digits between its first '-' and
                                                // first '.' are incremented, e.g. '<stamp>-2.png'
                                                // gives '<stamp>-3.png'.
                                                if (((String) ColorListUtil.getElement(listName, -1)).contains("-")) {
                                                    sequence = Integer.parseInt(((String) ColorListUtil.getElement(listName, -1))
                                                            .substring(((String) ColorListUtil.getElement(listName, -1)).indexOf("-") + 1, ((String) ColorListUtil.getElement(listName, -1)).indexOf("."))) + 1;
                                                    fileName = dataFormatTitle + "-" + sequence + ".png";
                                                } else {
                                                    // When that name has no suffix, the count of
                                                    // matching files plus one is used, e.g. only
                                                    // '<stamp>.png' present gives '<stamp>-2.png'.
                                                    sequence = listName.size() + 1;
                                                    fileName = dataFormatTitle + "-" + sequence + ".png";
                                                }
                                            }
                                        }
                                        // Builds the destination path from the folder name and the
                                        // chosen file name via FileUtil.
                                        String copySaveFile = FileUtil.generateFilePathByName("/appSaveFile", fileName);
                                        try {
                                            // On success the dialog closes and the activity
                                            // finishes; on a failed copy the dialog closes and the
                                            // activity stays open.
                                            FileUtils.copy(filePath, copySaveFile);
                                            alertDialog.dismiss();
                                            Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } catch (Exception e) {
                                            alertDialog.dismiss();
                                            Toast.makeText(mContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                }

                            }
                        });
                    }
                }, 50);
                break;
            default:
                break;
        }
    }


}
