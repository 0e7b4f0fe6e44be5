/*
 * Draws a discount banner whose button text changes with the user's VIP state, and animates that
 * button. userInfoStateListener reruns updateRenewalText on every user event. registerUserListener
 * takes the listener off User and stops the animation.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.model.LoginInfo
import com.cydafen.pdfscan.databinding.VipPayDiscountBannerBinding
import app.core.cloud.user.listener.UserInfoStateListener
import app.util2.AnimationUtils2
import app.util2.AppUtil.AppConfig
import unnamed.VipDiscountBannerClickListener

class VipDiscountBannerView : RelativeLayout {

  /**
   * Every callback, including logout, only refreshes the button text.
   */
  val userInfoStateListener = object : UserInfoStateListener {
    override fun onUserInfoUpdate(loginInfo: LoginInfo?) {
      updateRenewalText()
    }

    override fun onLogin(loginInfo: LoginInfo) {
      updateRenewalText()
    }

    override fun onLogout() {
      updateRenewalText()
    }
  }

  /**
   * Inflates the banner layout and attaches it to this view the first time the binding is used.
   */
  private val viewBinding by lazy {
    VipPayDiscountBannerBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context?) : this(context, null)
  constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr
  ) {
    // With a null context no listeners are set, no text is written and no animation starts.
    context?.run {
      with(viewBinding) {
        // The root gets index 0 and the button index 1, so one listener class can tell the two
        // clicks apart.
        root.setOnClickListener(VipDiscountBannerClickListener(0, this@VipDiscountBannerView))
        vipDiscountBtn.setOnClickListener(VipDiscountBannerClickListener(1, this@VipDiscountBannerView))

        updateRenewalText()
        AnimationUtils2.animate(viewBinding.vipDiscountBtn)
      }
    }
  }

  fun registerUserListener() {
    User.getInstance().removeObserver(userInfoStateListener)
    AnimationUtils2.stopAnimation(viewBinding.vipDiscountBtn)
  }

  fun updateRenewalText() {
    // VIP users get the renewal text and everyone else gets the snap-up text.
    val resId = if (User.getInstance().isVip()) {
      R.string.vip_discount_renewal
    } else {
      R.string.vip_discount_snap_up
    }
    viewBinding.vipDiscountBtn.text = AppConfig.context.getString(resId)
  }
}
