/*
 * Holds the fixed catalogue of scan targets that the scan tab shows as three grids: general
 * documents, student and teacher material, and certificates. Each GridItem pairs a localized title
 * and a size or description line with a background drawable, an optional icon and the
 * Mode.PictureMode used when the tile is tapped. ScanFragment reads the three lists straight from
 * the companion and wraps each one in its own ScanGridAdapter. ScanGridViewHolder then draws each
 * tile from the item's fields.
 */
package com.cydafen.pdfscan.funclist.tabscan

import androidx.lifecycle.ViewModel
import app.util2.AppUtil
import com.health666.converter.R
import com.cydafen.pdfscan.common.Mode
import app.base.scan.home.tab.GridItem

/**
 * Has no per-instance state. Everything it offers sits in the companion, so every instance and
 * every caller sees the same three lists.
 */
class HomeScanViewModel : ViewModel() {

    /**
     * The lists are built once, when the companion is first touched, and each string is resolved
     * through AppUtil.getContext(). That context must be ready by then. The titles keep the locale
     * that was in effect at that moment, because nothing rebuilds them.
     */
    companion object {
        /**
         * Holds four general tiles. A named iconPadding or iconTintColor overrides only that
         * field. ScanGridViewHolder applies padding only above zero and a tint only when it is not
         * -1, so the other entries keep the layout defaults. The last tile, for example, gets
         * R.color.white as a colour filter on its camera icon.
         */
        val homeItems = listOf(
            GridItem(
                AppUtil.getContext().getString(R.string.common_contract),
                R.drawable.ic_bg_circle_green,
                R.drawable.icon_contact,
                Mode.PictureMode.CONTRACT,
                AppUtil.getContext().getString(R.string.common_contract_desc),
                iconPadding = 2f
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_receipt),
                R.drawable.ic_bg_circle_orange,
                R.drawable.icon_receipt,
                Mode.PictureMode.RECEIPT,
                AppUtil.getContext().getString(R.string.common_scan_desc),
                iconPadding = 1f
            ),
                GridItem(
                    AppUtil.getContext().getString(R.string.common_materials),
                    R.drawable.ic_bg_circle_red,
                    R.drawable.icon_materials,
                    Mode.PictureMode.MATERIALS,
                    AppUtil.getContext().getString(R.string.common_scan_desc)
                ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_other),
                R.drawable.ic_bg_circle_yellow,
                R.drawable.ic_menu_camera,
                Mode.PictureMode.FILE_SCAN_OTHER,
                AppUtil.getContext().getString(R.string.common_scan_desc),
                iconTintColor = R.color.white
            )
        )

        /**
         * Holds five student and teacher tiles. The first passes -1 where the others pass an icon
         * drawable, so the view holder skips the icon and the tile shows only its card picture.
         * bgPadding shrinks that picture inside its view.
         */
        val studentItems = listOf(
            GridItem(
                AppUtil.getContext().getString(R.string.common_student_card),
                R.drawable.student_card,
                -1,
                Mode.PictureMode.STUDENT_CARD,
                AppUtil.getContext().getString(R.string.common_student_card_size),
                bgPadding = 3f
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_note),
                R.drawable.ic_bg_circle_green,
                R.drawable.icon_note,
                Mode.PictureMode.NOTES,
                AppUtil.getContext().getString(R.string.common_note_desc)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_text_book),
                R.drawable.ic_bg_circle_orange,
                R.drawable.icon_teaching,
                Mode.PictureMode.TEACHING,
                AppUtil.getContext().getString(R.string.common_scan_desc)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_award_paper),
                R.drawable.ic_bg_circle_red,
                R.drawable.icon_award_paper,
                Mode.PictureMode.CERTIFICATE,
                AppUtil.getContext().getString(R.string.common_award_paper_desc)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_class_schedule),
                R.drawable.ic_bg_circle_yellow,
                R.drawable.icon_class_schedule,
                Mode.PictureMode.CLASS_SCHEDULE,
                AppUtil.getContext().getString(R.string.common_class_schedule_desc)
            )
        )

        /**
         * Holds nine certificate tiles, four of which use -1 for the icon. The last entry carries
         * Mode.PictureMode.NONE and never reaches the camera. ScanFragment recognises it by
         * comparing its title with the common_more_card string and opens online feedback instead,
         * so that title resource and that comparison must change together.
         */
        val idCardItems = listOf(
            GridItem(
                AppUtil.getContext().getString(R.string.common_id_card),
                R.drawable.category_id_card,
                -1,
                Mode.PictureMode.ID_CARD,
                AppUtil.getContext().getString(R.string.common_id_1_card_size)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_bank_card),
                R.drawable.ic_bg_circle_blue_light,
                R.drawable.bank_card,
                Mode.PictureMode.BANK_CARD,
                AppUtil.getContext().getString(R.string.common_id_1_card_size),
                iconPadding = 1.5f
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_business_license),
                R.drawable.ic_bg_circle_yellow,
                R.drawable.business_license,
                Mode.PictureMode.BUSINESS_LICENSE,
                AppUtil.getContext().getString(R.string.common_business_license_new_original_size)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_account_book),
                R.drawable.category_account_book,
                -1,
                Mode.PictureMode.ACCOUNT_BOOK,
                AppUtil.getContext().getString(R.string.common_account_book_size)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_single_card),
                R.drawable.ic_bg_circle_blue_light,
                R.drawable.single_card,
                Mode.PictureMode.SINGLE_CARD,
                AppUtil.getContext().getString(R.string.common_id_1_card_size)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_passport),
                R.drawable.passport,
                -1,
                Mode.PictureMode.PASSPORT,
                AppUtil.getContext().getString(R.string.common_passport_size)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_driver_license),
                R.drawable.ic_bg_circle_blue_light,
                R.drawable.driver_license,
                Mode.PictureMode.DRIVER_LICENSE,
                AppUtil.getContext().getString(R.string.common_driver_license_size),
                iconPadding = 1.5f
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_fangchanzheng),
                R.drawable.ic_bg_circle_red,
                R.drawable.icon_fangchanzheng,
                Mode.PictureMode.FANGCHAN_ZHENG,
                AppUtil.getContext().getString(R.string.common_fangchanzheng_size)
            ),
            GridItem(
                AppUtil.getContext().getString(R.string.common_more_card),
                R.drawable.category_more_card,
                -1,
                Mode.PictureMode.NONE,
                AppUtil.getContext().getString(R.string.certificate_type_feedback),
                titleMaxLines = 2
            )
        )
    }
}
