/*
 * Opens the agreement activity directly and records every answer that
 * ActivityWelcome.resultCallback receives. Agree and Refuse each close the activity and hand on
 * exactly one value, true or false. Agree also sets the "key_is_agree_privacy_agreement" flag in
 * the default KeyValueStore, while Refuse leaves it false.
 */
package com.cydafen.pdfscan.appmain.welcome

import android.content.Intent
import android.view.View
import app.storage.KeyValueStore
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A1: the privacy agreement the launcher opens on a first run: Agree stores it and goes on; Refuse closes it. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    /**
     * The callback is set before the launch so the dialog's answer lands in this call's own new
     * list. The function returns only once the dialog is showing.
     */
    private fun open(): Pair<Device, MutableList<Boolean>> {
        val answers = mutableListOf<Boolean>()
        ActivityWelcome.resultCallback = { answers.add(it) }
        val device = Device.launch(Intent(RuntimeEnvironment.getApplication(), ActivityWelcome::class.java))
        device.waitFor("the agreement", 5000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        return device to answers
    }

    @Test
    fun agreeStoresTheAgreementAndGoesOn() {
        val (device, answers) = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        device.waitFor("the agreement to close", 5000) { device.closed() }
        assertEquals(listOf(true), answers)
        assertTrue(KeyValueStore.getDefault().getBoolean("key_is_agree_privacy_agreement", false))
    }

    @Test
    fun refuseClosesWithoutAgreeing() {
        val (device, answers) = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_refuse)!!.performClick()
        device.waitFor("the agreement to close", 5000) { device.closed() }
        assertEquals(listOf(false), answers)
        // The default of false also covers a key that was never written.
        assertFalse(KeyValueStore.getDefault().getBoolean("key_is_agree_privacy_agreement", false))
    }
}
