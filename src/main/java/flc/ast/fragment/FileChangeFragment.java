/*
 * Lists the files saved in the "ChangeFolder" directory under the app's external-first files path,
 * newest first, and lets the user open, delete, rename or edit each one. initView wires the list
 * and the two conversion buttons, and onResume calls getData so the list is rebuilt each time the
 * page comes back. Row taps and taps on a row's "more" button arrive through the same callback and
 * are told apart by view id. Each dialog receives a FileChangeItemAction holding this fragment and
 * the row position, and the static methods give code outside the class the adapter and the delete
 * and rename dialogs.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.ChangeAdapter;
import flc.ast.databinding.FragmentFileChangeBinding;
import flc.ast.dialog.ChangeEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.AdDispatcher;
import app.listener.FileChangeImage2PdfCallback;
import app.listener.FileChangeItemAction;
import app.listener.FileChangePdf2ImgCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class FileChangeFragment extends BaseNoModelFragment<FragmentFileChangeBinding> {
    /**
     * Created in initView; getData and the click handlers rely on initView having run first.
     */
    private ChangeAdapter mChangeAdapter;


    /**
     * The position is stored in the action object when the dialog opens, so it refers to the list
     * as it was at that moment.
     */
    private void ShowChangeEditDialog(int position) {
        ChangeEditDialog dialog = new ChangeEditDialog(mContext);
        dialog.setListener(new FileChangeItemAction(this, position));
        dialog.show();
    }

    public static ChangeAdapter getChangeAdapter(FileChangeFragment fragment) {
        return fragment.mChangeAdapter;
    }

    /**
     * If the folder does not exist nothing changes, so the list and empty view keep their earlier
     * state. Example: files last modified at times 10, 30 and 20 sort to 10, 20, 30 and are shown
     * as 30, 20, 10.
     */
    public void getData() {
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/ChangeFolder")) {
            // Listed oldest first, so the reversal below shows the newest first.
            List<java.io.File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/ChangeFolder",
                    (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            // For an empty folder setList is skipped, so the adapter keeps its previous rows while
            // the list is hidden.
            if (files.size() != 0) {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.emptyView.setVisibility(View.GONE);

                Collections.reverse(files);
                mChangeAdapter.setList(files);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
            }


        }



    }
    /**
     * These static wrappers let code that holds the fragment reach its private dialog methods.
     */
    public static void showDeleteDialogFor(FileChangeFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }
    public static void showRenameDialogFor(FileChangeFragment fragment, int position) {
        fragment.showRenameDialog(position);
    }
    private void showDeleteDialog(int position) {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new FileChangeItemAction(this, position));
        dialog.show();
    }

    private void showRenameDialog(int position) {
        RenameDialog dialog = new RenameDialog(mContext);
        dialog.setListener(new FileChangeItemAction(this, position));
        dialog.show();
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mChangeAdapter = new ChangeAdapter();
        mDataBinding.rvList.setAdapter(mChangeAdapter);
        mChangeAdapter.addChildClickViewIds(R.id.ivMore);
        // Both listeners are this fragment, so a tap on a row and a tap on its ivMore child both
        // end up in onItemClickCallback.
        mChangeAdapter.setOnItemChildClickListener(this);
        mChangeAdapter.setOnItemClickListener(this);
        mDataBinding.clTopPdf2Image.setOnClickListener(this);
        mDataBinding.clTopImage2Pdf.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file_change;
    }

    @Override
    public void initData() {

    }
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.clTopPdf2Image:
                // Each button first requests its permission, showing a reason string, and passes
                // the outcome to a callback object that holds this fragment; no conversion starts
                // here.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").
                        reqPermissionDesc(getContext().getString(R.string.perm_pdf2img))
                        .callback(new FileChangePdf2ImgCallback(this))
                        .request();
                break;
            case R.id.clTopImage2Pdf:
                StkPermissionHelper.reqManageExternalStoragePermission().
                        reqPermissionDesc(getContext().getString(R.string.perm_img2pdf))
                        .callback(new FileChangeImage2PdfCallback(FileChangeFragment.this))
                        .request();

                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {

            case R.id.ivMore:
                //更多
                ShowChangeEditDialog(position);
                break;
            default:
                // Any tap that is not on ivMore opens the row's file, looked up again from its
                // stored path.
                AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(mChangeAdapter.getItem(position).getPath()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initData picks up files added, renamed or deleted while
        // the page was away.
        getData();
    }

    @Override
    public int getPageType() {
        // Each of these fragments returns its own page type: 4 here, and 2, 3 and 5 in the others.
        return 4;
    }
}
