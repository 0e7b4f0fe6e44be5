/*
 * Wraps agreement text in a SpannableString whose first 《…》 pair gets a UserAgreementSpan and
 * whose last pair gets a PrivacyPolicySpan, both built with the common_hyperlink_color color.
 */
package app.agreement

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import com.health666.converter.R

object AgreementSpanner {
  
  fun highlightLinks(context: Context, agreement: String): SpannableString {
    
    val ss = SpannableString(agreement)
    //用户协议字的前面的字符位置,从0开始,即第一个字符左边
    //"《"在字符串中首次出现的位置，注意字符位置从0开始
    var startIndex = ss.indexOf("《")
    //"》"之后的位置
    var endIndex = ss.indexOf("》") + 1
    ss.setSpan(
      UserAgreementSpan(
        context,
        context.resources.getColor(R.color.common_hyperlink_color)
      ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    ) //前后都不扩展；SPAN_INCLUSIVE_INCLUSIVE前后都扩展
    // The second range uses the last brackets. In "Read 《A》 and 《B》" the first range is 5 to 8 and
    // the second is 13 to 16, with the end excluded. Both brackets must be present, or indexOf
    // returns -1.
    startIndex = ss.lastIndexOf("《")
    endIndex = ss.lastIndexOf("》") + 1
    ss.setSpan(
      PrivacyPolicySpan(
        context,
        context.resources.getColor(R.color.common_hyperlink_color)
      ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    
    return ss
  }
}
