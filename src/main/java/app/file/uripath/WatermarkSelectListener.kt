/*
 * Keeps ImgAddWatermarkActivity in step with the watermark panel. Selecting a watermark updates
 * the gallery adapter, the activity's selected watermark and its watermarkEnabled flag. Closing
 * the panel sets the add or remove button text from the current selection and turns preview
 * scrolling back on.
 */
package app.file.uripath

import app.watermark.WatermarkPanel
import com.cydafen.pdfscan.funclist.fileshare.ImgAddWatermarkActivity
import com.cydafen.pdfscan.funclist.watermask.adapter.CardGalleryAdapter
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData

class WatermarkSelectListener(
    private val activity: ImgAddWatermarkActivity
) : WatermarkPanel.WatermarkPanelListener {

    /**
     * A null watermark clears the selection and sets watermarkEnabled to false;
     * notifyDataSetChanged redraws every card with the new value.
     */
    override fun onWatermarkSelected(watermark: WatermarkData?) {
        val adapter: CardGalleryAdapter = activity.galleryAdapter
        adapter.watermark = watermark
        adapter.notifyDataSetChanged()
        activity.selectedWatermark = watermark
        activity.watermarkEnabled.value = watermark != null
    }

    override fun onDismiss() {
        val text =
            if (activity.selectedWatermark != null) {
                activity.getString(com.health666.converter.R.string.common_remove_watermark)
            } else {
                activity.getString(com.health666.converter.R.string.common_add_watermark)
            }
        activity.viewBinding.addWatermarkText.text = text

        // Preview scrolling is restored only here, when the panel closes.
        activity.viewBinding.cardPreviewRecycler.setEnableScroll(true)
    }
}
