/*
 * Opens ActivityPay with the given source; Java callers reach it as PayNavigator.start.
 */
@file:JvmName("PayNavigator")

package vippay.ui

import android.content.Context
import com.cydafen.pdfscan.funclist.vippay.ActivityPay

fun start(context: Context, source: String) {
    ActivityPay.startActivity(context, source)
}
