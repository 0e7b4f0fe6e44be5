package app.share;

/** Result of sharing to another app. */
public interface ShareCallback {
    void onSuccess();

    void onFail(int errCode, String errMsg);
}
