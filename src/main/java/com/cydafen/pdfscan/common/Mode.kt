/*
 * Translates between the app's scan-mode enums: camera capture modes, picture modes, saved file
 * types and watermark card types. Camera modes map onto picture modes of the same name, and
 * picture modes map onto file types and card types through fixed read-only tables. The reverse
 * directions, picture to camera and file type to picture, are built by inverting those tables on
 * the first call that needs them, and are then reused. Every lookup returns a fixed fallback
 * (FILE_SCAN, JUST_ARCHIVE or CardType.DEFAULT) for a key missing from its table, so no conversion
 * returns null. Two predicates test membership in fixed sets of card types and camera modes.
 */
package com.cydafen.pdfscan.common

import android.util.ArrayMap
import com.cydafen.camera.bean.CameraPicMode
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.watermask.generator.BitmapGeneratorFactory

/**
 * 定义各种枚举及其相互转换。
 */
object Mode {
    /** 相册、相机、文件系统 获取图片 */
    enum class PictureGetType {
        PHOTO_ALBUM,
        CAMERA,
        FILE_SYS
    }

    /**
     * Separates the main tab from document-list editing as entry points; nothing in this object
     * reads the value.
     */
    enum class PictureFrom {
        HOME_TAB,               // 来自主页tab
        DOC_EDIT                // 来自文档列表编辑
    }

    /**
     * NONE is the only constant with no entry in cameraToPicture, so toCameraPicMode(NONE) falls
     * back to CameraPicMode.FILE_SCAN; NONE, DEFAULT, the two CATEGORY_ modes, the two
     * ONLY_TAKE_PIC modes and ADD_SIGN also have no file type and are saved as JUST_ARCHIVE.
     */
    enum class PictureMode {
        NONE,
        DEFAULT,                                  // 默认模式
        CATEGORY_CERTIFICATE_SCAN,                // 证件扫描
        CATEGORY_FILE_SCAN,                       // 文件扫描
        ID_CARD,                                  // 身份证扫描
        ACCOUNT_BOOK,                             // 户口本扫描
        FILE_SCAN,                                // 文件扫描
        BANK_CARD,                                // 银行卡扫描
        SINGLE_CARD,                              // 医保卡或社保卡
        PASSPORT,                                 // 护照扫描
        BUSINESS_LICENSE,                         // 营业执照
        OCR,                                      // OCR识别文字
        DRIVER_LICENSE,                           // 驾驶证扫描
        RECEIPT,                                  // 小票发票
        PHOTO_MOVIE_TICKET,                       // 电影票
        BUSINESS_CARD,                            // 名片
        MATERIALS,                                // 资料书籍
        CONTRACT,                                 // 合同
        DESIGN,                                   // 设计稿
        BRAINSTORMING,                            // 头脑风暴
        TEACHING,                                 // 教材
        NOTES,                                    // 笔记
        BLACKBOARD,                               // 黑板
        CERTIFICATE,                              // 荣誉证书
        CLASS_SCHEDULE,                           // 课程表
        ART_PAINTING,                             // 书法绘画
        DIARY_DRAFT,                              // 日记草稿
        TRANSLATE_OCR,                            // OCR翻译
        EXCEL_OCR,                                // 表格识别(EXCEL格式)
        ONLY_TAKE_PIC_ONE,                        // 仅拍照，单张
        ONLY_TAKE_PIC_MULTI,                      // 仅拍照，多张
        ADD_SIGN,                                 // 添加签名
        PDF_MERGE,                                // PDF合并
        PDF_EXTRACT,                              // PDF提取
        STUDENT_CARD,                             // 学生证
        FANGCHAN_ZHENG,                           // 房产证
        FILE_SCAN_OTHER                           // 其他
    }

