package app.pdfscan.webview

/** What g.j.c.f.buildWebParams turns into a WebParams: the page, its title, its source and its post data (extra). */
class WebParamsBuilder {
    @JvmField var url: String? = null
    @JvmField var title: String? = null
    @JvmField var showTitle = true
    @JvmField var showProgressBar = false
    @JvmField var source = 0
    @JvmField var extra: String? = null
}
