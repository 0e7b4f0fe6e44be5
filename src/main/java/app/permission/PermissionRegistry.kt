package app.permission

import android.Manifest
import com.health666.converter.R
import com.cydafen.commonlib.permissions.PermissionInfo

/**
 * Registry of permissions used by the platform app.
 * Maps Android permission strings to [PermissionInfo] for use in permission requests.
 */
object PermissionRegistry {

    /**
     * Only these three permissions can be requested through PermissionHelper.requestPermissions
     * while not yet granted; any other makes it throw. READ_PHONE_STATE uses 0 for both text ids.
     */
    @JvmField
    val permissions: Array<PermissionInfo> = arrayOf(
        PermissionInfo(Manifest.permission.READ_PHONE_STATE, 0, 0),
        PermissionInfo(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            R.string.common_permission_storage_title,
            R.string.common_msg_no_storage_permission
        ),
        PermissionInfo(
            Manifest.permission.CAMERA,
            R.string.common_permission_camera_title,
            R.string.common_no_camera_permission
        )
    )
}
