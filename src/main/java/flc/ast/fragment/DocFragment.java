/*
 * Document tab page. initView sets up the status bar, registers the page container with the event
 * stats proxy and points four icons at a single click handler. That handler opens the compression
 * record, decompression record and save-photo screens directly. It opens the phone album only
 * after the write-storage permission is granted, and only after setting the shared static album
 * mode. onCreate returns the layout id for this page.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;

import csxm.jyszj.sjfsvff.R;

import flc.ast.activity.CompressRecordActivity;
import flc.ast.activity.DecompressRecordActivity;
import flc.ast.activity.PhoneAlbumActivity;
import flc.ast.activity.SavePhotoActivity;
import flc.ast.databinding.FragmentDocBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class DocFragment extends BaseNoModelFragment<FragmentDocBinding> {

    @Override
    public void initView() {
        StatusBarUtils.with(getActivity()).init();
        StatusBarUtils.setStatusBarTranslate(getActivity(), 8192);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.rlDocContainer);

        // All four icons share this fragment as listener, so onClickCallback tells them apart by
        // view id.
        mDataBinding.ivCompressRecord.setOnClickListener(this);
        mDataBinding.ivDecompressRecord.setOnClickListener(this);
        mDataBinding.ivSavePhoto.setOnClickListener(this);
        mDataBinding.ivPhoneAlbum.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_doc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Only the three direct cases assign intent; the album and default branches return before
        // startActivity, which keeps the variable definitely assigned where it is used.
        Intent intent;
        switch (v.getId()) {
            case R.id.ivDecompressRecord:
                intent = new Intent(mContext, DecompressRecordActivity.class);
                break;
            case R.id.ivCompressRecord:
                intent = new Intent(mContext, CompressRecordActivity.class);
                break;
            case R.id.ivSavePhoto:
                intent = new Intent(mContext, SavePhotoActivity.class);
                break;
            case R.id.ivPhoneAlbum:
                // The album launch is deferred into the permission callback, so nothing opens
                // until the user answers.
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The mode is written before startActivity so it is already in place when
                        // the launch is made; the field is static, so the value stays until
                        // another button overwrites it.
                        PhoneAlbumActivity.enterType = 2;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        // On denial only a short toast is shown, and enterType keeps its previous
                        // value.
                        Toast.makeText(mContext, "您还未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                // Return instead of break, so the shared startActivity below is skipped for this
                // asynchronous path.
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
