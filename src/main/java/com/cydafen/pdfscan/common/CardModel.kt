/*
 * Holds a card or document size in pixels together with its physical size in millimetres. When no
 * pixel width is given, init derives both pixel dimensions from the millimetres at 300 dpi. D300
 * holds lazily created presets. equals and hashCode use all four fields, so two models match only
 * when both the pixel sizes and the physical sizes agree.
 */
package com.cydafen.pdfscan.common

class CardModel(
    var width: Int = 0,
    var height: Int = 0,
    val physicalWidth: Float = 0f,
    val physicalHeight: Float = 0f
) {
    // 根据物理尺寸转换
    init {
        // Only width is tested, so a zero width with a nonzero height still has its height
        // overwritten from physicalHeight.
        if (width == 0) {
            val dpi = 300 //每英寸的像素值300
            // Example: 143 mm / 25.4 × 300 = 1688.98, plus 0.5 truncates to 1689. For 105 mm the
            // result is 1240.
            width = (physicalWidth / 25.4f * dpi + 0.5f).toInt()        //四舍五入
            height = (physicalHeight / 25.4f * dpi + 0.5f).toInt()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardModel) return false

        if (width != other.width) return false
        if (height != other.height) return false
        // Float compareTo is used instead of ==, which keeps equals consistent with
        // Float.hashCode.
        if (physicalWidth.compareTo(other.physicalWidth) != 0) return false
        if (physicalHeight.compareTo(other.physicalHeight) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + physicalWidth.hashCode()
        result = 31 * result + physicalHeight.hashCode()
        return result
    }

    override fun toString() =
        "CardModel(width=${width}, height=${height}, physicalW=${physicalWidth}, physicalH=${physicalHeight})"

    object D300 {
        /**
         * Each preset is built on first access and then reused. IDCard, BankCard and Single_Card
         * are equal but separate instances.
         */
        val IDCard by lazy {
            // The pixel sizes are given, so init skips conversion. They match 85.6 × 53.98 mm at
            // 300 dpi (1011.02 and 637.56, rounded).
            CardModel(1011, 638, 85.6f, 53.98f)
        }
        val BankCard by lazy {
            CardModel(1011, 638, 85.6f, 53.98f)
        }
        val Single_Card by lazy {
            CardModel(1011, 638, 85.6f, 53.98f)
        }
        val AccountBookCard by lazy {
            CardModel(physicalWidth = 143f, physicalHeight = 105f)
        }

        val StudentCard by lazy {
            CardModel(physicalWidth = 100f, physicalHeight = 70f)
        }
        val DriverCard by lazy {
            CardModel(physicalWidth = 88f, physicalHeight = 60f)
        }
        val PassportCard by lazy {
            CardModel(physicalWidth = 125f, physicalHeight = 88f)
        }
        val DefaultCard by lazy {
            // Both physical sizes are zero here, and because width is nonzero no conversion
            // happens.
            CardModel(1590, 2250)
        }
        val FangchanZheng by lazy {
            CardModel(physicalWidth = 167f, physicalHeight = 239f)
        }
    }
}