    // 拍照模式 -> 图片模式
    val cameraToPicture = mapOf(
        CameraPicMode.DEFAULT to PictureMode.DEFAULT,
        CameraPicMode.CATEGORY_CERTIFICATE_SCAN to PictureMode.CATEGORY_CERTIFICATE_SCAN,
        CameraPicMode.CATEGORY_FILE_SCAN to PictureMode.CATEGORY_FILE_SCAN,
        CameraPicMode.ID_CARD to PictureMode.ID_CARD,
        CameraPicMode.ACCOUNT_BOOK to PictureMode.ACCOUNT_BOOK,
        CameraPicMode.BANK_CARD to PictureMode.BANK_CARD,
        CameraPicMode.SINGLE_CARD to PictureMode.SINGLE_CARD,
        CameraPicMode.PASSPORT to PictureMode.PASSPORT,
        CameraPicMode.FILE_SCAN to PictureMode.FILE_SCAN,
        CameraPicMode.BUSINESS_LICENSE to PictureMode.BUSINESS_LICENSE,
        CameraPicMode.OCR to PictureMode.OCR,
        CameraPicMode.DRIVER_LICENSE to PictureMode.DRIVER_LICENSE,
        CameraPicMode.RECEIPT to PictureMode.RECEIPT,
        CameraPicMode.PHOTO_MOVIE_TICKET to PictureMode.PHOTO_MOVIE_TICKET,
        CameraPicMode.BUSINESS_CARD to PictureMode.BUSINESS_CARD,
        CameraPicMode.MATERIALS to PictureMode.MATERIALS,
        CameraPicMode.CONTRACT to PictureMode.CONTRACT,
        CameraPicMode.DESIGN to PictureMode.DESIGN,
        CameraPicMode.BRAINSTORMING to PictureMode.BRAINSTORMING,
        CameraPicMode.TEACHING to PictureMode.TEACHING,
        CameraPicMode.NOTES to PictureMode.NOTES,
        CameraPicMode.BLACKBOARD to PictureMode.BLACKBOARD,
        CameraPicMode.CERTIFICATE to PictureMode.CERTIFICATE,
        CameraPicMode.CLASS_SCHEDULE to PictureMode.CLASS_SCHEDULE,
        CameraPicMode.ART_PAINTING to PictureMode.ART_PAINTING,
        CameraPicMode.DIARY_DRAFT to PictureMode.DIARY_DRAFT,
        CameraPicMode.TRANSLATE_OCR to PictureMode.TRANSLATE_OCR,
        CameraPicMode.EXCEL_OCR to PictureMode.EXCEL_OCR,
        CameraPicMode.ONLY_TAKE_PIC_ONE to PictureMode.ONLY_TAKE_PIC_ONE,
        CameraPicMode.ADD_SIGN to PictureMode.ADD_SIGN,
        CameraPicMode.ONLY_TAKE_PIC_MULTI to PictureMode.ONLY_TAKE_PIC_MULTI,
        CameraPicMode.PDF_MERGE to PictureMode.PDF_MERGE,
        CameraPicMode.PDF_EXTRACT to PictureMode.PDF_EXTRACT,
        CameraPicMode.STUDENT_CARD to PictureMode.STUDENT_CARD,
        CameraPicMode.FANGCHAN_ZHENG to PictureMode.FANGCHAN_ZHENG,
        CameraPicMode.FILE_SCAN_OTHER to PictureMode.FILE_SCAN_OTHER,
    )

    // pictruemode <--> filetype
    val pictureToFileType = mapOf(
        PictureMode.ID_CARD to FileType.ID_CARD,
        PictureMode.ACCOUNT_BOOK to FileType.HOUSEHOLD,
        PictureMode.BANK_CARD to FileType.CREDIT_CARD,
        PictureMode.SINGLE_CARD to FileType.SINGLE_CARD,
        PictureMode.PASSPORT to FileType.PASSPORT,
        PictureMode.FILE_SCAN to FileType.JUST_ARCHIVE,
        PictureMode.BUSINESS_LICENSE to FileType.BUSINESS_LICENSE,
        PictureMode.OCR to FileType.OCR,
        PictureMode.DRIVER_LICENSE to FileType.DRIVER_ID,
        PictureMode.RECEIPT to FileType.RECEIPT,
        PictureMode.PHOTO_MOVIE_TICKET to FileType.PHOTO,
        PictureMode.BUSINESS_CARD to FileType.BUSINESS_CARD,
        PictureMode.MATERIALS to FileType.MATERIALS,
        PictureMode.CONTRACT to FileType.CONTRACT,
        PictureMode.DESIGN to FileType.MANUSCRIPTS,
        PictureMode.BRAINSTORMING to FileType.WHITE_BOARD,
        PictureMode.TEACHING to FileType.TEXTBOOK,
        PictureMode.NOTES to FileType.NOTE,
        PictureMode.BLACKBOARD to FileType.BLACK_BOARD,
        PictureMode.CERTIFICATE to FileType.AWARD_PAPER,
        PictureMode.CLASS_SCHEDULE to FileType.CLASS_SCHEDULE,
        PictureMode.ART_PAINTING to FileType.FINE_ARTS,
        PictureMode.DIARY_DRAFT to FileType.DAILY_NOTE,
        PictureMode.TRANSLATE_OCR to FileType.TRANSLATE_OCR,
        PictureMode.EXCEL_OCR to FileType.EXCEL_OCR,
        PictureMode.PDF_MERGE to FileType.PDF_MERGE,
        PictureMode.PDF_EXTRACT to FileType.PDF_EXTRACT,
        PictureMode.STUDENT_CARD to FileType.STUDENT_CARD,
        PictureMode.FANGCHAN_ZHENG to FileType.FANGCHAN_ZHENG,
        PictureMode.FILE_SCAN_OTHER to FileType.FILE_SCAN_OTHER,
    )

