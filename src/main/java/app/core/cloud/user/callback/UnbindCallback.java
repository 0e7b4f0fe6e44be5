package app.core.cloud.user.callback;

/** Result of an unbind, a user-info reload or an account request: code is the server's ret, or -1 when the request failed. */
public interface UnbindCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
