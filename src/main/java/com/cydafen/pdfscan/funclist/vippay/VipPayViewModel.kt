/*
 * Holds the VIP payment screen's state as LiveData: one flag for each of the two payment methods,
 * plus the product list. The two flags are separate LiveData objects, and nothing here keeps them
 * mutually exclusive, so a caller that switches the method must set both of them. The companion
 * object also holds a fixed list of the member rights shown on the screen. Its strings are
 * resolved through AppUtil.getContext() only once, when the companion is first initialised.
 */
package com.cydafen.pdfscan.funclist.vippay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import app.util2.AppUtil
import vippay.ui.VipRightsItem
import java.util.ArrayList

/**
 * State for the VIP pay screen. It starts with WeChat Pay chosen, with an empty product list.
 */
class VipPayViewModel : ViewModel() {

    @JvmField
    val wxPayChecked = MutableLiveData<Boolean>(true)
    @JvmField
    val zfbPayChecked = MutableLiveData<Boolean>(false)
    /**
     * Observers are notified only when a list is assigned through value or postValue; adding to
     * the existing ArrayList in place does not notify them.
     */
    val products = MutableLiveData<ArrayList<ProductBean>>(arrayListOf())


    /**
     * The companion is initialised on first access to logTag or rightsItems, and
     * AppUtil.getContext() must be ready by then.
     */
    companion object {
        // A getter that returns the same constant tag on every access.
        val logTag: String
            get() {
                return "VipPayViewModel"
            }

        // The eight rights items all share one background and one icon tint, and differ in name,
        // icon, the description string passed as size, and icon padding from 1 to 3 dp. The last
        // item omits iconPaddingDp and so takes VipRightsItem's default, which the grid holder
        // applies only when it is above zero.
        val rightsItems = arrayListOf(
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.common_pdf_edit),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_pdf,
                size = AppUtil.getContext().getString(R.string.common_pdf_edit_desc),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 2f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.common_translate_ocr),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_translate_ocr,
                size = AppUtil.getContext().getString(R.string.common_translate_ocr_desc),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 2f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.common_table),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_excel_ocr_save,
                size = AppUtil.getContext().getString(R.string.common_table_desc),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 3f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.common_signature),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_signature,
                size = AppUtil.getContext().getString(R.string.common_signature_desc),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 2f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.img_2_long_pic),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_long_pic_splice,
                size = AppUtil.getContext().getString(R.string.img_2_long_pic_desc),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 1f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.translate),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_translate,
                size = AppUtil.getContext().getString(R.string.common_translate_desc),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 2f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.splice_pic),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.splice_pic_tool,
                size = AppUtil.getContext().getString(R.string.splice_pic_desc1),
                colorFilterId = R.color.vip_rights_icon_color, iconPaddingDp = 3f
            ),
            VipRightsItem(
                name = AppUtil.getContext().getString(R.string.remove_ad),
                drawableBgId = R.drawable.vip_rights_important_item_bg,
                drawableIconId = R.drawable.ic_remove_ad,
                size = AppUtil.getContext().getString(R.string.remove_ad_desc),
                colorFilterId = R.color.vip_rights_icon_color
            ),
        )

    }
}
