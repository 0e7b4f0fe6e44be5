/*
 * Builds a dialog that lists a fixed set of conversion features, one row per feature with an icon,
 * a title and a description, and runs that row's action when it is tapped. HOT_FEATURE_LIST holds
 * the rows as HotFeatureBean values. showFeatureDlg inflates one item view per bean, appends it to
 * the dialog's container and wraps the result in a CommonDialog. Each action switches to the tool
 * tab first. It then either opens SelectFileActivity with a ConvertType and passes the first
 * selected path to a converter through invokeWithFirstPath, or calls the image-to-PDF helper
 * directly.
 */
package com.cydafen.pdfscan.funclist.versiondlg

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.databinding.HotFeatureDlgBinding
import com.cydafen.pdfscan.databinding.HotFeatureDlgItemBinding
import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.tabnav.TabName
import com.cydafen.pdfscan.funclist.tabnav.TabNavigator
import com.cydafen.pdfscan.funclist.tabpdftool.ToolHelper
import com.cydafen.pdfscan.funclist.vippermission.VipPermission.VipKey

class HotFeatureDlg {

    /**
     * One dialog row. A filterColorId of -1 means no tint, and a paddingDp of 0 or less means no
     * icon padding. itemClick receives the activity the dialog was shown from.
     */
    data class HotFeatureBean(
        @DrawableRes val iconResId: Int, @StringRes val titleResId: Int,
        @StringRes val descResId: Int, @ColorRes val filterColorId: Int = R.color.theme_color_red,
        val paddingDp: Float = 0f, //目前padding都是相同的
        val itemClick: (activity: Activity) -> Unit
    )

    companion object {

        /**
         * Order here is the display order. Every entry sets filterColorId to -1 and keeps the
         * default paddingDp of 0, so showFeatureDlg applies neither a tint nor padding to these
         * icons.
         */
        val HOT_FEATURE_LIST = arrayListOf<HotFeatureBean>(
            //格式转换
            HotFeatureBean(
                R.drawable.common_doc_type_word, R.string.pdf_to_word,
                R.string.pdf_to_word_desc, filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)
                // The tab switch runs before the picker opens. onSelectOvers later receives the
                // selected paths as an ArrayList<String>.
                SelectFileActivity.startActivity(activity, ConvertType.PDF_2_WORD, onSelectOvers = {
                    it.invokeWithFirstPath {
                        // Inside this lambda, this is the first selected path.
                        DocConvertUtil.pdfToWord(activity, this)
                    }
                })
            },

            HotFeatureBean(
                R.drawable.common_doc_type_pdf, R.string.word_to_pdf,
                R.string.word_to_pdf_desc, filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)
                SelectFileActivity.startActivity(activity, ConvertType.WORD_2_PDF, onSelectOvers = {
                    it.invokeWithFirstPath {
                        // The VipKey and the ConvertType both name WORD_2_PDF here. The CAD and
                        // TXT entries follow the same pattern with their own matching pair.
                        DocConvertUtil.convertToPdf(
                            activity,
                            this,
                            VipKey.WORD_2_PDF,
                            ConvertType.WORD_2_PDF
                        )
                    }
                })
            },

