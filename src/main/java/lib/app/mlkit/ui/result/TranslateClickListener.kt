package lib.app.mlkit.ui.result

import android.view.View
import com.cydafen.mlkit.translate.TranslateActivity

/** Opens the translate screen on the text. */
class TranslateClickListener(private val dialog: OcrResultDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        TranslateActivity.startActivity(dialog.activity, dialog.text())
    }
}
