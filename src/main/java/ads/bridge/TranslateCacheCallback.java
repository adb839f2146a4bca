package ads.bridge;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;

import callback.ApiResultCallback;

/**
 * Stores a successful translation under its cache key (read back by
 * AdCallbackBridge.translateWithCache), then hands the result on to the listener.
 */
public final class TranslateCacheCallback implements ApiResultCallback {
    public final String cacheKey;
    public final ApiResultCallback listener;

    public TranslateCacheCallback(String cacheKey, ApiResultCallback listener, int kind) {
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // Only a success with non-null data is cached, as Gson JSON; failures pass through
        // uncached.
        if (success && data != null) {
            CacheDiskStaticUtils.put(cacheKey, GsonUtils.toJson(data));
        }
        // A null listener still lets the result be cached.
        if (listener != null) {
            listener.onResult(success, msg, data);
        }
    }
}
