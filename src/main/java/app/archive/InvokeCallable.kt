/*
 * Adapts a Kotlin lambda to Callable, returning the lambda's result from call().
 */
package app.archive

import java.util.concurrent.Callable

class InvokeCallable<V>(@JvmField val action: () -> V) : Callable<V> {
  override fun call(): V {
    return action()
  }
}
