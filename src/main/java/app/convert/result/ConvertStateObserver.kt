/*
 * Drives the conversion page from integer status codes. -4, -3, -2, 4 and -5 end the conversion by
 * setting convertStatus to 2 and finishing the activity. -1 opens the membership dialog, and 405
 * shows a timeout dialog. Other values are read as progress: 20 and 30 to 89 go to updateProgress,
 * 90 to 99 show the download state, and 100 or more plays an 800 ms exit animation and sets
 * convertStatus to 1. Values such as 10 or 25 change nothing.
 */
package app.convert.result

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.ui.dialog.MessageTipAction
import com.cydafen.commonlib.ui.dialog.MessageTipBuilderAction
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ConvertPageActivity
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ShowTimeOutTipDlgListener as TimeOutTipAction
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ShowVipDlgListener as VipDlgAction
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView
import com.cydafen.pdfscan.funclist.vippermission.CommVipDialogHelper
import app.core.common.ToastUtil
import app.util2.AppUtil

/**
 * @Description 转化状态监听。
 */
class ConvertStateObserver(val activity: ConvertPageActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        when (integer) {
            -4 -> {
                // 转换失败,终止操作。
                activity.convertStatus = 2
                ToastUtil.show(activity.getString(R.string.doc_convert_fail))
                activity.finish()
            }

            -3, -2, 4 -> {
                // 发生错误，尝试关闭resultActivity
                ToastUtil.show(activity.getString(R.string.doc_convert_fail))
                activity.convertStatus = 2
                activity.finish()
            }
            -5 -> {
                // -5 closes the page silently, with no toast.
                activity.convertStatus = 2
                activity.finish()
            }
            -1 -> {
                // -1 sets progress to -1 but keeps the page open and leaves convertStatus
                // unchanged; what follows is handled by VipDlgAction.
                activity.progress = -1
                // 显示开通会员弹窗.
                val description = activity.getString(R.string.vip_lead_text2)
                val ok_text = activity.getString(R.string.open_vip)
                val text1 = activity.getString(R.string.doc_convert_text1)
                val text2 = activity.getString(R.string.doc_convert_text2)
                val text3 = activity.getString(R.string.doc_convert_text3)
                val text4 = activity.getString(R.string.doc_convert_text4)
                // DialogInfo takes the description, the button text, the string convert and four
                // feature lines in the constructor's argument order.
                CommVipDialogHelper.showVipDialog(
                    activity,
                    VipDlgContentView.DialogInfo(
                        description,
                        ok_text,
                        null,
                        "convert",
                        text1, text2, text3, text4,
                        false
                    ),
                    null,
                    VipDlgAction(activity)
                )
            }
            // ResultCallback posts 405 when a record with status 4 carries error code 405.
            405 -> {
                // 转化超时
                activity.convertStatus = 2
                val message = AppUtil.AppConfig.getString(R.string.convert_timeout_msg)
                // Both dialog buttons share this one action object, wrapped as a builder action
                // for OK and as a plain action for the record button.
                val action = TimeOutTipAction(activity)
                CommonDialog.Builder(activity).run {
                    setTitle(R.string.convert_timeout)
                    setContent(message)
                    addAction(
                        R.string.common_ok,
                        ActionType.POSITIVE,
                        MessageTipBuilderAction(action)
                    )
                    addAction(
                        R.string.doc_convert_record,
                        ActionType.NEGATIVE,
                        MessageTipAction(action)
                    )
                    cancelable = false
                    build()
                }.show()
            }
            else -> {
                // For example, 100, which ResultCallback posts for a record with status 3, takes
                // this branch.
                if (integer!! >= 100) {
                    // 操作成功.
                    activity.binding.apply {
                        this.txtConvertState.text = activity.getString(R.string.convert_success)
                        // Progress is pinned to 100 before drawing, so the ring shows full even if
                        // the posted value was larger.
                        activity.progress = 100
                        this.circleProgress.showProgress(activity.progress, false)
                        // mAllowDraw is cleared and the view is invalidated, so it redraws with
                        // the flag off before the fade starts.
                        this.circleProgress.mAllowDraw = false
                        this.circleProgress.invalidate()
                        // layoutConverting slides up 100 px while fading out, and circleProgress
                        // fades and shrinks to half size; all five run together.
                        val animatorY =
                            ObjectAnimator.ofFloat(activity.binding.layoutConverting, "translationY", 0f, -100f)
                        val animatorAlpha = ObjectAnimator.ofFloat(activity.binding.layoutConverting, "alpha", 1f, 0f)
                        val animatorScaleView = ObjectAnimator.ofFloat(activity.binding.circleProgress, "alpha", 1f, 0f)
                        val animatorScaleX = ObjectAnimator.ofFloat(activity.binding.circleProgress, "scaleX", 1f, 0.5f)
                        val animatorScaleY = ObjectAnimator.ofFloat(activity.binding.circleProgress, "scaleY", 1f, 0.5f)
                        activity.apply {
                            convertingAnimator = AnimatorSet().apply {
                                playTogether(
                                    animatorY,
                                    animatorAlpha,
                                    animatorScaleView,
                                    animatorScaleX,
                                    animatorScaleY
                                )
                            }
                        }
                        // The set is stored on the activity, and ConvertAnimatorListener receives
                        // its events over the 800 ms run.
                        activity.convertingAnimator?.duration = 800
                        activity.convertingAnimator?.addListener(ConvertAnimatorListener(activity))
                        activity.convertingAnimator?.start()

                        // The success status is set right after start, while the animation is
                        // still running.
                        activity.convertStatus = 1

                    }
                } else if (integer >= 90) {
                    // 下载中.
                    activity.binding.apply {
                        // In the download phase, a value such as 95 sets the text and draws the
                        // ring directly, bypassing updateProgress.
                        this.txtConvertState.text = activity.getString(R.string.doc_convert_download)
                        activity.progress = integer
                        this.circleProgress.showProgress(integer, false)
                    }
                } else if (integer >= 30) {
                    activity.binding.apply {
                        this.txtConvertState.text = activity.getString(R.string.convert_doing)
                        // A value from 30 to 89, such as 50, shows the converting text and
                        // delegates to updateProgress.
                        activity.updateProgress(integer)
                    }
                } else if (integer == 20) {
                    // Exactly 20 only moves progress; the state text is left as it is.
                    activity.updateProgress(integer)
                }
            }
        }
    }

}
