/*
 * PdfAdjustLongPressGuide with only the guide key changed, to pdf_extract_long_press_guide.
 */
package app.guide

import com.cydafen.pdfscan.funclist.funcguide.PdfAdjustLongPressGuide

open class PdfExtractGuide : PdfAdjustLongPressGuide() {
  override fun getGuideKey(): String {
    return "pdf_extract_long_press_guide"
  }
}
