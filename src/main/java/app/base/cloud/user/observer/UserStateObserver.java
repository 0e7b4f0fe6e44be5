package app.base.cloud.user.observer;

import com.cydafen.cloudinterface.user.model.LoginInfo;

/** What User tells its observers: a login (also after each user-info reload), a logout, a VIP change. */
public interface UserStateObserver {
    default void onLogin(LoginInfo info) {}

    default void onLogout(LoginInfo info) {}

    default void onChanged() {}
}
