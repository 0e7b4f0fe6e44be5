/*
 * Receives shared images for certificate composition and lets the user pick a card type before
 * launching. handleFiles builds the options and shows them as a two-column grid in a CommonDialog,
 * and returns without calling the callback. A tap on a card reads that card's CameraPicMode from
 * the view tag and configures the picture-mode manager. It then adds up to 50 pictures to the
 * intent and launches it. Any dismissal of the dialog, whether after a tap or by backing out,
 * finishes the activity.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.takepicture.guide.PicModeConfig
import app.core.common.ToastUtil
import app.stats.EventReporter
import com.health666.converter.R
import com.health666.converter.databinding.CertificateGuideDialogBinding
import com.cydafen.camera.bean.CameraPicMode
import com.cydafen.camera.databinding.CategoryItemCardBinding
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.preview.ActivityCertificatePreview
import com.cydafen.pdfscan.funclist.photograph.PictureBean

class Images2CertificateActivity : AcceptFileBaseActivity() {

    /**
     * Held so the adapter's click listener can dismiss it after launching.
     */
    var dialog: Dialog? = null

    class CardViewHolder(itemBinding: CategoryItemCardBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding: CategoryItemCardBinding = itemBinding
    }

    /**
     * Inner so the click listener can reach the activity's dialog and getString.
     */
    inner class CardDataAdapter(
        var itemList: List<PicModeConfig>,
        val intent: Intent,
        val pathList: ArrayList<String>,
        val intentCallBack: (Intent) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            // onCreateViewHolder only ever creates CardViewHolder, so this cast holds.
            holder as CardViewHolder
            val item = itemList[i]
            holder.binding.data = item
            holder.binding.root.setOnClickListener(clickListener)
            // The click listener reads this tag back as the chosen CameraPicMode; one listener
            // serves every row.
            holder.binding.root.tag = item.picMode
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CategoryItemCardBinding.inflate(LayoutInflater.from(parent.context))
            return CardViewHolder(binding)
        }

        val clickListener = View.OnClickListener {
            val cameraMode: CameraPicMode = it.tag as CameraPicMode
            // Dereferenced with !!, so the manager has to exist before any card is tapped.
            val pictureMode = GCoreWrapper.instance.pictureModeManager!!
            pictureMode.setPictureFrom(Mode.PictureFrom.HOME_TAB)
            // A camera mode without an entry in cameraToPicture falls back to the DEFAULT picture
            // mode.
            pictureMode.setPictureMode(Mode.cameraToPicture[cameraMode] ?: Mode.PictureMode.DEFAULT)
            pictureMode.setPictureGetType(Mode.PictureGetType.PHOTO_ALBUM)

            val list = ArrayList<PictureBean>()
            for (i in pathList) {
                val bean = PictureBean()
                bean.setPath(i)
                list.add(bean)
            }

            // For example, 73 shared images show the limit toast with 50 and pass items 0 to 49.
            // The subList view is copied into a new ArrayList because the extra below needs an
            // ArrayList.
            val showPathList = if (list.size > 50) {
                ToastUtil.showToast(
                    String.format(
                        getString(R.string.file_share_dispose_limited),
                        50
                    )
                )
                ArrayList(list.subList(0, 50))
            } else {
                list
            }

            // putParcelableArrayListExtra only accepts Parcelable items, so PictureBean is
            // Parcelable.
            intent.putParcelableArrayListExtra("extra_pictures", showPathList)

            intentCallBack(intent)
            dialog?.dismiss()

            // Reports the full shared count, e.g. 73, not the 50 actually passed.
            EventReporter.report("pic", pathList.size, "证件合成", cameraMode.name)
        }
    }

    override fun handleFiles(intent: Intent, pathList: ArrayList<String>, intentCallBack: (Intent) -> Unit) {
        val binding: CertificateGuideDialogBinding =
            CertificateGuideDialogBinding.inflate(LayoutInflater.from(this), null, false)
        // Three options are always offered.
        val list = arrayListOf<PicModeConfig>().apply {
            addAll(
                arrayOf(
                    PicModeConfig(
                        CameraPicMode.BANK_CARD,
                        R.drawable.ic_bank_card,
                        getString(R.string.common_bank_card)
                    ),
                    PicModeConfig(
                        CameraPicMode.BUSINESS_LICENSE,
                        R.drawable.ic_business_license,
                        getString(R.string.common_business_license)
                    ),
                    PicModeConfig(
                        CameraPicMode.ACCOUNT_BOOK,
                        R.drawable.category_account_book,
                        getString(R.string.common_account_book)
                    )
                )
            )
            // ID card is put first only when more than one image is shared. One image gives three
            // cards, and two images give four.
            if (pathList.size > 1) {
                add(
                    0,
                    PicModeConfig(CameraPicMode.ID_CARD, R.drawable.category_id_card, getString(R.string.common_id_card))
                )
            }
        }

        binding.categoryRecyclerview.adapter = CardDataAdapter(list, intent, pathList, intentCallBack)
        binding.categoryRecyclerview.layoutManager = GridLayoutManager(this, 2)

        val dialogBuilder = CommonDialog.Builder(this)
        dialogBuilder.setView(binding.root)
        dialog = dialogBuilder.create()

        // Also fires after a card tap, so finish can run after the callback has already finished
        // the activity.
        dialog?.setOnDismissListener { finish() }

        dialog?.show()
    }

    override fun getTargetActivityName(): String {
        return ActivityCertificatePreview::class.java.name
    }
}
