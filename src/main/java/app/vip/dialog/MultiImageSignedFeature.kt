package app.vip.dialog

import com.cydafen.pdfscan.funclist.vippermission.VipPermission

/**
 * The save dialog's texts and states as for certificates, for signed or sealed multi-picture saves.
 */
class MultiImageSignedFeature : CertificateSavePermission() {

    override fun getAdSceneKey(): String = "ad_${VipPermission.VipScene.MULTI_IMAGE_SIGNED_OR_SEALED.scene}"

    override fun getScene(): String = VipPermission.VipScene.MULTI_IMAGE_SIGNED_OR_SEALED.scene

    override fun getPosId(): String = "pos_id_video_multi_image_signed"
}
