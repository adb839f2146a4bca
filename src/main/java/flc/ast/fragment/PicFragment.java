/*
 * Picture tab page with eight editing tools, all entered through the phone album screen. Every
 * icon runs the same steps: request the write-storage permission, and when it is granted, write a
 * distinct code into the static PhoneAlbumActivity.enterType and then start the album. That code
 * is the only thing that records which tool was picked, so it must be set before each launch. The
 * codes here are 1 and 3 through 9, and DocFragment uses 2, so the two pages never share a value.
 * A denial shows a toast and starts nothing.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;

import csxm.jyszj.sjfsvff.R;

import flc.ast.activity.PhoneAlbumActivity;
import flc.ast.databinding.FragmentPicBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class PicFragment extends BaseNoModelFragment<FragmentPicBinding> {

    @Override
    public void initView() {
        StatusBarUtils.with(getActivity()).init();
        StatusBarUtils.setStatusBarTranslate(getActivity(), 8192);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.rlPicContainer);

        // All eight icons route into onClickCallback, which tells them apart by view id.
        mDataBinding.ivLongMerge.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.ivAddText.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivNineGrid.setOnClickListener(this);
        mDataBinding.ivTailor.setOnClickListener(this);
        mDataBinding.ivAddBackground.setOnClickListener(this);
        mDataBinding.ivGraffiti.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // There is no default branch, so a click from any other view id does nothing.
        switch (v.getId()) {
            // Each case is wrapped in braces so that permissionRequest can be declared again in
            // every branch without a name clash.
            case R.id.ivLongMerge: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 1 for long merge. It is written inside onGranted rather than before
                        // the request, so a denied request leaves the previous code untouched.
                        PhoneAlbumActivity.enterType = 1;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        // Denial shows a short toast and does not launch the album.
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                // The callback is registered before request() is called, so the result of this
                // request reaches it.
                permissionRequest.request();
                break;
            }
            case R.id.ivSticker: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 3 for the sticker tool; the steps are otherwise the same as long
                        // merge.
                        PhoneAlbumActivity.enterType = 3;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
            case R.id.ivAddText: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 4 for adding text.
                        PhoneAlbumActivity.enterType = 4;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
            case R.id.ivFilter: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 5 for the filter tool.
                        PhoneAlbumActivity.enterType = 5;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
            case R.id.ivNineGrid: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 6 for the nine-grid tool.
                        PhoneAlbumActivity.enterType = 6;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
            case R.id.ivTailor: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 7 for the crop tool reached from ivTailor.
                        PhoneAlbumActivity.enterType = 7;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
            case R.id.ivAddBackground: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 8 for adding a background.
                        PhoneAlbumActivity.enterType = 8;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
            case R.id.ivGraffiti: {
                PermissionUtils permissionRequest = PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Code 9 for graffiti, the highest code in use; a new tool needs a value
                        // that no other button on either page already writes.
                        PhoneAlbumActivity.enterType = 9;
                        startActivity(new Intent(mContext, PhoneAlbumActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
            }
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
