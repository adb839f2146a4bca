/*
 * Shows audio items in a list where each one can be opened, renamed, deleted or compressed, and
 * adds an edit mode for choosing up to ten at once. Loading, deleting and renaming first show a
 * progress dialog, then pass a callback object holding this activity to RxUtil.create. mListBean
 * keeps the selected paths in step with each AudioBean's selected flag. The adapter's editMode
 * flag decides whether a tap toggles selection or acts on the file. Public static helpers expose
 * the adapter, the selection list and private actions to outside code.
 */
package flc.ast.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ad.AdDispatcher;

import app.task.AudioClearCallback;
import app.task.AudioRenameCallback;
import app.task.AudioDeleteCallback;
import app.task.AudioItemActions;
import app.task.AudioLoadCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivityAudioBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {
    private AudioAdapter mAudioAdapter;
    /**
     * Paths of the items selected in edit mode; the click handlers never let it grow past ten, and
     * it is emptied on cancel and before select-all.
     */
    private List<String> mListBean;
    
    public AudioActivity() {
        this.mListBean = new ArrayList<>();
    }
    
    /**
     * Leaves edit mode by restoring the normal header and clearing every selected flag and path.
     */
    private void cancelEditState() {
        this.mListBean.clear();
        this.mDataBinding.editBar.setVisibility(View.GONE);
        this.mDataBinding.modeHeader.setVisibility(View.VISIBLE);
        this.mDataBinding.editHeader.setVisibility(View.GONE);
        this.mAudioAdapter.editMode = false;
        for (AudioBean bean : this.mAudioAdapter.getData()) {
            if (!bean.isSelected()) {
                continue;
            }
            bean.setSelected(false);
        }
        // One full refresh covers both the editMode change and every cleared selection flag.
        this.mAudioAdapter.notifyDataSetChanged();
    }
    
    /**
     * Only swaps the headers, shows the edit bar and turns on editMode; the selection list is left
     * untouched.
     */
    private void clickEditMode() {
        this.mDataBinding.modeHeader.setVisibility(View.GONE);
        this.mDataBinding.editHeader.setVisibility(View.VISIBLE);
        this.mDataBinding.editBar.setVisibility(View.VISIBLE);
        this.mAudioAdapter.editMode = true;
        this.mAudioAdapter.notifyDataSetChanged();
    }
    
    /**
     * Shows the progress dialog, then hands position n to a delete callback run through
     * RxUtil.create; the dialog is not dismissed in this method.
     */
    private void deleteAudio(final int n) {
        this.showDialog(this.getString(R.string.delete_ing));
        RxUtil.create(new AudioDeleteCallback(this, n));
    }
    
    /**
     * Same flow as deleteAudio for the selected items, except the callback receives only this
     * activity and no position.
     */
    private void deleteSelAudio() {
        this.showDialog(this.getString(R.string.delete_ing));
        RxUtil.create(new AudioClearCallback(this));
    }
    
    /**
     * Called from initData; shows the loading dialog and starts the load callback, which gets this
     * activity.
     */
    private void getAudioData() {
        this.showDialog(this.getString(R.string.audio_loading));
        RxUtil.create(new AudioLoadCallback(this));
    }
    
    /**
     * Scans every item and keeps the Uri string of the last one whose path equals s; when none
     * matches, the empty default is what gets parsed.
     */
    private Uri getUri(final String s) {
        String s2 = "";
        for (final MediaInfo mediaInfo : this.mAudioAdapter.getData()) {
            if (mediaInfo.getPath().equals(s)) {
                s2 = mediaInfo.getUri();
            }
        }
        return Uri.parse(s2);
    }
    
    /**
     * Inserts a row into the MediaStore images table holding the absolute path, an image/jpeg type
     * and the current time in milliseconds as text. It then broadcasts a media-scan request for
     * the same file URI.
     */
    private void refreshData(final String s) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("_data", new File(s).getAbsolutePath());
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("datetaken", System.currentTimeMillis() + "");
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + new File(s).getAbsolutePath())));
    }
    
    /**
     * The callback takes its arguments in the order position, this activity, new name s.
     */
    private void renameAudio(final String s, final int n) {
        this.showDialog(this.getString(R.string.rename_ing));
        RxUtil.create(new AudioRenameCallback(n, this, s));
    }
    
    /**
     * The three dialogs share AudioItemActions and differ only in its third argument: 0 for the
     * item menu, 1 for rename, 2 for delete.
     */
    private void showAllDeleteDialog(final int n) {
        DeleteDialog dialog;
        AudioItemActions listener;
        dialog = new DeleteDialog(this.mContext);
        listener = new AudioItemActions(this, n, 2);
        dialog.setListener(listener);
        dialog.show();
    }
    
    private void showAllEditDialog(final int n) {
        AllEditDialog dialog = new AllEditDialog(mContext);
        dialog.setListener(new AudioItemActions(this, n, 0));
        dialog.show();
        // zip 文件隐藏压缩和重命名入口
        String lowerPath = FileUtils.getFileExtension(mAudioAdapter.getItem(n).getPath()).toLowerCase(Locale.ROOT);
        if (lowerPath.equals("zip")) {
            dialog.getTvCompress().setVisibility(View.GONE);
            dialog.getTvRename().setVisibility(View.GONE);
        }
    }
    
    private void showAllRenameDialog(final int n) {
        RenameDialog dialog;
        AudioItemActions listener;
        dialog = new RenameDialog(this.mContext);
        listener = new AudioItemActions(this, n, 1);
        dialog.setListener(listener);
        dialog.show();
    }
    
    /**
     * Each static helper below only forwards to the given instance, letting code outside this
     * class reach its private fields and methods.
     */
    public static Uri getUriFor(AudioActivity self, String path) {
        return self.getUri(path);
    }

    public static void refreshMediaFor(AudioActivity self, String outPath) {
        self.refreshData(outPath);
    }

    /**
     * Takes the position first and passes it on in renameAudio's (name, position) order.
     */
    public static void renameAudioAt(int i, AudioActivity audioActivity, String str) {
        audioActivity.renameAudio(str, i);
    }

    public static void showAllRenameDialogAt(AudioActivity self, int pos) {
        self.showAllRenameDialog(pos);
    }

    public static AudioAdapter getAudioAdapter(AudioActivity self) {
        return self.mAudioAdapter;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it alter this screen's
     * selection.
     */
    public static List getListBean(AudioActivity activity) {
        return activity.mListBean;
    }

    public static void cancelEditFor(AudioActivity activity) {
        activity.cancelEditState();
    }

    public static void loadAudioFor(AudioActivity activity) {
        activity.getAudioData();
    }

    public static void deleteAudioAt(AudioActivity activity, int i) {
        activity.deleteAudio(i);
    }

    public static void showAllDeleteDialogAt(AudioActivity activity, int i) {
        activity.showAllDeleteDialog(i);
    }

    @Override
    public void initData() {
        this.getAudioData();
    }
    
    @Override
    public void initView() {
        // Clicks on the views registered here go to onClick; the menu icon is registered as a
        // child view so onItemClickCallback can tell it apart by its id.
        this.mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mAudioAdapter = new AudioAdapter();
        this.mDataBinding.rvAudio.setAdapter(this.mAudioAdapter);
        this.mAudioAdapter.setOnItemClickListener(this);
        this.mAudioAdapter.addChildClickViewIds(R.id.ivItemMenu);
        this.mAudioAdapter.setOnItemChildClickListener(this);
        this.mDataBinding.ivFolderBack.setOnClickListener(this);
        this.mDataBinding.ivMode.setOnClickListener(this);
        this.mDataBinding.tvCancel.setOnClickListener(this);
        this.mDataBinding.tvDelete.setOnClickListener(this);
        this.mDataBinding.tvCompress.setOnClickListener(this);
        this.mDataBinding.tvSelAll.setOnClickListener(this);
    }
    
    @Override
    public void onActivityResult(final int n, final int n2, @Nullable final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // When the compress screen, started with request code 200, succeeds, this screen closes as
        // well.
        if (n2 == RESULT_OK) {
            this.onBackPressed();
        }
    }
    
    @Override
    public void onClick(final View view) {
        // Taps that come too soon after the previous one are dropped.
        if (!FastClickUtil.isFastClick()) {
            switch (view.getId()) {
                default: {
                    super.onClick(view);
                    break;
                }
                case R.id.ivBack: {
                    this.onBackPressed();
                    break;
                }
                case R.id.tvEdit: {
                    // Edit mode is entered only when the list holds at least one item.
                    if (this.mAudioAdapter.getData() != null && this.mAudioAdapter.getData().size() != 0) {
                        this.clickEditMode();
                        break;
                    }
                    break;
                }
                case R.id.tvCancel: {
                    this.cancelEditState();
                    break;
                }
                // Every flag is cleared first, then at most the first ten items are selected. With
                // 7 items, all 7 are selected and a long toast reports the count. With 25,
                // positions 0 to 9 are selected and any toast is cancelled.
                case R.id.tvSelectAll: {
                    this.mListBean.clear();
                    for (final AudioBean audioBean : this.mAudioAdapter.getData()) {
                        audioBean.setSelected(false);
                    }
                    if (this.mAudioAdapter.getData().size() <= 10) {
                        for (final AudioBean audioBean : this.mAudioAdapter.getData()) {
                            this.mListBean.add(audioBean.getPath());
                            audioBean.setSelected(true);
                        }
                        ToastUtils.showLong(this.getString(R.string.audio_al) + this.mAudioAdapter.getData().size() + this.getString(R.string.audio_sel_ok) + this.getString(R.string.audio_remain) + this.mAudioAdapter.getData().size() + this.getString(R.string.audio_sel_add));
                    }
                    else {
                        for (int i = 0; i < 10; ++i) {
                            this.mListBean.add(this.mAudioAdapter.getItem(i).getPath());
                            this.mAudioAdapter.getItem(i).setSelected(true);
                        }
                        ToastUtils.cancel();
                    }
                    this.mAudioAdapter.notifyDataSetChanged();
                    break;
                }
                case R.id.tvCompress: {
                    if (this.mListBean == null || this.mListBean.size() == 0) {
                        ToastUtils.showShort(R.string.audio_no_sel);
                        break;
                    }
                    // The same list object is passed, not a copy; request code 200 is what
                    // onActivityResult answers to.
                    CompressSetActivity.sCompressFileList = this.mListBean;
                    CompressSetActivity.sCompressFilePath = null;
                    this.startActivityForResult(new Intent(this.mContext, CompressSetActivity.class), 200);
                    break;
                }
                case R.id.tvDelete: {
                    if (this.mListBean == null || this.mListBean.size() == 0) {
                        ToastUtils.showShort(R.string.audio_no_sel);
                        break;
                    }
                    this.deleteSelAudio();
                    break;
                }
            }
        }
    }
    
    @Override
    public void onItemClickCallback(@NonNull final BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull final View view, final int n) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // In edit mode a tap toggles selection instead of opening the file. Outside it, the menu
        // icon opens the item menu and any other tap opens the file through AdDispatcher.
        if (this.mAudioAdapter.editMode) {
            if (this.mAudioAdapter.getItem(n).isSelected()) {
                this.mAudioAdapter.getItem(n).setSelected(false);
                // The iterator removes every entry equal to the tapped path; removing inside a
                // for-each loop would throw ConcurrentModificationException.
                final Iterator<String> iterator = this.mListBean.iterator();
                while (iterator.hasNext()) {
                    if (this.mAudioAdapter.getItem(n).getPath().equals(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
            else if (this.mListBean.size() < 10) {
                this.mAudioAdapter.getItem(n).setSelected(true);
                this.mListBean.add(this.mAudioAdapter.getItem(n).getPath());
            }
            else {
                ToastUtils.showShort(R.string.sel_not_more_1);
            }
            this.mAudioAdapter.notifyDataSetChanged();
        }
        else if (view.getId() == R.id.ivItemMenu) {
            this.showAllEditDialog(n);
        }
        else {
            AdDispatcher.getInstance().openFile(this.mContext, FileUtils.getFileByPath(this.mAudioAdapter.getItem(n).getPath()));
        }
    }
    
    @Override
    public int onCreate() {
        // Returns the layout resource for this screen.
        return R.layout.activity_audio;
    }
}
