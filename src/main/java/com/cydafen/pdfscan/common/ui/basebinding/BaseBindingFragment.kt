/*
 * Base fragment that inflates a data-binding layout in onCreateView and, in onViewCreated, binds a
 * lazily obtained ViewModel. It adds the ViewModel as a lifecycle observer and routes the
 * ViewModel's UI event streams to fragment observer classes. The event observers are tied to
 * viewLifecycleOwner, so they are removed when the view is destroyed and registered again when a
 * new view is created. After registration it calls initData, then initViewObservable. The
 * ViewModel class is taken by reflection from the subclass's generic superclass, and the ViewModel
 * lives in the fragment's own scope.
 */
package com.cydafen.pdfscan.common.ui.basebinding

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.cydafen.commonlib.BaseFragment
import unnamed.FragmentDialogDismissObserver
import app.ui.observers.FragmentFinishObserver
import app.ui.observers.FragmentLoadingObserver
import app.ui.observers.FragmentStartObserver
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var binding: V
    var loadingDialog: Dialog? = null
    private var variableId: Int = 0

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun getVariableId(): Int

    /**
     * 初始化界面传递参数
     */
    override fun initParam() {}

    /**
     * 初始化数据
     */
    override fun initData() {}

    /** Observers of the ViewModel, registered after initData (as in BaseBindingActivity). */
    open fun initViewObservable() {}

    /**
     * No binding work happens here, because the view does not exist until onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        var dataBinding = DataBindingUtil.inflate<V>(inflater, getLayoutId(), container, false)
        binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is torn down, for example when the fragment goes on the back
        // stack; the next onCreateView assigns a fresh binding.
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getVariableId is called again on the next line rather than reusing this stored value.
        variableId = getVariableId()
        //关联ViewModel
        binding.setVariable(getVariableId(), getViewModel())
        //让ViewModel拥有View的生命周期感应
        lifecycle.addObserver(getViewModel())
        //注册ViewModel与View的契约UI回调事件
        registorUIChangeLiveDataCallBack()
        // initParam is not called here, unlike in BaseBindingActivity.
        initData()
        initViewObservable()
    }

    private fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        getViewModel().getUiChangeLiveData().getShowDialogEvent().observe(viewLifecycleOwner,
            FragmentLoadingObserver(this)
        )
        //加载对话框消失
        getViewModel().getUiChangeLiveData().getDismissDialogEvent().observe(viewLifecycleOwner,
            FragmentDialogDismissObserver(0, this)
        )
        //跳入新页面
        getViewModel().getUiChangeLiveData().getStartActivityEvent().observe(viewLifecycleOwner,
            FragmentStartObserver(this)
        )
        getViewModel().getUiChangeLiveData().getIntentEvent().observe(viewLifecycleOwner,
            FragmentFinishObserver(this)
        )
        // The update event reuses the dismiss observer class, with mode 1 instead of 0.
        getViewModel().getUiChangeLiveData().getUpdateEvent().observe(viewLifecycleOwner,
            FragmentDialogDismissObserver(1, this)
        )
    }

    /**
     * 跳入新页面
     *
     * @param clazz
     */
    fun startActivity(clazz: Class<*>) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        startActivity(Intent(requireContext(), clazz))
    }

    /**
     * 跳入新页面
     *
     * @param clazz
     * @param bundle
     */
    fun startActivity(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(requireContext(), clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun startActivity(clazz: Class<*>, requestCode: Int) {
        // A positive request code sends the result to this fragment's onActivityResult; 0 or less
        // starts the activity without asking for a result.
        if (requestCode > 0) {
            startActivityForResult(Intent(requireContext(), clazz), requestCode)
        } else {
            startActivity(Intent(requireContext(), clazz))
        }
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(requireContext(), clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    private var viewModel: VM? = null

    fun getViewModel(): VM {
        if (viewModel == null) {
            val modelClass: Class<VM>
            val type = javaClass.genericSuperclass
            // Reads VM, the second type argument, from the direct superclass. A subclass that is
            // itself generic gives a type variable here and fails the cast.
            if (type is ParameterizedType) {
                modelClass = type.actualTypeArguments[1] as Class<VM>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel::class.java as Class<VM>
            }
            // Scoped to this fragment, not to the host activity, so sibling fragments get separate
            // instances.
            viewModel = ViewModelProviders.of(this).get(modelClass)
        }
        return viewModel!!
    }
}
