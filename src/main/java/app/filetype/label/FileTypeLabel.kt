/*
 * Builds a display label for a FileType, choosing between a configured label and a localized type
 * name. Types with an even value use labelRes from FileTypeConfig and return that text alone, or
 * an empty string when none is set. Odd values are mapped through the when to a string resource,
 * and the current time is appended, so their labels change from call to call. Resources come from
 * the application context obtained through AppUtils, so callers pass no context.
 */
package app.filetype.label

import app.filetype.config.FileTypeConfig
import app.util2.TimeUtils
import com.health666.converter.R
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.cydafen.pdfscan.datarepo.filecore.FileType

object FileTypeLabel {
    fun buildLabel(fileType: FileType): String {
        val context = AppUtils.getApp().applicationContext
        // The parity of fileType.value picks the route: value 4 reads the configured label, while
        // value 5 goes on to the name table below.
        if (fileType.value % 2 == 0) {
            val label = FileTypeConfig.forType(fileType).labelRes
            return label?.let { context.resources.getString(it) } ?: ""
        }
        // Any type not listed falls to the else branch and gets the same text as JUST_ARCHIVE.
        val name =  when(fileType) {
            FileType.UNKNOWN -> context.resources.getString(R.string.common_other)
            FileType.ID_CARD -> context.resources.getString(R.string.common_id_card)
            FileType.HOUSEHOLD -> context.resources.getString(R.string.common_house_hold)
            FileType.BUSINESS_LICENSE -> context.resources.getString(R.string.common_business_license)
            FileType.TEXTBOOK -> context.resources.getString(R.string.common_text_book)
            FileType.BLACK_BOARD -> context.resources.getString(R.string.common_black_board)
            FileType.WHITE_BOARD -> context.resources.getString(R.string.common_white_board)
            FileType.NOTE -> context.resources.getString(R.string.common_note)
            FileType.CONTRACT -> context.resources.getString(R.string.common_contract)
            FileType.MANUSCRIPTS -> context.resources.getString(R.string.common_design)
            FileType.DRIVER_ID -> context.resources.getString(R.string.common_driver_license)
            FileType.AWARD_PAPER -> context.resources.getString(R.string.common_award_paper)
            FileType.CREDIT_CARD -> context.resources.getString(R.string.common_credit_card)
            FileType.CLASS_SCHEDULE -> context.resources.getString(R.string.common_class_schedule)
            FileType.FINE_ARTS -> context.resources.getString(R.string.common_fine_arts)
            FileType.MATERIALS -> context.resources.getString(R.string.common_materials)
            FileType.RECEIPT -> context.resources.getString(R.string.common_receipt)
            FileType.PHOTO -> context.resources.getString(R.string.common_photo)
            FileType.BUSINESS_CARD -> context.resources.getString(R.string.common_business_card)
            FileType.OCR -> context.resources.getString(R.string.common_ocr)
            FileType.JUST_ARCHIVE -> context.resources.getString(R.string.common_just_archive)
            else -> context.resources.getString(R.string.common_just_archive)
        }
        // The timestamp uses the pattern year-month-day hour:minute:second and is joined to the
        // name directly, with no separator between them.
        return name + TimeUtils.Clock.formatNow("yyyy-MM-dd HH:mm:ss")
    }
}
