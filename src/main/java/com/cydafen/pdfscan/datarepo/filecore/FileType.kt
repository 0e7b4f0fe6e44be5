package com.cydafen.pdfscan.datarepo.filecore

/**
 * Type of a row in the file store (FileBean.fileType holds value). Even values are branches of the
 * category tree (folders), odd values are scanned documents of one picture mode.
 */
enum class FileType(val value: Int) {
    NORMAL(0), UNKNOWN(1), CATEGORY_NORMAL(2), JUST_ARCHIVE(3), CATEGORY_ID_CARD(4), ID_CARD(5),
    CATEGORY_HOUSEHOLD(6), HOUSEHOLD(7), PHOTO(9), RECEIPT(11), CONTRACT(13), MANUSCRIPTS(15), WHITE_BOARD(17),
    CREDIT_CARD(19), SINGLE_CARD(21), DRIVER_ID(23), TEXTBOOK(25), AWARD_PAPER(27), DAILY_NOTE(29), NOTE(31),
    BLACK_BOARD(33), FINE_ARTS(35), BUSINESS_LICENSE(37), BUSINESS_CARD(39), MATERIALS(41), TRANSLATE_OCR(43),
    EXCEL_OCR(45), PDF_2_PIC(47), PDF_2_LONG_PIC(49), OCR(51), PDF_MERGE(53), PDF_EXTRACT(55), STUDENT_CARD(57),
    PASSPORT(59), IMAGE_EDIT(61), IMAGE_SIGNED(63), EXTRACT_SIGNATURE(65), CLASS_SCHEDULE(67), FANGCHAN_ZHENG(69),
    FILE_SCAN_OTHER(71);

    companion object {
        fun valueOf(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
