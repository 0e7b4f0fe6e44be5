package lib.app.mlkit.ui.result

import android.view.View
import app.core.common.ToastUtil
import com.cydafen.commonlib.DirsDefine
import java.io.File

/** Writes the text to a .txt file in the app's txt folder, named after the picture when there is one. */
class ExportTxtClickListener(private val dialog: OcrResultDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val name = dialog.sourcePath?.let { File(it).nameWithoutExtension } ?: System.currentTimeMillis().toString()
        val file = File(DirsDefine.txtDir, "$name.txt")
        file.parentFile?.mkdirs()
        file.writeText(dialog.text())
        ToastUtil.showToast(file.absolutePath)
    }
}
