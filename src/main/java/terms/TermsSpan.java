/*
 * Clickable span for terms text. Type 0 opens the privacy page from assets, and any other type
 * opens the terms page, both from the activity held as the bridge's target. Both branches of
 * updateDrawState only remove the underline and never call super, so ClickableSpan's default link
 * color is not applied.
 */
package terms;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ads.bridge.AdCallbackBridge;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseActivityWithTerms;

public final class TermsSpan extends ClickableSpan {
    public final int type;
    public final AdCallbackBridge owner;

    public TermsSpan(AdCallbackBridge bridge, int i) {
        this.type = i;
        this.owner = bridge;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The bridge's target must be a BaseActivityWithTerms, or this cast throws
                // ClassCastException.
                BaseWebviewActivity.openAssetPrivacy(((BaseActivityWithTerms)this.owner.target));
                return;
            default:
                BaseWebviewActivity.openAssetTerms(((BaseActivityWithTerms)this.owner.target));
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
        }
    }
}
