package com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud config's texts of the VIP dialogs of document conversion and the OCR scenes; a missing set leaves the local
 * texts in place.
 */
public class VipPermissionBeans {
    @SerializedName("doc_convert")
    public VipPermissionDlgBean docConvert;
    @SerializedName("ocr_default")
    public VipPermissionDlgBean ocrDefault;
    @SerializedName("ocr_excel")
    public VipPermissionDlgBean ocrExcel;
    @SerializedName("ocr_translate")
    public VipPermissionDlgBean ocrTranslate;
}
