package app.base.cloud.user.listener;

import app.base.cloud.user.observer.UserStateObserver;
import com.cydafen.cloudinterface.user.model.LoginInfo;

/** A user observer that hears a VIP change as onVipChanged and a logout as onLogout(). */
public interface UserObserver extends UserStateObserver {
    void onUserInfoUpdate(LoginInfo info);

    void onVipChanged();

    void onLogout();

    @Override
    default void onLogout(LoginInfo info) { onLogout(); }

    @Override
    default void onChanged() { onVipChanged(); }
}
