package app.vip.dialog

import com.cydafen.pdfscan.funclist.vippermission.VipPermission

/**
 * The save dialog's texts and states as for certificates, for edited multi-picture saves.
 */
class MultiImageEditFeature : CertificateSavePermission() {

    override fun getAdSceneKey(): String = "ad_${VipPermission.VipScene.MULTI_IMAGE_EDIT.scene}"

    override fun getScene(): String = VipPermission.VipScene.MULTI_IMAGE_EDIT.scene

    override fun getPosId(): String = "pos_id_video_multi_image_edit"
}
