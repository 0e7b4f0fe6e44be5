package com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission;

import com.google.gson.annotations.SerializedName;

/**
 * The texts of the per-feature VIP dialog, one set per state: uses left through ads, uses left,
 * the day's uses spent, no use left; then the membership's introduction lines. Cloud config uses
 * the same shape (absent texts are null there).
 */
public class VipPermissionDlgBean {

    public static class StateText {
        @SerializedName("title")
        public String title;
        @SerializedName("btn_negative_txt")
        public String btnNegativeTxt;
        @SerializedName("btn_positive_text")
        public String btnPositiveText;
    }

    @SerializedName("has_ad_count_cfg")
    public StateText hasAdCountCfg = new StateText();
    @SerializedName("has_count_cfg")
    public StateText hasCountCfg = new StateText();
    @SerializedName("day_count_use_up")
    public StateText dayCountUseUp = new StateText();
    @SerializedName("no_use_count")
    public StateText noUseCount = new StateText();

    @SerializedName("introduce_text1")
    public String introduceText1;
    @SerializedName("introduce_text2")
    public String introduceText2;
    @SerializedName("introduce_text3")
    public String introduceText3;
    @SerializedName("introduce_text4")
    public String introduceText4;

    // 1: the offer is the yearly membership
    @SerializedName("year_vip_flag")
    public int yearVipFlag;
}
