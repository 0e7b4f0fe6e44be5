package app.vip.dialog

import com.cydafen.pdfscan.funclist.vippermission.VipPermission

/**
 * The save dialog's texts and states as for certificates, for file scans.
 */
class FileScanSaveFeature : CertificateSavePermission() {

    override fun getAdSceneKey(): String = "ad_${VipPermission.VipScene.FILE_SAVE.scene}"

    override fun getScene(): String = VipPermission.VipScene.FILE_SAVE.scene

    override fun getPosId(): String = "pos_id_video_file_save"
}
