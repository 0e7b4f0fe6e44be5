package app.pdfscan.binding

/** The action a layout binds to a view event (onClickCommand); it receives the event's value. */
fun interface BindingCommand<T> {
    fun execute(value: T)
}
