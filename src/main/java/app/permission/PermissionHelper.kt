package app.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.storage.KeyValueStore
import app.util2.AppUtil
import com.cydafen.commonlib.permissions.PermissionActivity
import com.cydafen.commonlib.permissions.PermissionInfo
import pub.devrel.easypermissions.EasyPermissions

/**
 * Permission helper object that encapsulates permission checking and requesting logic.
 * Uses PermissionActivity as the host activity for permission dialogs.
 */
object PermissionHelper {

    /**
     * This holds the callbacks of the latest requestPermissions call. Each call overwrites it, and
     * nothing here clears it.
     */
    @JvmField
    var permissionCallbacks: EasyPermissions.PermissionCallbacks? = null

    /**
     * Permission check listener for handling different permission states.
     */
    interface PermissionListener {
        /**
         * Called when permission is first requested.
         */
        fun onFirstRequest()

        /**
         * Called when permission is denied by the user.
         */
        fun onDenied()

        /**
         * Called when permission should be explained to the user (rationale).
         */
        fun onShowRationale()

        /**
         * Called when permission is already granted.
         */
        fun onGranted()
    }

    /**
     * Checks if a permission is granted and handles different permission states.
     *
     * @param activity The activity context
     * @param permission The permission to check
     * @param listener Callback to handle the result
     */
    fun checkPermission(activity: Activity, permission: String, listener: PermissionListener) {
        // Below API 23 permissions are granted at install time, so onGranted is reported without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // False here means either never asked or "Don't ask again". The stored flag is
                // what tells these apart.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // First time requesting or "Don't ask again" checked
                    val sharedPreferences = KeyValueStore("ImagePicker")
                    // The flag is stored under the "ImagePicker" section as
                    // "ImagePicker_<permission>" and defaults to true when absent.
                    val isFirst = sharedPreferences.getBoolean(permission, true)
                    if (isFirst) {
                        // Mark as requested for first time
                        val storeMarked = KeyValueStore("ImagePicker")
                        // The flag is cleared before the listener runs. Every later check of this
                        // permission therefore reports onDenied, even if the request was never
                        // shown.
                        storeMarked.putBoolean(permission, false)
                        storeMarked.ensureOpen()
                        listener.onFirstRequest()
                    } else {
                        listener.onDenied()
                    }
                } else {
                    // The user denied this permission before without choosing "Don't ask again".
                    listener.onShowRationale()
                }
            } else {
                listener.onGranted()
            }
        } else {
            listener.onGranted()
        }
    }

    /**
     * Requests permissions using the PermissionActivity.
     *
     * @param activity The activity context
     * @param permissions Array of permissions to request
     * @param resultCallBack Callback for permission results
     * @param isFinishActivityWhenPermissionsGranted Passed on to PermissionActivity
     * @param guideToSystemSettingFinish Passed on to PermissionActivity
     */
    fun requestPermissions(
        activity: Activity?,
        permissions: Array<String>,
        resultCallBack: EasyPermissions.PermissionCallbacks,
        isFinishActivityWhenPermissionsGranted: Boolean,
        guideToSystemSettingFinish: Boolean
    ) {
        // 根据系统筛选出来需要申请的权限
        val requestPermissions = ArrayList<String>()
        // The check uses the app context, not activity. Permissions already granted are dropped,
        // so if all are granted the activity still starts with an empty list.
        for (permission in permissions) {
            val permissionState = ContextCompat.checkSelfPermission(AppUtil.context, permission)
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission)
            }
        }

        // 默认去取PermissionInfo
        val permissionInfoList = ArrayList<PermissionInfo>()
        // Every permission still needed must be listed in PermissionRegistry. Otherwise a
        // RuntimeException is thrown before the callbacks are stored or any activity starts.
        for (permissionName in requestPermissions) {
            val found = PermissionRegistry.permissions
                .find { it.permission == permissionName }
            if (found != null) {
                permissionInfoList.add(found)
            } else {
                throw RuntimeException("${permissionName}is't add to sPermissionInfos")
            }
        }
        // This replaces the callbacks of any earlier request.
        PermissionHelper.permissionCallbacks = (resultCallBack)

        // activity must be non-null here, or !! throws a NullPointerException. The two branches
        // differ only in the third argument, which equals isFinishActivityWhenPermissionsGranted.
        if (isFinishActivityWhenPermissionsGranted) {
            PermissionActivity.startActivity(
                activity!!,
                permissionInfoList,
                true,
                guideToSystemSettingFinish
            )
        } else {
            PermissionActivity.startActivity(
                activity!!,
                permissionInfoList,
                false,
                guideToSystemSettingFinish
            )
        }
    }
}
