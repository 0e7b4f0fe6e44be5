/*
 * Supplies the web addresses the app opens. The agreement, privacy and VIP getters return an
 * English page when AppUtil.isEnglish() is true and otherwise a Chinese page with
 * AppUtil.getUserName() as the name query parameter. The tutorial getter and the two fields return
 * fixed addresses.
 */
package app.agreement

import app.util2.AppUtil

object WebUrls {
  /**
   * The address is worked out again on every call, so a change of language or user name shows up
   * in the next URL returned.
   */
  fun getUserAgreementUrl(): String {
    val url = if (AppUtil.isEnglish())
      "https://image.converter-app.example/tools/pdfconverter/userlicense/agreement-en.html"
    else
      "https://image.converter-app.example/tools/pdfconverter/userlicense/agreement-cn.html?name=${AppUtil.getUserName()}"
    return url
  }
  
  fun getPrivacyPolicyUrl(): String {
    val url = if (AppUtil.isEnglish())
      "https://image.converter-app.example/tools/pdfconverter/privacy/policy-en.html"
    else
      "https://image.converter-app.example/tools/pdfconverter/privacy/policy-cn.html?name=${AppUtil.getUserName()}"
    return url
  }
  
  fun getUseTutorialUrl(): String {
    return if (AppUtil.isEnglish())
      "https://image.converter-app.example/tools/pdfconverter/use_tutorial.html"
    else
      "https://image.converter-app.example/tools/pdfconverter/use_tutorial.html"
  }
  
  fun getVipUrl(): String {
    val url = if (AppUtil.isEnglish())
      "https://image.converter-app.example/tools/pdfconverter/vip/vip-en.html"
    else
      "https://image.converter-app.example/tools/pdfconverter/vip/vip-cn.html?name=${AppUtil.getUserName()}"
    return url
  }
  
  val baiduUrl = "http://www.baidu.com"
  val inviteUrl = "https://image.converter-app.example/apk/invite/index.html"
}
