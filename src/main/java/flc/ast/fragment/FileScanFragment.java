/*
 * Lists the files in the "ScanFolder" directory under the app's external-first files path, lets
 * the user view, delete, rename or edit each one, and starts two camera-based actions. initView
 * installs an OCR callback in the static AdLogger.ocrApi field and wires the list and buttons;
 * onResume and the static reloadData both refresh the list through getData. A row tap opens an
 * image viewer through ImageLauncher, and a tap on its "more" button opens ScanEditDialog. Each
 * dialog receives a FileScanItemAction holding this fragment and the row position.
 */
package flc.ast.fragment;

import loader.ExpandableBuffer;

import viewer.ImageLauncher;

import app.ocr.AdLogger;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.d_2;
import com.valtaza.imgocr.api.OcrApiCallback;

import flc.ast.R;
import flc.ast.adapter.ScanAdapter;
import flc.ast.databinding.FragmentFileScanBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.dialog.ScanEditDialog;

import java.util.Collection;

import app.listener.FileScanItemAction;
import app.listener.FileScanRecordCallback;
import app.listener.FileScanShootCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileScanFragment extends BaseNoModelFragment<FragmentFileScanBinding> {
    /**
     * Created in initView; getData and the click handlers rely on initView having run first.
     */
    private ScanAdapter mScanAdapter;
    public static ScanAdapter getScanAdapter(FileScanFragment context){
        return context.mScanAdapter;
    }
    /**
     * Unlike the change list, files are shown in the order listFilesInDir returns them, with no
     * sort. If the folder does not exist nothing changes.
     */
    private void getData() {
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/ScanFolder")) {
            Collection files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/ScanFolder");
            boolean temp = files.size() == 0;

            if (!temp) {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.emptyView.setVisibility(View.GONE);

                mScanAdapter.setList(files);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
            }


        }

    }
    /**
     * Static hook that lets code outside the class refresh the list.
     */
    public static void reloadData(FileScanFragment context) {
        context.getData();
    }

    public static void showDeleteDialogFor(FileScanFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }

    public static void showRenameDialogFor(FileScanFragment fragment, int position) {
        fragment.showRenameDialog(position);
    }


    private void showDeleteDialog(int position) {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new FileScanItemAction(this, position));
        dialog.show();
    }

    private void showRenameDialog(int position) {
        RenameDialog dialog = new RenameDialog(mContext);
        dialog.setListener(new FileScanItemAction(this, position));
        dialog.show();
    }


    private void showScanEditDialog(int position) {
        ScanEditDialog dialog = new ScanEditDialog(mContext);
        dialog.setListener(new FileScanItemAction(this, position));
        dialog.show();
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        AssertUtil.assertForEmpty("YOUR_OCR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_OCR_APP_SECRET", "The param appSecret can not be empty.");
        // Each run of initView puts a new buffer and callback into the static AdLogger.ocrApi
        // field, replacing the one set by an earlier view.
        ExpandableBuffer buffer = new ExpandableBuffer();
        AdLogger.ocrApi = new OcrApiCallback(buffer);

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mScanAdapter = new ScanAdapter();
        mDataBinding.rvList.setAdapter(mScanAdapter);
        mScanAdapter.addChildClickViewIds(R.id.ivMore);
        // Both listeners are this fragment, so a tap on a row and a tap on its ivMore child both
        // end up in onItemClickCallback.
        mScanAdapter.setOnItemChildClickListener(this);
        mScanAdapter.setOnItemClickListener(this);
        mDataBinding.clTopMyRecord.setOnClickListener(this);
        mDataBinding.clTopOCR.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file_scan;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.clTopMyRecord:
                // Both buttons need the camera permission; they differ only in the reason text and
                // in the callback that handles the outcome.
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getContext().getString(R.string.perm_camera_recognise))
                        .callback(new FileScanRecordCallback(this))
                        .request();
                break;
            case R.id.clTopOCR:
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getContext().getString(R.string.perm_camera_translate))
                        .callback(new FileScanShootCallback(this))
                        .request();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {

            case R.id.ivMore:
                //更多
                showScanEditDialog(position);
                break;
            default: {// run show photo
                // Each tap builds a new launcher from the item's file path and gives its viewer
                // config a fresh ExpandableBuffer.
                ImageLauncher launcher = ImageLauncher.create(mScanAdapter.getItem(position).getPath());
                ExpandableBuffer buffer = new ExpandableBuffer();
                ((d_2) launcher.viewerConfig).b = buffer;
                getContext();
                // The target activity class is taken from the launcher.
                Intent intent = new Intent(getContext(), (Class) launcher.activityClass);
                FragmentActivity activity = getActivity();
                // build the transition animation once and reuse it
                if (launcher.activityOptions == null) {
                    launcher.activityOptions = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.scan_viewer_in, R.anim.scan_viewer_out);
                }
                // The options bundle applies the scan_viewer_in and scan_viewer_out animations
                // when the viewer opens.
                startActivity(intent, ((ActivityOptionsCompat) launcher.activityOptions).toBundle());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up scans added, renamed or deleted while the page was away.
        getData();
    }

    @Override
    public int getPageType() {
        // Page type 5; the other fragments here use 2, 3 and 4.
        return 5;
    }
}
