package app.account.login

import android.app.Activity
import g.j.c.f

/** Asks the user to sign in (the WeChat login dialog); [onLoginResult] gets whether the login succeeded. */
fun Activity.doLogin(onLoginResult: (Boolean) -> Unit) = f.showLoginDialog(this, onLoginResult)
