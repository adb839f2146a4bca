/*
 * One click listener class reused for many views: kind chooses the handler, and target is the
 * object passed to it. Kinds 0, 1, 4, 5 and 6 forward the target and view to static handlers on
 * the crop activity, about screen, web-view activity, exit dialog and minor-protection helper.
 * Kind 3 forwards to the load-more module. Kind 2 starts a payment event with the target as an
 * activity. Every other kind goes to the permission helper.
 */
package app.ocr;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.s;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.more.about.DefAboutActivity;

import app.pay.PayCallback;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.StkPermissionHelper;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match the type cast for the given kind, or the click throws ClassCastException.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ImgOcrCropActivity.onConfirmClick((ImgOcrCropActivity) target, view);
                return;
            case 1:
                DefAboutActivity.onBackClick((DefAboutActivity) target, view);
                return;
            case 2:
                // A fresh PayCallback is created on each click; the clicked view is not used in
                // this case.
                UserSysEventProxy instance = UserSysEventProxy.getInstance();
                PayCallback callback = new PayCallback();
                instance.payEvent((Activity) target, callback);
                return;
            case 3:
                BaseLoadMoreModule.b((BaseLoadMoreModule) target, view);
                return;
            case 4:
                BaseNoModelWebViewActivity.onBackClick((BaseNoModelWebViewActivity) target, view);
                return;
            case 5:
                DefExitAppDialog.onExitClick((DefExitAppDialog) target, view);
                return;
            case 6:
                StkMinorProtector.onDialogClick((StkMinorProtector) target, view);
                return;
            default:
                // Any kind above 6, or any negative kind, lands here, so target must then be of
                // type s.
                StkPermissionHelper.onRequestClick((s) target, view);
                return;
        }
    }
}