    // 业务模式与图片类型的转换
    private val pictureToCardType = mapOf(
        PictureMode.ID_CARD to BitmapGeneratorFactory.CardType.ID_CARD,
        PictureMode.BANK_CARD to BitmapGeneratorFactory.CardType.BANK_CARD,
        PictureMode.SINGLE_CARD to BitmapGeneratorFactory.CardType.SINGLE_CARD,
        PictureMode.ACCOUNT_BOOK to BitmapGeneratorFactory.CardType.ACCOUNT_BOOK,
        PictureMode.STUDENT_CARD to BitmapGeneratorFactory.CardType.STUDENT_CARD,
        PictureMode.FANGCHAN_ZHENG to BitmapGeneratorFactory.CardType.FANGCHAN_ZHENG,
        PictureMode.DRIVER_LICENSE to BitmapGeneratorFactory.CardType.DRIVER_LICENSE,
        PictureMode.PASSPORT to BitmapGeneratorFactory.CardType.PASSPORT
    )

    //图片功能模式 - 与保存文件模式的转换
    fun toFileType(pictureMode: PictureMode): FileType {
        // A mode without a table entry falls back to JUST_ARCHIVE, the same type FILE_SCAN maps
        // to; for example DEFAULT becomes JUST_ARCHIVE, and fileTypeToPictureMode(JUST_ARCHIVE)
        // then yields FILE_SCAN, so DEFAULT does not survive the round trip.
        return pictureToFileType[pictureMode] ?: FileType.JUST_ARCHIVE
    }

    // 文件类型 - 与图片模式的转换，首次使用时填充
    private val fileTypeToPicture = ArrayMap<FileType, PictureMode>()

    /**
     * Only the eight certificate modes listed in pictureToCardType get their own card type; every
     * other mode, such as OCR or RECEIPT, yields CardType.DEFAULT.
     */
    fun toCardType(pictureMode: PictureMode): BitmapGeneratorFactory.CardType {
        return pictureToCardType[pictureMode] ?: BitmapGeneratorFactory.CardType.DEFAULT
    }

    // 图片模式 - 与拍照模式的转换，首次使用时填充
    private val pictureToCamera = ArrayMap<PictureMode, CameraPicMode>()


    @Suppress("ReplacePutWithAssignment")
    fun toCameraPicMode(pictureMode: PictureMode): CameraPicMode {
        // The inverse table is filled on the first call only; because cameraToPicture is never
        // empty, isEmpty serves as the initialized flag and later calls go straight to the lookup.
        if (pictureToCamera.isEmpty()) {
            for (entry in cameraToPicture) {
                // Each picture mode appears once as a value in cameraToPicture, so the inversion
                // loses no entries; if two camera modes shared a picture mode, the later entry in
                // the table would win.
                pictureToCamera.put(entry.value, entry.key)
            }
        }
        // NONE, absent from the source table, ends up here and becomes FILE_SCAN.
        return pictureToCamera[pictureMode] ?: CameraPicMode.FILE_SCAN
    }

    fun isIdentityCard(cardType: BitmapGeneratorFactory.CardType): Boolean {
        // True for five card types; SINGLE_CARD, STUDENT_CARD and FANGCHAN_ZHENG receive their own
        // card types from toCardType, yet they return false here, as does DEFAULT.
        return cardType == BitmapGeneratorFactory.CardType.ID_CARD ||
            cardType == BitmapGeneratorFactory.CardType.BANK_CARD ||
            cardType == BitmapGeneratorFactory.CardType.ACCOUNT_BOOK ||
            cardType == BitmapGeneratorFactory.CardType.DRIVER_LICENSE ||
            cardType == BitmapGeneratorFactory.CardType.PASSPORT
    }

    @Suppress("ReplacePutWithAssignment")
    fun fileTypeToPictureMode(fileType: FileType): PictureMode {
        // Same lazy inversion as in toCameraPicMode, done once from pictureToFileType, which is
        // never empty.
        if (fileTypeToPicture.isEmpty()) {
            for ((key, value) in pictureToFileType) {
                // The modes in pictureToFileType map to distinct file types, so the inversion is
                // one to one; for example FileType.PHOTO turns back into PHOTO_MOVIE_TICKET, and
                // DRIVER_ID turns back into DRIVER_LICENSE.
                fileTypeToPicture.put(value, key)
            }
        }
        // A file type outside the table falls back to FILE_SCAN, which is also what JUST_ARCHIVE
        // inverts to.
        return fileTypeToPicture[fileType] ?: PictureMode.FILE_SCAN
    }

    fun isOnlyTakePicMode(cameraPicMode: CameraPicMode): Boolean {
        // ADD_SIGN is grouped with the two ONLY_TAKE_PIC modes; any other camera mode returns
        // false.
        return cameraPicMode == CameraPicMode.ONLY_TAKE_PIC_MULTI ||
            cameraPicMode == CameraPicMode.ONLY_TAKE_PIC_ONE ||
            cameraPicMode == CameraPicMode.ADD_SIGN
    }

    fun cameraToPictureMode(cameraPicMode: CameraPicMode): PictureMode {
        // Each camera mode listed in cameraToPicture maps to the picture constant of the same
        // name; any other mode falls back to FILE_SCAN rather than DEFAULT.
        return cameraToPicture[cameraPicMode] ?: PictureMode.FILE_SCAN
    }
}
