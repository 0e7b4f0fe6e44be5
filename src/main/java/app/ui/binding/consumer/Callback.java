/*
 * Generic single-method callback that receives one value of type T.
 */
package app.ui.binding.consumer;

/**
 * Callback Interface
 */

public interface Callback<T> {

    void call(T arg);
}
