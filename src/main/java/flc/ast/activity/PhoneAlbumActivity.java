/*
 * Shows the device's photos in a three-column grid and lets the user browse them, delete them, or
 * pick pictures for another screen. Photos load off the main thread in initData and fill
 * selectMediaEntityList, which backs the grid adapter. The static enterType must be set before the
 * activity starts, because initView and both click handlers read it to choose a mode. Type 2
 * browses and, after tapping confirm, multi-selects for deletion; type 1 collects up to ten
 * pictures for a long merge; types 3 to 9 pick one picture and pass its path through a static
 * field of the target activity; type 10 picks one and appends a record to a list kept in SPUtil.
 * Picks are mirrored in selectPhotoBeanList (the thumbnail strip), in choosePath and mCurrent, and
 * for type 1 in the static MediaSelection.selectedList, which onDestroy clears.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import media.picker.core.util.MediaLoader;
import media.picker.core.util.MediaSelection;
import media.picker.core.config.MediaKinds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean2;
import album.data.bean.PhotoBean;

import flc.ast.BaseAc;
import flc.ast.adapter.ChooseChildAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.databinding.ActivityPhoneAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class PhoneAlbumActivity extends BaseAc<ActivityPhoneAlbumBinding> {
    /**
     * Every photo from the last load. Index loops below use this list's size together with
     * phoneAlbumAdapter.getItem, so they rely on the adapter holding the same entries in the same
     * order after setList.
     */
    public List<SelectMediaEntity> selectMediaEntityList;
    //flag: true为选择模式
    public boolean flag;
    public PhoneAlbumAdapter phoneAlbumAdapter;
    /**
     * Created only in initView's picking branch, so the strip handlers below run only in those
     * modes.
     */
    public ChooseChildAdapter chooseChildAdapter;
    /**
     * Backs the horizontal strip of chosen thumbnails; entries are matched to grid items by path,
     * not by index.
     */
    public List<PhotoBean> selectPhotoBeanList;
    /**
     * Static, so it keeps its value between launches until a caller sets it again.
     */
    public static int enterType;
    /**
     * Path of the single picked picture for types 3 to 10; null means nothing is picked, and the
     * confirm branches refuse to continue in that case.
     */
    public String choosePath;
    /**
     * Type 2 only: true means the next confirm tap enters selection mode, false means it cancels
     * it.
     */
    public boolean isClickChoose;
    public Dialog mDialogDelete;
    /**
     * Decides what the next select-all tap does: true checks every photo, false unchecks them.
     * Each tap flips it.
     */
    public boolean isSelectAll;
    public boolean hasCheck;
    /**
     * Grid index of the single pick; type 10 uses it to uncheck the previous pick and to build the
     * stored record. It starts at 0.
     */
    public int mCurrent;
    /**
     * Scratch list rebuilt from preferences on every type 10 confirm, then written back.
     */
    public List<FileBean2> mFileBean;

    @Override
    public int onCreate() {
        return R.layout.activity_phone_album;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        selectMediaEntityList = new ArrayList<>();
        selectPhotoBeanList = new ArrayList<>();
        flag = false;
        hasCheck = false;
        mCurrent = 0;
        isClickChoose = true;
        isSelectAll = false;
        mFileBean = new ArrayList<>();
        // Three pictures per row in the grid.
        mDataBinding.rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        phoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.rvPhotoList.setAdapter(phoneAlbumAdapter);
        phoneAlbumAdapter.showCheck = flag;
        // The activity is both the item and the child-click listener; onItemClickCallback tells
        // them apart by the clicked view's id.
        phoneAlbumAdapter.setOnItemClickListener(this);
        phoneAlbumAdapter.addChildClickViewIds(R.id.ivSelector);
        phoneAlbumAdapter.setOnItemChildClickListener(this);
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneAlbumActivity.this.onBackPressed();
            }
        });
        mDataBinding.includeTitle.tvTitle.setText("手机相册");
        mDataBinding.includeTitle.tvConfirm.setText("选择");
        mDataBinding.rvPhotoList.setBackgroundColor(Color.parseColor("#F2F8FC"));
        mDataBinding.llChooseContainer.setVisibility(View.GONE);
        // Every picking mode starts in selection mode, with check marks and the strip already
        // visible; type 2 instead stays in browse mode until confirm is tapped.
        if (enterType == 1 || enterType == 3 || enterType == 4 || enterType == 5 || enterType == 6 || enterType == 7 || enterType == 8 || enterType == 9 || enterType == 4 || enterType == 10) {
            mDataBinding.includeTitle.tvConfirm.setText("确定");
            mDataBinding.includeTitle.tvTitle.setText("选择图片");
            flag = true;
            mDataBinding.rvPhotoList.setBackgroundResource(R.drawable.aadi);
            phoneAlbumAdapter.showCheck = flag;
            mDataBinding.llChooseContainer.setVisibility(View.VISIBLE);
            mDataBinding.rvChooseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            chooseChildAdapter = new ChooseChildAdapter();
            mDataBinding.rvChooseList.setAdapter(chooseChildAdapter);
            chooseChildAdapter.addChildClickViewIds(R.id.ivChildDelete);
            chooseChildAdapter.setOnItemChildClickListener(this);
            // setNewInstance makes the adapter use selectPhotoBeanList itself, so the click
            // handlers only add or remove entries and call notifyDataSetChanged to update the
            // strip.
            chooseChildAdapter.setNewInstance(selectPhotoBeanList);
        }
        // Single-picture modes get a tip limiting the pick to one photo.
        if (enterType == 3 || enterType == 5 || enterType == 6 || enterType == 7 || enterType == 8 || enterType == 9 || enterType == 4) {
            mDataBinding.tvChooseTips.setText("最多只能选择一张照片");
        }
        // Type 10 keeps the strip hidden even though its adapter was set up; the pick shows only
        // as a check mark in the grid.
        if (enterType == 10) {
            mDataBinding.llChooseContainer.setVisibility(View.GONE);
        }
        // The confirm, select-all and delete buttons all go to onClickCallback.
        mDataBinding.includeTitle.ivConfirm.setOnClickListener(this);
        mDataBinding.ivSelectAll.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Loads on a background thread and handles the result in accept. It is also called after
        // deletion to reload from the media store.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = MediaLoader.load(mContext, MediaKinds.MediaType.PHOTO);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result hides the grid and shows the no-data view; selectMediaEntityList
                // keeps its old contents in that branch.
                if (list.size() != 0) {
                    selectMediaEntityList.clear();
                    selectMediaEntityList.addAll(list);
                    mDataBinding.rvPhotoList.setVisibility(View.VISIBLE);
                    // setList replaces the adapter's data with the fresh list before the grid is
                    // redrawn.
                    phoneAlbumAdapter.setList(selectMediaEntityList);
                    mDataBinding.llNoData.setVisibility(View.GONE);
                    phoneAlbumAdapter.notifyDataSetChanged();
                } else {
                    mDataBinding.rvPhotoList.setVisibility(View.GONE);
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                //type=2
                if (enterType == 2) {
                    // Selection mode can only be entered when at least one photo is loaded;
                    // otherwise a toast explains why.
                    if (selectMediaEntityList != null && selectMediaEntityList.size() != 0) {
                        if (isClickChoose) {//如果是选择模式
                            mDataBinding.includeTitle.tvConfirm.setText("取消");
                            mDataBinding.llBottomEdit.setVisibility(View.VISIBLE);
                            flag = true;
                            isClickChoose = false;
                        } else {
                            //如果是取消模式
                            mDataBinding.includeTitle.tvConfirm.setText("选择");
                            mDataBinding.llBottomEdit.setVisibility(View.GONE);
                            flag = false;
                            isClickChoose = true;
                            // Leaving selection mode clears every check, so re-entering it starts
                            // with nothing selected.
                            for (int i = 0; i < selectMediaEntityList.size(); i++) {
                                phoneAlbumAdapter.getItem(i).setChecked(false);
                            }
                        }
                        // The adapter reads showCheck when it binds items, so the full refresh
                        // redraws every cell with or without its check mark.
                        phoneAlbumAdapter.showCheck = flag;
                        phoneAlbumAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "当前没有图片无法进行操作", Toast.LENGTH_SHORT).show();
                    }

                } else if (enterType == 1) {
                    ArrayList<String> selectImg = new ArrayList<>();
                    // Type 1 reads the shared MediaSelection.selectedList, which the item handler
                    // fills, rather than the strip list.
                    for (SelectMediaEntity mediaEntity : MediaSelection.selectedList) {
                        selectImg.add(mediaEntity.getPath());
                    }
                    // At least two pictures are needed: with one pick the split_tips1 toast shows,
                    // and with two or more LongMergeActivity opens with every path.
                    if (selectImg.size() >= 2) {
                        BasePinChangTuActivity.start(mContext, LongMergeActivity.class, selectImg, true);
                    } else {
                        Toast.makeText(mContext, getString(R.string.split_tips1), Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 3) {
                    //贴图
                    if (choosePath != null) {
                        // The picked path is handed over through the target's static field before
                        // it starts, so the target can read it when it is created.
                        StickerActivity.stickerPath = choosePath;
                        startActivity(new Intent(mContext, StickerActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 4) {
                    //添加文字
                    if (choosePath != null) {
                        AddTextActivity.selectPicUrl = choosePath;
                        startActivity(new Intent(mContext, AddTextActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 5) {
                    //滤镜
                    if (choosePath != null) {
                        FilterActivity.enhancePath = choosePath;
                        startActivity(new Intent(mContext, FilterActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 6) {
                    //九宫格
                    if (choosePath != null) {
                        NineGridActivity.ninePath = choosePath;
                        startActivity(new Intent(mContext, NineGridActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 7) {
                    //裁剪移动
                    if (choosePath != null) {
                        TailorActivity.tailorPath = choosePath;
                        startActivity(new Intent(mContext, TailorActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 8) {
                    //加背景
                    if (choosePath != null) {
                        AddBackgroundActivity.framePath = choosePath;
                        startActivity(new Intent(mContext, AddBackgroundActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 9) {
                    //涂鸦
                    if (choosePath != null) {
                        GraffitiActivity.graffitiPath = choosePath;
                        startActivity(new Intent(mContext, GraffitiActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 4) {
                    //添加文字
                    if (choosePath != null) {
                        AddTextActivity.selectPicUrl = choosePath;
                        startActivity(new Intent(mContext, AddTextActivity.class));
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (enterType == 10) {
                    if (choosePath != null) {
                        // Type 10 appends the pick to the stored list: for example, with three
                        // records already saved, four are written back.
                        mFileBean.clear();
                        List<FileBean2> snapList = SPUtil.getObject(mContext, new TypeToken<List<FileBean2>>() {
                        }.getType());
                        if (snapList != null && snapList.size() != 0) {
                            mFileBean.addAll(snapList);
                        }
                        // Built from the item at mCurrent, which the item handler sets together
                        // with choosePath, so the record describes the picked photo and is stamped
                        // with the current time.
                        mFileBean.add(new FileBean2(phoneAlbumAdapter.getItem(mCurrent).getMediaName(), phoneAlbumAdapter.getItem(mCurrent).getPath(), FileUtils.getSize(phoneAlbumAdapter.getItem(mCurrent).getPath()), TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd HH:mm:ss"), false));
                        SPUtil.putObject(mContext, mFileBean, new TypeToken<List<FileBean2>>() {
                        }.getType());
                        // RESULT_OK tells the caller that a new record was saved before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(mContext, "请先选择图片后再进行操作", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ivSelectAll:
                //默认false是取消全选
                if (isSelectAll) {
                    mDataBinding.ivSelectAll.setSelected(true);
                    for (int i = 0; i < selectMediaEntityList.size(); i++) {
                        phoneAlbumAdapter.getItem(i).setChecked(true);
                    }
                    isSelectAll = false;
                } else {
                    mDataBinding.ivSelectAll.setSelected(false);
                    for (int i = 0; i < selectMediaEntityList.size(); i++) {
                        phoneAlbumAdapter.getItem(i).setChecked(false);
                    }
                    isSelectAll = true;

                }
                phoneAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.ivDelete:
                // Reset before scanning, so a check left from an earlier tap cannot open the
                // dialog once every photo is unchecked.
                hasCheck = false;
                for (int i = 0; i < selectMediaEntityList.size(); i++) {
                    if (selectMediaEntityList.get(i).isChecked()) {
                        hasCheck = true;
                    }
                }
                if (hasCheck) {
                    // The dialog's own buttons come back to this method as ivDeleteCancel and
                    // ivDeleteConfirm.
                    showDeleteDialog();
                } else {
                    Toast.makeText(mContext, "请先选择后再进行操作", Toast.LENGTH_SHORT).show();
                }
                break;
            //删除弹框取消
            case R.id.ivDeleteCancel:
                // mDialogDelete is created only in showDeleteDialog, which only the delete branch
                // calls, so it exists whenever its buttons are clicked.
                mDialogDelete.dismiss();
                break;
            //删除弹框确定
            case R.id.ivDeleteConfirm:
                // Stays true only if every checked photo was really removed; a single failure
                // changes the toast.
                boolean allDeleted = true;
                for (int i = 0; i < selectMediaEntityList.size(); i++) {
                    // Walks the list by index while removing from it; the i-- after each removal
                    // keeps the element that shifts into slot i from being skipped. Each checked
                    // entry's content URI is deleted through the ContentResolver, and only entries
                    // whose deletion succeeds leave the list.
                    if (selectMediaEntityList.get(i).isChecked()) {
                        int deleted;
                        try {
                            // Deletes by the entry's content URI. A SecurityException, thrown when
                            // the app may not remove that item, counts as a failed deletion.
                            deleted = mContext.getContentResolver().delete(Uri.parse(selectMediaEntityList.get(i).getUri()), null, null);
                        } catch (SecurityException e) {
                            deleted = 0;
                        }
                        if (deleted > 0) {
                            selectMediaEntityList.remove(i);
                            i--;
                        } else {
                            allDeleted = false;
                        }
                    }
                }
                mDialogDelete.dismiss();
                Toast.makeText(mContext, allDeleted ? "图片删除成功" : "部分图片删除失败", Toast.LENGTH_SHORT).show();
                // Reloads from the media store so the grid matches what is actually left on the
                // device.
                initData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        switch (view.getId()) {
            //删除已选图片
            case R.id.ivChildDelete:
                // Here i is the strip position of the tapped delete icon; the grid item with the
                // same path is unchecked, removed from the shared selection, and choosePath is
                // cleared.
                for (int j = 0; j < selectMediaEntityList.size(); j++) {
                    if (chooseChildAdapter.getItem(i).path.equals(phoneAlbumAdapter.getItem(j).getPath())) {
                        phoneAlbumAdapter.getItem(j).setChecked(false);
                        MediaSelection.selectedList.remove(phoneAlbumAdapter.getItem(j));
                        choosePath = null;
                    }
                }
                // The strip entry is removed only after the scan, because the scan reads it by
                // position i.
                selectPhotoBeanList.remove(i);
                phoneAlbumAdapter.notifyDataSetChanged();
                chooseChildAdapter.notifyDataSetChanged();
                break;
            //图片主界面
            default:
                // In browse mode a tap opens the full-size view, passing the path through a static
                // field.
                if (!flag) {
                    DetailPicActivity.sPhotoPath = phoneAlbumAdapter.getItem(i).getPath();
                    startActivity(new Intent(mContext, DetailPicActivity.class));
                } else {
                    if (enterType == 2) {
                        //type=2多选已否选中作为条件
                        phoneAlbumAdapter.getItem(i).setChecked(!phoneAlbumAdapter.getItem(i).isChecked());
                        phoneAlbumAdapter.notifyDataSetChanged();
                    } else if (enterType == 1 || enterType == 3 || enterType == 5 || enterType == 6 || enterType == 7 || enterType == 8 || enterType == 9 || enterType == 4) {

                        // Tapping a checked photo unchecks it and drops the strip entry with the
                        // same path.
                        if (phoneAlbumAdapter.getItem(i).isChecked()) {
                            phoneAlbumAdapter.getItem(i).setChecked(false);
                            phoneAlbumAdapter.notifyDataSetChanged();
                            for (int j = 0; j < selectPhotoBeanList.size(); j++) {
                                if (phoneAlbumAdapter.getItem(i).getPath().equals(selectPhotoBeanList.get(j).path)) {
                                    selectPhotoBeanList.remove(j);
                                    choosePath = null;
                                    MediaSelection.selectedList.remove(phoneAlbumAdapter.getItem(i));
                                    chooseChildAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (enterType == 1) {
                                // Type 1 accepts a new pick only while fewer than ten are chosen:
                                // with nine in the strip, 9 + 1 <= 10 passes; with ten, the toast
                                // shows.
                                if ((selectPhotoBeanList.size() + 1 <= 10)) {
                                    phoneAlbumAdapter.getItem(i).setChecked(true);
                                    selectPhotoBeanList.add(new PhotoBean(phoneAlbumAdapter.getItem(i).getPath(), false));
                                    MediaSelection.selectedList.add(phoneAlbumAdapter.getItem(i));


                                    phoneAlbumAdapter.notifyDataSetChanged();
                                    chooseChildAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(mContext, "最多可选择10张图片", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Single-picture modes accept a pick only while the strip is empty
                                // (0 + 1 <= 1), so the current pick must be removed before another
                                // one can be made.
                                if ((selectPhotoBeanList.size() + 1 <= 1)) {
                                    choosePath = phoneAlbumAdapter.getItem(i).getPath();
                                    mCurrent = i;
                                    phoneAlbumAdapter.getItem(i).setChecked(true);
                                    selectPhotoBeanList.add(new PhotoBean(phoneAlbumAdapter.getItem(i).getPath(), false));
                                    phoneAlbumAdapter.notifyDataSetChanged();
                                    chooseChildAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(mContext, "最多只能选择一张图片", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else if (enterType == 10) {
                        // Type 10 swaps the pick without a strip: starting at mCurrent 0, tapping
                        // item 5 unchecks item 0, checks item 5 and stores 5, so only one photo is
                        // checked at a time.
                        phoneAlbumAdapter.getItem(mCurrent).setChecked(false);
                        phoneAlbumAdapter.getItem(i).setChecked(true);
                        choosePath = phoneAlbumAdapter.getItem(i).getPath();
                        mCurrent = i;
                        phoneAlbumAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }

    }

    /**
     * show delete dialog
     */
    private void showDeleteDialog() {
        // A new dialog is built on every call; both buttons go to onClickCallback.
        mDialogDelete = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView ivDeleteCancel = inflate.findViewById(R.id.ivDeleteCancel);
        TextView ivDeleteConfirm = inflate.findViewById(R.id.ivDeleteConfirm);
        ivDeleteConfirm.setOnClickListener(this);
        ivDeleteCancel.setOnClickListener(this);
        mDialogDelete.setContentView(inflate);
        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        //dm即dm.widthPixels为当前屏幕的宽度 dm.heightPixels为屏幕高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口的宽度为手机屏幕宽度的四分之三
        lp.width = (int) (dm.widthPixels * 0.75);
        window.setAttributes(lp);
        mDialogDelete.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static shared selection so the next launch does not start with this screen's
        // picks.
        MediaSelection.selectedList.clear();
    }
}
