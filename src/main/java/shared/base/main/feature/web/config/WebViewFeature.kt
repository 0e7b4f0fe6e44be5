package shared.base.main.feature.web.config

/** What a web page screen shows around the page, as bits of value. */
class WebViewFeature(val value: Int) {
    val showTitle get() = value and SHOW_TITLE != 0
    val showProgressBar get() = value and SHOW_PROGRESS_BAR != 0

    companion object {
        const val SHOW_TITLE = 1
        const val SHOW_PROGRESS_BAR = 2

        @JvmStatic
        fun of(showTitle: Boolean, showProgressBar: Boolean) =
            (if (showTitle) SHOW_TITLE else 0) or (if (showProgressBar) SHOW_PROGRESS_BAR else 0)
    }
}
