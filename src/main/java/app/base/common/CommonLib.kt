package app.base.common

/** Holds the common library's configuration; ApplicationMain sets it before anything reads it. */
object CommonLib {
    lateinit var commonLibConf: CommonLibConfig
}
