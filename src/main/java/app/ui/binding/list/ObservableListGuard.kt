/*
 * Call before changing an ObservableList. It throws IllegalStateException when the current thread
 * is not the main looper's thread.
 */
package app.ui.binding.list

import android.os.Looper

internal object ObservableListGuard {
  fun assertMainThread() {
    if (Thread.currentThread() !== Looper.getMainLooper().thread) {
      throw IllegalStateException("You must only modify the ObservableList on the main thread.")
    }
  }
}
