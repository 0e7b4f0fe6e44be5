/*
 * Holds one picture mode with its icon, text and size in ObservableFields, so bound views can
 * follow changes; size defaults to "100cm*100cm".
 */
package app.camera.takepicture.guide

import androidx.databinding.ObservableField
import com.cydafen.camera.bean.CameraPicMode

class PicModeConfig(
    val picMode: CameraPicMode,
    icon: Int, textStr: String,
    sizeStr: String = "100cm*100cm",
) {
    val icon = ObservableField(icon)
    val text = ObservableField(textStr)
    val size = ObservableField(sizeStr)
}
