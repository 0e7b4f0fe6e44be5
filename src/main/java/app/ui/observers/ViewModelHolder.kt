package app.ui.observers

import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel

/**
 * Viewmodel 持有者
 */
open class ViewModelHolder<VM: BaseViewModel> (var viewModel:VM)
