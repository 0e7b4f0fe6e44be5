/*
 * Decides what a back press on the main screen does and shows the five-star rating prompt on
 * resume. A back press shows the first of these that applies: the ad exit dialog, while adView is
 * set; the share dialog; or a double-press-to-exit toast. Instance state holds a pending ad view
 * and the time of the last back press that showed the exit hint.
 */
package app.pelredor

import android.app.Activity
import app.core.common.ToastUtil
import app.stats.EventReporter as EventTracker
import app.storage.KeyValueStore
import app.util2.AppUtil
import app.util2.TimeUtils
import com.health666.converter.R
import com.cydafen.ad.AdExpressView
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrOnCreate1
import com.cydafen.pdfscan.funclist.rate.RateHelper
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowNormalPelreDor2 as NormalExitClick
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowNormalPelreDor1 as NormalThinkAgainClick
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowSharePelreDor2 as ShareExitClick
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowSharePelreDor3 as ShareRejectClick
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowSharePelreDor1 as ShareSupportClick
import kotlin.math.abs

class BackPressHandler {

  /**
   * When non-null, the next back press shows this view inside the exit dialog and then clears it.
   */
  @JvmField
  var adView: AdExpressView? = null
  /**
   * Starts at 0, so the first press that reaches the double-press check only shows the toast.
   */
  @JvmField
  var lastBackTime: Long = 0

  /** The main screen's exit dialog gets its express ad loaded now. */
  fun onCreate(activity: BaseActivity) = HomeDlgMgrOnCreate1(this, activity).invoke()

  /** The 5-star guide: once a day after 3 uses, until the user has rated or declined it. */
  fun onResume(activity: Activity) {
    val kv = KeyValueStore.getDefault()
    // Any one of these stops the prompt: fewer than 3 uses, key_star5_not_show equal to 1,
    // key_star5_score_flag equal to 1, or a daily count already above 0.
    if (AppUtil.AppConfig.getUsedCount() < 3 || kv.getInt("key_star5_not_show", 0) == 1
      || kv.getInt("key_star5_score_flag", 0) == 1 || KeyValueStore.getDailyCount("key_star5_today_cnt") > 0) return
    // The daily count goes up before the prompt is shown, so a later resume on the same day
    // returns early.
    KeyValueStore.incrementDailyCount("key_star5_today_cnt", 1)
    RateHelper.show(activity) {}
  }

  fun onBackPressed(activity: Activity) {

    adView?.let { ad ->
      CommonDialog.Builder(activity).apply {
        setTitle(R.string.confirm_exit)
        view = ad
        addAction(R.string.think_again, ActionType.POSITIVE, NormalThinkAgainClick)
        addAction(R.string.exit, ActionType.NEGATIVE, NormalExitClick(activity))
      }.build().show()
      // Cleared after one use, so the following back press moves on to the share check or the exit
      // toast.
      adView = null

      return
    }

    // 间隔超过 7 天才再次显示分享对话框
    val share = AppUtil.AppConfig.getUsedCount() >= 3
            && KeyValueStore.getDefault().getInt("key_share_back_not_show", 0) != 1
            && abs(TimeUtils.now() - KeyValueStore.getDefault().getLong("back_share_back_frd_last_time", 0L)) > 604800000L

    // The timestamp is stored when the dialog is shown, whichever button is picked, which starts
    // the 7-day wait again.
    if (share) {
      CommonDialog.Builder(activity).apply {
        setTitle(R.string.guide_share_title)
        setMessage(R.string.guide_share_msg)
        addAction(R.string.support, ActionType.POSITIVE, ShareSupportClick(activity))
        addAction(R.string.exit, ActionType.NEGATIVE, ShareExitClick(activity))
        addAction(R.string.reject, ActionType.NEUTRAL, ShareRejectClick(activity))
      }.build().show()
      KeyValueStore.getDefault().putLong("back_share_back_frd_last_time", TimeUtils.now())
      EventTracker.track("引导退出前分享对话框")

      return
    }

    // Example: presses at t and t+1500 finish the activity. A press at t+2500 shows the toast
    // again and becomes the new reference time.
    if (TimeUtils.now() - lastBackTime > 2000) {
      lastBackTime = TimeUtils.now()
      ToastUtil.showToast(R.string.common_back_tip)
      return
    } else {
      activity.finish()
    }
  }

  companion object

}
