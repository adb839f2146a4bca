package ads.bridge;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import stark.common.other.LanCode;

/** A translate service: the text from one language into another, the result to the listener. */
public interface TranslateApi {
    /**
     * The result comes back through the listener, not as a return value.
     */
    void translate(LifecycleOwner owner, String text, LanCode fromLanCode, LanCode toLanCode, ApiResultCallback listener);
}