            HotFeatureBean(
                R.drawable.common_doc_type_pdf, R.string.cad_to_pdf,
                R.string.cad_to_pdf_desc, filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)
                SelectFileActivity.startActivity(activity, ConvertType.CAD_2_PDF, onSelectOvers = {
                    it.invokeWithFirstPath {
                        DocConvertUtil.convertToPdf(
                            activity,
                            this,
                            VipKey.CAD_2_PDF,
                            ConvertType.CAD_2_PDF
                        )
                    }
                })
            },

            HotFeatureBean(
                R.drawable.ic_pic_2_pdf, R.string.image_to_pdf,
                R.string.pic_2_pdf_desc, filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)
                // Only a BaseActivity starts the image flow. For any other activity this row only
                // switches the tab.
                if (activity is BaseActivity) {
                    ToolHelper.handleImage2Pdf(activity)
                }
            },

            HotFeatureBean(
                R.drawable.common_doc_type_txt, R.string.pdf_to_txt,
                R.string.pdf_to_txt_desc, filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)
                SelectFileActivity.startActivity(activity, ConvertType.PDF_2_TXT, onSelectOvers = {
                    it.invokeWithFirstPath {
                        // Converting out of PDF uses convertFromPdf, while the conversions into
                        // PDF above use convertToPdf.
                        DocConvertUtil.convertFromPdf(
                            activity, this, VipKey.PDF_2_TXT, ConvertType.PDF_2_TXT
                        )
                    }
                })
            },

            HotFeatureBean(
                R.drawable.ic_pic_2_pdf, R.string.txt_to_pdf,
                R.string.txt_to_pdf_desc, filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)
                SelectFileActivity.startActivity(activity, ConvertType.TXT_2_PDF, onSelectOvers = {
                    it.invokeWithFirstPath {
                        DocConvertUtil.txtToPdf(activity, this)
                    }
                })
            },

            //格式转换
            HotFeatureBean(
                R.drawable.ic_pdf_jpg, R.string.pdf_to_pic,
                R.string.pdf_to_multi_imge,filterColorId = -1
            ) { activity ->
                TabNavigator.launchTab(activity, TabName.TAB_TOOL)

                SelectFileActivity.startActivity(activity, ConvertType.PDF_2_PIC, onSelectOvers = {
                    it.invokeWithFirstPath {
                        // pdf2Pic takes a BaseActivity, so the activity is cast here.
                        ToolHelper.pdf2Pic(activity as BaseActivity, this)
                    }
                })
            }
        )

        /**
         * Builds and shows a new dialog on each call. Rows are inflated fresh from
         * HOT_FEATURE_LIST every time, so changes to the list appear on the next call.
         */
        fun showFeatureDlg(activity: Activity) {
            val inflater = LayoutInflater.from(activity)
            val hotFeatureDlgBinding = HotFeatureDlgBinding.inflate(inflater)

            // Joins the two strings with " -> ". For example, strings "A" and "B" give "A -> B".
            hotFeatureDlgBinding.hotFeaturePath.text = "${activity.getString(R.string.tab_me_title)} -> ${
                activity.getString(R.string.hot_feature_dlg_title)
            }"

            for (item in HOT_FEATURE_LIST) {
                HotFeatureDlgItemBinding.inflate(inflater).also {
                    // item is a new val on each iteration, so each row's listener runs its own
                    // bean's action. The listener does not dismiss the dialog.
                    it.root.setOnClickListener { _ ->
                        item.itemClick(activity)
                    }
                    it.featureIcon.setImageResource(item.iconResId)
                    it.featureTitle.setText(item.titleResId)
                    it.featureDesc.setText(item.descResId)
                    if (item.paddingDp > 0) {
                        // The dp value is converted to pixels once and used for all four sides.
                        val padding = DensityUtil.dpToPx(item.paddingDp)
                        it.featureIcon.setPadding(padding, padding, padding, padding)
                    }
                    // -1 is the marker for no tint.
                    if (item.filterColorId != -1) {
                        it.featureIcon.setColorFilter(activity.resources.getColor(item.filterColorId))
                    }
                    // Rows are appended, so they appear in list order.
                    hotFeatureDlgBinding.itemContainer.addView(it.root)
                }
            }

            val builder = CommonDialog.Builder(activity)
            builder.setCustomView(hotFeatureDlgBinding.root)
            builder.setTitle(R.string.hot_feature_dlg_title)
            // The positive button only dismisses the dialog.
            builder.setPositive(R.string.water_mark_dialog_bound, ActionType.POSITIVE) { dialog ->
                dialog.dismiss()
            }
            // With both flags false, the back key and taps outside the dialog leave it open, so
            // the positive button set above is the way to close it.
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            builder.build().show()
        }

        // Runs onDone with the first path, skipping an empty list or an empty first path
        private fun ArrayList<String>.invokeWithFirstPath(onDone:String.()->Unit){
            // An empty selection returns without converting anything.
            if(this.isEmpty()){
                return
            }
            var path = this[0]
            if(path.isEmpty()){
                return
            }
            // onDone runs with path as its receiver, which is why callers refer to the path as
            // this.
            onDone.invoke(path)
        }
    }
}
