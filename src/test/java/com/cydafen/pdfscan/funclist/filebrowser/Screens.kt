package com.cydafen.pdfscan.funclist.filebrowser

import android.app.Application
import com.cydafen.pdfscan.AppSetup
import com.cydafen.commonlib.DirsDefine
import org.robolectric.shadows.ShadowEnvironment
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.health666.converter.host.Device
import java.io.File

/** Test input and taps for the document screens: files in the device storage, the texts shown in every window, a tap on a text. */
object Screens {
    /** The app as its start leaves it (AppSetup), on the device storage it took at its first start (DirsDefine keeps it across tests). */
    fun app(): Application = AppSetup.init().also { ShadowEnvironment.setExternalStorageDirectory(DirsDefine.externalStorageDir.toPath()) }

    /** A file in the device storage. */
    fun put(path: String): File =
        File(DirsDefine.externalStorageDir, path).apply { parentFile!!.mkdirs(); writeText(path) }

    /** The windows' root views, the top one first (popups and dialogs over the screen). */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }.reversed()

    private fun views(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    fun shown(): List<View> = roots().flatMap { views(it) }

    fun texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }

    private fun find(text: String) = shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Waits for the texts to show in some window. */
    fun show(device: Device, vararg text: String) = try {
        device.waitFor(text.joinToString(), 10000) { texts().containsAll(text.toList()) }
    } catch (e: AssertionError) {
        throw AssertionError(e.message + " in " + texts())
    }

    /** Taps the shown text: the nearest view holding it that takes clicks. */
    fun tap(device: Device, text: String) {
        show(device, text)
        var v: View? = find(text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The list row (a child of a RecyclerView) that shows [text]. */
    fun row(device: Device, text: String): View {
        show(device, text)
        var v: View = find(text)!!
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Types [text] into the dialog's input and taps [button]. */
    fun answer(device: Device, text: String, button: String) {
        device.waitFor("an input", 5000) { shown().any { it is EditText } }
        (shown().first { it is EditText } as EditText).setText(text)
        tap(device, button)
    }
}
