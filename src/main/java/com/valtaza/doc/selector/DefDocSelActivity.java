/*
 * Hosts the document picker fragment and returns the choice to the calling screen. The static
 * selFile and selCompressFile methods start this activity for a result and put the wanted MIME
 * types in a bundle under "type". getFragment reads that list back from the intent and forwards it
 * to DefDocSelFragment through its arguments. The title bar's left button goes back, and title and
 * right clicks do nothing.
 */
package com.valtaza.doc.selector;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.valtaza.doc.selector.base.BaseDocSelFragment;

import java.util.ArrayList;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

public class DefDocSelActivity extends BaseTitleBarFragmentActivity {

    @Override
    public int onCreate() {
        // Status bar styling is applied before the base class's onCreate runs. The base class's
        // return value is passed through unchanged.
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return super.onCreate();
    }

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        // Gives the whole window the picker background, not just the fragment area.
        getWindow().getDecorView().setBackgroundResource(R.color.ds_doc_sel_bg);
        titleBar.f(R.string.ds_file_select);
        titleBar.f.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.ds_doc_sel_divider)));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * 选择压缩文件
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void selCompressFile(Object activity, int requestCode) {
        ArrayList<String> types = new ArrayList<>();
        //压缩文件
        types.add("application/zip");
        // These two MIME types contain the "zip" and "rar" substrings that DefDocAdapter tests to
        // choose its icons.
        types.add("application/x-rar-compressed");
        selFile(activity, types, requestCode);
    }

    /**
     * 选择文件
     *
     * @param activity    activity
     * @param type        文件类型
     * @param requestCode requestCode
     */
    public static void selFile(Object activity, ArrayList<String> type, int requestCode) {
        Bundle bundle = new Bundle();
        // The "type" key must match the one getFragment reads back.
        bundle.putStringArrayList("type", type);
        ActivityUtil.startActivityForRet(activity, DefDocSelActivity.class, bundle, requestCode);
    }

    /**
     * 选择所有文件
     *
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void selFile(Object activity, int requestCode) {
        // No bundle is passed, so getFragment finds no "type" extra. It then forwards a null list,
        // which reaches MediaLoader.loadDoc as null.
        ActivityUtil.startActivityForRet(activity, DefDocSelActivity.class, null, requestCode);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        Intent intent = getIntent();
        // Stays null when the intent or the extra is absent.
        ArrayList<String> type = null;
        if (intent != null) {
            type = intent.getStringArrayListExtra("type");
        }
        return BaseDocSelFragment.createFragment(DefDocSelFragment.class, type);
    }
}
