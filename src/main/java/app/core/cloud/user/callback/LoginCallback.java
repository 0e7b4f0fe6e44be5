package app.core.cloud.user.callback;

/** Result of a login or account binding: code is the server's ret, or -1 when the request failed. */
public interface LoginCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
