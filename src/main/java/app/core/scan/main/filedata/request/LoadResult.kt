package app.core.scan.main.filedata.request

/** Result of a request that changed a folder (ExplorerController.CreateNewDirCallback refreshes on it). */
class LoadResult<T>
