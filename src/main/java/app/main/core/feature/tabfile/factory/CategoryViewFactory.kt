/*
 * Inflates the file list's category cell with no parent view and, on bind, applies its pending
 * data bindings at once instead of on the next frame.
 */
package app.main.core.feature.tabfile.factory

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.cydafen.pdfscan.databinding.TabFileRecycleCategoryItemBinding

/** The category cell of the file list (view type 4). */
class CategoryViewFactory {
    fun createView(context: Context): ViewBinding = TabFileRecycleCategoryItemBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * The binding must be a data binding, or the cast throws.
     */
    fun bindView(binding: ViewBinding) = (binding as ViewDataBinding).executePendingBindings()
}
