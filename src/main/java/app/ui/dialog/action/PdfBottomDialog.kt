/*
 * Builds a bottom-sheet dialog that lists action rows. The content view is inflated once, at
 * construction. createDialog adds one row per item to that view's container, then gives the view
 * and the title to BottomDialogBuilder and keeps the built dialog. Each row's click handler reads
 * that stored dialog to dismiss it, then runs the item's action.
 */
package app.ui.dialog.action

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.R
import app.databinding.BottomDialogActionItemBinding
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder

class PdfBottomDialog(val context: Context) {

    data class PdfBottomData(
        val title: String,
        val itemList: MutableList<PdfBottomItemData>?
    )

    data class PdfBottomItemData(
        var ivActionRes: Int = 0,
        var txtActionText: String? = null,
        var itemClick: (() -> Unit)? = null
    )


    private val contentView =
        LayoutInflater.from(context).inflate(R.layout.bottom_dialog_action, null, false)
    private val itemContainer = contentView.findViewById<LinearLayout>(R.id.item_container)!!

    private var dialog: Dialog? = null

    fun createDialog(data: PdfBottomData): Dialog {
        // A null itemList gives a dialog with the title and no rows.
        data.itemList?.forEachIndexed { index, item ->
            val binding = BottomDialogActionItemBinding.inflate(LayoutInflater.from(context))
            // An icon resource of -1 means the item has no icon
            if (item.ivActionRes == -1) {
                binding.pdfIvAction.visibility = View.GONE
            } else {
                binding.pdfIvAction.setImageResource(item.ivActionRes)
            }
            binding.pdfTxtAction.text = item.txtActionText

            binding.pdfItem.setOnClickListener {
                // dialog is read when the row is clicked, not when the listener is attached, so it
                // already holds the built dialog even though the listener is set before build
                // runs.
                dialog?.dismiss()
                item.itemClick?.invoke()
            }
            itemContainer.addView(binding.root)
        }

        dialog = BottomDialogBuilder(context).apply {
            setTitle(data.title)
            // The label is needed because a bare contentView inside apply would resolve to the
            // builder's own property.
            contentView = this@PdfBottomDialog.contentView
        }.build()
        return dialog!!
    }
}
