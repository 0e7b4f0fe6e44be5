/*
 * Maps each FileType to a FileTypeConfig that bundles a flag bitmask, whether the type can be
 * picked and scanned, an optional drawable and string resource, and whether it starts preselected.
 * The companion object builds one config per known type through private factory functions and
 * stores them in byType once. forType serves lookups from that map. Types absent from the map get
 * a config built from the parity of their numeric value, so every FileType yields a config. The
 * shared folder icon and typeFlags must be initialized before byType, which is why they are
 * declared above it.
 */
package app.filetype.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.health666.converter.R
import com.cydafen.pdfscan.datarepo.filecore.FileType

/**
 * Every property is a val, so the instances that forType returns for mapped types are shared
 * between callers and cannot be reassigned through this class. preselected defaults to false when
 * omitted, but every construction in this file passes it explicitly.
 */
class FileTypeConfig(
    val type: FileType,
    val flags: Int,

    val selectable: Boolean, // 为false的item不可被选择, 一般都是分类树的枝干节点(如证件)
    val scannable: Boolean, // 可以直接扫描拍照, 偶数因为被设计为分类所以无此权限
    @DrawableRes val iconRes: Int?,
    @StringRes val labelRes: Int?,
    val preselected: Boolean = false,
) {
    /**
     * Companion properties are initialized top to bottom, once, when the class is first
     * initialized (for example on the first forType call).
     */
    companion object {
        /**
         * Stored as an Int resource id and used as the icon for both fallback configs and for
         * every factory except ID_CARD and HOUSEHOLD, which pass null.
         */
        private val folderIcon = R.drawable.ic_sdcard_folder

        /**
         * Combines 8, 4 and 2 with bitwise or, giving 14 (binary 1110). reduce needs a non-empty
         * list and would throw if every entry were removed. It must stay above byType, because the
         * factories read it while byType is being built; declared later, they would see the
         * field's default 0.
         */
        private val typeFlags = listOf(
            8,
            4,
            2,
        ).reduce { acc, flag -> acc or flag }

        /**
         * Built eagerly, calling each private factory exactly once, so each config listed here is
         * a single shared instance. The factories are private and referenced only here, so one
         * left out of this map is never called. A type listed here bypasses the parity fallback in
         * forType. mapOf keeps the last value for a repeated key, so listing a type twice silently
         * drops the earlier entry.
         */
        private val byType: Map<FileType, FileTypeConfig> = mapOf(
            FileType.NORMAL to NORMAL(),
            FileType.ID_CARD to ID_CARD(),
            FileType.HOUSEHOLD to HOUSEHOLD(),
            FileType.CATEGORY_NORMAL to CATEGORY_NORMAL(),
            FileType.CATEGORY_HOUSEHOLD to CATEGORY_HOUSEHOLD(),
            FileType.CATEGORY_ID_CARD to CATEGORY_ID_CARD(),
            FileType.JUST_ARCHIVE to JUST_ARCHIVE(),
            FileType.PHOTO to PHOTO(),
            FileType.RECEIPT to RECEIPT(),
            FileType.CONTRACT to CONTRACT(),
            FileType.MANUSCRIPTS to MANUSCRIPTS(),
            FileType.WHITE_BOARD to WHITE_BOARD(),
            FileType.CREDIT_CARD to CREDIT_CARD(),
            FileType.SINGLE_CARD to SINGLE_CARD(),
            FileType.DRIVER_ID to DRIVER_ID(),
            FileType.TEXTBOOK to TEXTBOOK(),
            FileType.AWARD_PAPER to AWARD_PAPER(),
            FileType.DAILY_NOTE to DAILY_NOTE(),
            FileType.NOTE to NOTE(),
            FileType.BLACK_BOARD to BLACK_BOARD(),
            FileType.FINE_ARTS to FINE_ARTS(),
            FileType.BUSINESS_LICENSE to BUSINESS_LICENSE(),
            FileType.BUSINESS_CARD to BUSINESS_CARD(),
            FileType.MATERIALS to MATERIALS(),
            FileType.TRANSLATE_OCR to TRANSLATE_OCR(),
            FileType.EXCEL_OCR to EXCEL_OCR(),
            FileType.PDF_2_PIC to PDF_2_PIC(),
            FileType.PDF_2_LONG_PIC to PDF_2_LONG_PIC(),
            FileType.OCR to OCR(),
            FileType.PDF_MERGE to PDF_MERGE(),
            FileType.PDF_EXTRACT to PDF_EXTRACT(),
            FileType.STUDENT_CARD to STUDENT_CARD(),
            FileType.PASSPORT to PASSPORT(),
            FileType.IMAGE_EDIT to IMAGE_EDIT(),
            FileType.IMAGE_SIGNED to IMAGE_SIGNED(),
            FileType.EXTRACT_SIGNATURE to EXTRACT_SIGNATURE(),
            FileType.CLASS_SCHEDULE to CLASS_SCHEDULE(),
            FileType.FANGCHAN_ZHENG to FANGCHAN_ZHENG(),
            FileType.FILE_SCAN_OTHER to FILE_SCAN_OTHER()
        )

        /**
         * Never returns null. A mapped type returns its shared instance, while any other type gets
         * a freshly built config on each call, so two fallback results for the same type are equal
         * in content but not identical.
         */
        fun forType(type: FileType): FileTypeConfig {
            // The run block executes only on a map miss; byType holds no null values, so a miss is
            // the only way into it.
            return byType[type] ?: run {
                // Kotlin's % keeps the sign of the dividend, so a negative odd value gives -1, not
                // 0, and still takes the odd branch; zero counts as even. For example, a value of
                // 10 gives 0 and yields the 65535-flag config, while a value of 11 gives 1 and
                // yields the typeFlags config.
                if (type.value % 2 == 0) {
                    // Same settings as NORMAL and CATEGORY_NORMAL apart from type. 65535 (0xFFFF)
                    // sets all low 16 bits, so it contains every bit of typeFlags and the 1 used
                    // by CATEGORY_ID_CARD.
                    FileTypeConfig(
                        type,
                        65535,
                        selectable = false,
                        scannable = false,
                        iconRes = folderIcon,
                        labelRes = null,
                        preselected = false,
                    )
                } else {
                    // Matches JUST_ARCHIVE except for type: scannable and preselected yet not
                    // selectable, with flags 14 and no label. Both fallback branches are
                    // unselectable, so an unmapped type can never be picked.
                    FileTypeConfig(
                        type,
                        typeFlags,
                        selectable = false,
                        scannable = true,
                        iconRes = folderIcon,
                        labelRes = null,
                        preselected = true,
                    )
                }
            }
        }

        /**
         * NORMAL and CATEGORY_NORMAL differ only in type: both are unselectable, unscannable
         * entries with the folder icon, flags 65535 and a null labelRes.
         */
        private fun NORMAL() = FileTypeConfig(
            type = FileType.NORMAL,
            flags = 65535,
            selectable = false, scannable = false,
            iconRes = folderIcon, labelRes = null, preselected = false,
        )

        /**
         * ID_CARD and HOUSEHOLD are the only selectable entries without an icon. They share their
         * labels with CATEGORY_ID_CARD and CATEGORY_HOUSEHOLD, which are unselectable and carry
         * folderIcon.
         */
        private fun ID_CARD() = FileTypeConfig(
            type = FileType.ID_CARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = null, labelRes = R.string.common_id_card, preselected = true,
        )

        private fun HOUSEHOLD() = FileTypeConfig(
            type = FileType.HOUSEHOLD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = null, labelRes = R.string.common_account_book, preselected = true,
        )

        private fun CATEGORY_NORMAL() = FileTypeConfig(
            type = FileType.CATEGORY_NORMAL,
            flags = 65535,
            selectable = false, scannable = false,
            iconRes = folderIcon, labelRes = null, preselected = false,
        )

        /**
         * Unlike CATEGORY_NORMAL, this unselectable entry carries a label, so the same string
         * resource appears here and on HOUSEHOLD.
         */
        private fun CATEGORY_HOUSEHOLD() = FileTypeConfig(
            type = FileType.CATEGORY_HOUSEHOLD,
            flags = 65535,
            selectable = false, scannable = false,
            iconRes = folderIcon, labelRes = R.string.common_account_book, preselected = false,
        )

        /**
         * The only config with flags 1. Since 1 and typeFlags (14) share no bit, flags and
         * typeFlags is 0 here, whereas 65535 and 14 gives 14.
         */
        private fun CATEGORY_ID_CARD() = FileTypeConfig(
            type = FileType.CATEGORY_ID_CARD,
            flags = 1,
            selectable = false, scannable = false,
            iconRes = folderIcon, labelRes = R.string.common_id_card, preselected = false,
        )

        /**
         * The only mapped type that is scannable but not selectable, and the only mapped one that
         * is preselected without a label.
         */
        private fun JUST_ARCHIVE() = FileTypeConfig(
            type = FileType.JUST_ARCHIVE,
            flags = typeFlags,
            selectable = false, scannable = true,
            iconRes = folderIcon, labelRes = null, preselected = true,
        )

        /**
         * From PHOTO to the end, every factory follows one pattern: selectable, scannable,
         * preselected, typeFlags and folderIcon, differing only in type and labelRes. A new scan
         * type can copy this shape but must also be added to byType to be used.
         */
        private fun PHOTO() = FileTypeConfig(
            type = FileType.PHOTO,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_photo, preselected = true,
        )

        private fun RECEIPT() = FileTypeConfig(
            type = FileType.RECEIPT,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_receipt, preselected = true,
        )

        private fun CONTRACT() = FileTypeConfig(
            type = FileType.CONTRACT,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_contract, preselected = true,
        )

        private fun MANUSCRIPTS() = FileTypeConfig(
            type = FileType.MANUSCRIPTS,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_design, preselected = true,
        )

        private fun WHITE_BOARD() = FileTypeConfig(
            type = FileType.WHITE_BOARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_white_board, preselected = true,
        )

        private fun CREDIT_CARD() = FileTypeConfig(
            type = FileType.CREDIT_CARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_credit_card, preselected = true,
        )

        private fun SINGLE_CARD() = FileTypeConfig(
            type = FileType.SINGLE_CARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_single_card, preselected = true,
        )

        private fun DRIVER_ID() = FileTypeConfig(
            type = FileType.DRIVER_ID,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_driver_license, preselected = true,
        )

        private fun TEXTBOOK() = FileTypeConfig(
            type = FileType.TEXTBOOK,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_text_book, preselected = true,
        )

        private fun AWARD_PAPER() = FileTypeConfig(
            type = FileType.AWARD_PAPER,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_award_paper, preselected = true,
        )

        private fun DAILY_NOTE() = FileTypeConfig(
            type = FileType.DAILY_NOTE,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_class_schedule, preselected = true,
        )

        private fun NOTE() = FileTypeConfig(
            type = FileType.NOTE,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_note, preselected = true,
        )

        private fun BLACK_BOARD() = FileTypeConfig(
            type = FileType.BLACK_BOARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_black_board, preselected = true,
        )

        private fun FINE_ARTS() = FileTypeConfig(
            type = FileType.FINE_ARTS,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_fine_arts, preselected = true,
        )

        private fun BUSINESS_LICENSE() = FileTypeConfig(
            type = FileType.BUSINESS_LICENSE,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_business_license, preselected = true,
        )

        private fun BUSINESS_CARD() = FileTypeConfig(
            type = FileType.BUSINESS_CARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_business_card, preselected = true,
        )

        private fun MATERIALS() = FileTypeConfig(
            type = FileType.MATERIALS,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_materials, preselected = true,
        )

        /**
         * TRANSLATE_OCR, EXCEL_OCR and the PDF entries below get the same selectable, scannable
         * and preselected settings as the document types above; nothing in this class tells them
         * apart except type and label.
         */
        private fun TRANSLATE_OCR() = FileTypeConfig(
            type = FileType.TRANSLATE_OCR,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_translate_ocr, preselected = true,
        )

        private fun EXCEL_OCR() = FileTypeConfig(
            type = FileType.EXCEL_OCR,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_table, preselected = true,
        )

        private fun PDF_2_PIC() = FileTypeConfig(
            type = FileType.PDF_2_PIC,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_pdf_2_pic, preselected = true,
        )

        private fun PDF_2_LONG_PIC() = FileTypeConfig(
            type = FileType.PDF_2_LONG_PIC,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_long_pic, preselected = true,
        )

        private fun OCR() = FileTypeConfig(
            type = FileType.OCR,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_ocr, preselected = true,
        )

        private fun PDF_MERGE() = FileTypeConfig(
            type = FileType.PDF_MERGE,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_pdf_merge, preselected = true,
        )

        private fun PDF_EXTRACT() = FileTypeConfig(
            type = FileType.PDF_EXTRACT,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_pdf_extract, preselected = true,
        )

        private fun STUDENT_CARD() = FileTypeConfig(
            type = FileType.STUDENT_CARD,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_student_card, preselected = true,
        )

        private fun PASSPORT() = FileTypeConfig(
            type = FileType.PASSPORT,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_passport, preselected = true,
        )

        /**
         * Label ids are compile-time fields of the generated R class, so a renamed or removed
         * string resource fails the build here rather than at lookup time.
         */
        private fun IMAGE_EDIT() = FileTypeConfig(
            type = FileType.IMAGE_EDIT,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.image_edit, preselected = true,
        )

        private fun IMAGE_SIGNED() = FileTypeConfig(
            type = FileType.IMAGE_SIGNED,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.image_signed_or_sealed, preselected = true,
        )

        private fun EXTRACT_SIGNATURE() = FileTypeConfig(
            type = FileType.EXTRACT_SIGNATURE,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.image_extract_signature, preselected = true,
        )

        private fun CLASS_SCHEDULE() = FileTypeConfig(
            type = FileType.CLASS_SCHEDULE,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_class_schedule, preselected = true,
        )

        private fun FANGCHAN_ZHENG() = FileTypeConfig(
            type = FileType.FANGCHAN_ZHENG,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_fangchanzheng, preselected = true,
        )

        /**
         * Removing only its byType entry would leave this factory unused and send FILE_SCAN_OTHER
         * through forType's parity fallback, which makes it unselectable and drops its label.
         */
        private fun FILE_SCAN_OTHER() = FileTypeConfig(
            type = FileType.FILE_SCAN_OTHER,
            flags = typeFlags,
            selectable = true, scannable = true,
            iconRes = folderIcon, labelRes = R.string.common_other, preselected = true,
        )
    }
}
