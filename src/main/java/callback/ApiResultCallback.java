package callback;

/** The result of an api call: success flag, message and data. */
public interface ApiResultCallback<T> {
    /**
     * When success is false, msg gives the reason and data may be null.
     */
    void onResult(boolean success, String msg, T data);
}
