/*
 * Base activity that inflates a data-binding layout and binds a lazily obtained ViewModel to it.
 * It connects the ViewModel's UI event streams (show dialog, dismiss dialog, start activity,
 * intent, update) to observer classes. onCreate fixes the order: set the content view, bind the
 * ViewModel variable, add the ViewModel as a lifecycle observer, register the event observers,
 * then call initParam, initData and initViewObservable. The ViewModel class is read by reflection
 * from the subclass's generic superclass. The startActivity overloads use startActivityForResult
 * only for a positive request code.
 */
package com.cydafen.pdfscan.common.ui.basebinding

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import unnamed.ActivityDialogDismissObserver
import app.ui.observers.ActivityFinishObserver
import app.ui.observers.ActivityLoadingObserver
import app.ui.observers.ActivityStartObserver
import com.cydafen.commonlib.BaseActivity
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    private var variableId: Int = 0
    var loadingDialog2: Dialog? = null

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun getVariableId(): Int

    /**
     * 初始化界面传递参数
     */
    open fun initParam() {}

    /**
     * 初始化数据
     */
    open fun initData() {
    }

    /**
     * 初始化界面观察者的监听
     */
    open fun initViewObservable() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setVariable below, and getLayoutId must return a layout
        // whose root is a data-binding layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        variableId = getVariableId()
        //关联ViewModel
        binding.setVariable(variableId, getViewModel())
        //让ViewModel拥有View的生命周期感应
        lifecycle.addObserver(getViewModel())
        //注册ViewModel与View的契约UI回调事件
        registorUIChangeLiveDataCallBack()
        // The subclass hooks run after the observers are registered, so events the ViewModel
        // raises from initData reach the UI.
        initParam()
        initData()
        initViewObservable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding's references to its views after the framework has destroyed the
        // activity.
        binding.unbind()
    }

    private fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        getViewModel().getUiChangeLiveData().getShowDialogEvent().observe(this,
            ActivityLoadingObserver(this)
        )
        //加载对话框消失
        getViewModel().getUiChangeLiveData().getDismissDialogEvent().observe(this,
            ActivityDialogDismissObserver(0, this)
        )
        //跳入新页面
        getViewModel().getUiChangeLiveData().getStartActivityEvent().observe(this,
            ActivityStartObserver(this)
        )
        getViewModel().getUiChangeLiveData().getIntentEvent().observe(this,
            ActivityFinishObserver(this)
        )
        // The update event reuses the dismiss observer class, with mode 1 instead of the 0 used
        // for dismissing the dialog.
        getViewModel().getUiChangeLiveData().getUpdateEvent().observe(this,
            ActivityDialogDismissObserver(1, this)
        )
    }

    /**
     * 跳入新页面
     *
     * @param clazz
     */
    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    /**
     * 跳入新页面
     *
     * @param clazz
     * @param bundle
     */
    fun startActivity(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun startActivity(clazz: Class<*>, requestCode: Int) {
        // A zero or negative code means a plain start; for example, requestCode 0 calls
        // startActivity and no onActivityResult follows.
        if (requestCode > 0) {
            startActivityForResult(Intent(this, clazz), requestCode)
        } else {
            startActivity(Intent(this, clazz))
        }
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Same rule as above: only a positive requestCode asks for a result.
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
            // Index 1 is VM in BaseBindingActivity<V, VM>. This works only when the concrete class
            // extends BaseBindingActivity directly with concrete type arguments; otherwise the
            // argument is not a Class and the cast fails.
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<VM>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                BaseViewModel::class.java as Class<VM>
            }

            // ViewModelProviders scopes the instance to this activity, so it survives
            // configuration changes; the field caches it for later calls.
            viewModel = ViewModelProviders.of(this).get(modelClass)
        }

        return viewModel!!
    }
}
