/*
 * Shared click handler that spins the clicked view and reloads user info; RotateEndListener clears
 * the animation afterwards.
 */
package vippay.ui

import android.view.View
import app.util2.AnimationUtils2
import com.cydafen.cloudinterface.user.UserBehavior

object RotateClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        AnimationUtils2.rotate(
                view,
                RotateEndListener(view),
                true
        )
        UserBehavior.getInstance().loadUserInfo()
    }
}
