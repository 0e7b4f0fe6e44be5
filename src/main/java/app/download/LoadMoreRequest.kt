package app.download

/** The outcome of one transfer: 0 on success, an HTTP code or 2000x otherwise. */
class LoadMoreRequest(@JvmField val code: Int, @JvmField val message: String?)
