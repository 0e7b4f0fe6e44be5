package app.core.feature.list.files

/** The home tab shown last (a TabName ordinal). */
object OpenFileRequest {
    var selectTab = 0
}
