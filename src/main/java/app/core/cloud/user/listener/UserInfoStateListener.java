package app.core.cloud.user.listener;

import app.base.cloud.user.observer.UserStateObserver;
import com.cydafen.cloudinterface.user.User;
import com.cydafen.cloudinterface.user.model.LoginInfo;

/**
 * A user observer under the names the VIP views use: a login or VIP change is a user-info update and a successful
 * VIP-info load, a logout is onLogout() and onLogoutSucess().
 */
public interface UserInfoStateListener extends UserStateObserver {
    default void onUserInfoUpdate(LoginInfo info) {}

    default void onLogout() {}

    default void getUserVipInfoSucess(LoginInfo info) {}

    default void getUserVipInfoFailed(LoginInfo info) {}

    default void onLogoutSucess() {}

    @Override
    default void onLogin(LoginInfo info) {
        onUserInfoUpdate(info);
        getUserVipInfoSucess(info);
    }

    @Override
    default void onLogout(LoginInfo info) {
        onLogout();
        onLogoutSucess();
    }

    @Override
    default void onChanged() {
        LoginInfo info = User.getInstance().getLoginInfo();
        onUserInfoUpdate(info);
        if (info != null) getUserVipInfoSucess(info);
    }
}
