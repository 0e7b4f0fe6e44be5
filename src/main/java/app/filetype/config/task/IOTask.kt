package app.filetype.config.task

/** Work that IODispatcher runs on its IO thread. */
interface IOTask<T> {
    fun execute(): T
}
