/*
 * Fades the home tab bar root in when the observed flag is true and fades it out when the flag is
 * false. Both animations take 300 milliseconds.
 */
package app.tab.home

import androidx.lifecycle.Observer
import app.util2.AnimationUtils2
import com.cydafen.pdfscan.funclist.tabnav.TabNavigator

class TabVisibilityObserver(private val navigator: TabNavigator) : Observer<Boolean> {
    override fun onChanged(isOnTop: Boolean) {
        if (isOnTop) {
            AnimationUtils2.fadeIn(navigator.binding.homeTabLayoutRoot, 300L)
        } else {
            AnimationUtils2.fadeOut(navigator.binding.homeTabLayoutRoot, 300L)
        }
    }
}
