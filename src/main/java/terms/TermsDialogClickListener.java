package terms;

import android.content.DialogInterface;

import com.blankj.utilcode.util.AppUtils;

import ads.bridge.AdCallbackBridge;

import stark.common.core.base.BaseActivityWithTerms;

/**
 * Button handler for the terms dialog; type 0 exits the app, any other value records that the user
 * agreed.
 */
public final class TermsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AdCallbackBridge owner;

    public TermsDialogClickListener(AdCallbackBridge bridge, int i) {
        this.type = i;
        this.owner = bridge;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every type other than 0 falls through to the agree path, not just 1.
        switch (this.type) {
            case 0:
                AppUtils.exitApp();
                return;
            default:
                ((BaseActivityWithTerms)this.owner.target).onUserTermsAgree();
        }
    }
}
