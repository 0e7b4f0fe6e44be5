/*
 * Runs a permission request inside an activity of its own. startActivity packs a list of
 * PermissionInfo and two flags into the intent, and onCreate unpacks them into the permissions
 * array and asks EasyPermissions at once. Results go through EasyPermissions into
 * onPermissionsGranted or onPermissionsDenied. Each path that ends the flow closes the activity
 * without animation, notifies the static PermissionHelper.permissionCallbacks and then clears it.
 * When the settings dialog is shown, that notification waits for onActivityResult, which rechecks
 * each permission after the user returns.
 */
package com.cydafen.commonlib.permissions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import app.common.core.R
import app.permission.PermissionHelper
import pub.devrel.easypermissions.helper.PermissionHelper as RuntimePermissionHelper
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class PermissionActivity : Activity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Filled in onCreate with one slot per PermissionInfo, in the same order, and null where an
     * entry's permission is null. onPermissionsGranted and onActivityResult read it again, so it
     * must be set before any result arrives.
     */
    lateinit var permissions: Array<String?>
    private var permissionInfos: MutableList<PermissionInfo>? = null
    private var showRationale = false
    private var guideSysSetting = false

    companion object {
        /**
         * The extra keys written here must match the ones read in onCreate. The
         * overridePendingTransition(0, 0) call right after startActivity removes the opening
         * animation.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            activity: Activity,
            permissionInfos: ArrayList<PermissionInfo>,
            showRationale: Boolean = false,
            guideSysSetting: Boolean = false
        ) {
            activity.startActivity(Intent(activity, PermissionActivity::class.java).also {
                it.putParcelableArrayListExtra(
                    "com/cydafen/commonlib/permissions",
                    permissionInfos
                )
                it.putExtra("show_rationale", showRationale)
                it.putExtra("guide_sys_setting", guideSysSetting)
            })

            activity.also {
                it.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity)
        intent.also {
            permissionInfos =
                it.getParcelableArrayListExtra("com/cydafen/commonlib/permissions")
            showRationale = it.getBooleanExtra("show_rationale", false)
            guideSysSetting = it.getBooleanExtra("guide_sys_setting", false)
        }
        // A missing list gives size 0 and so an empty array.
        permissions = arrayOfNulls(permissionInfos?.size ?: 0)
        permissions.forEachIndexed { index, s ->
            permissions[index] = permissionInfos?.get(index)?.permission
        }
        // The request runs before the window flags below are applied, and it may already call
        // finish when every permission is held.
        requestPermissions()
        window.let { wn ->
            wn.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            wn.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val decorView = wn.getDecorView();
            val option = View.SYSTEM_UI_FLAG_VISIBLE
            decorView.systemUiVisibility = option;
            val fitWindows = wn.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0);
            fitWindows?.let {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ViewCompat.setFitsSystemWindows(it, false)
                }else {
                    it.setFitsSystemWindows(false)
                }
                ViewCompat.requestApplyInsets(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // EasyPermissions sorts the results into granted and denied lists and calls back into
            // this activity. Any exception it throws is printed rather than rethrown.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
        // Declining the rationale closes the activity without notifying
        // PermissionHelper.permissionCallbacks.
        finishWithoutAnimation()
    }

    /**
     * When guideSysSetting is set and any permission reports no rationale, a settings dialog is
     * shown and the method returns early. The activity then closes, and the static callback is
     * notified, only through onActivityResult.
     */
    override fun onPermissionsDenied(requestCode: Int, permissions: List<String>) {
        if (guideSysSetting) {
            val permissionHelper = RuntimePermissionHelper.newInstance(this)
            // A false rationale answer for any one denied permission is enough. For example, if
            // two permissions are denied and only one reports false, the dialog still opens.
            val deniedPermission = permissions.any {
                !permissionHelper.shouldShowRequestPermissionRationale(it)
            }
            if (deniedPermission) {
                // maybe deny and not ask again
                val dialogBuilder = AppSettingsDialog.Builder(this)
                dialogBuilder.setTitle(getString(R.string.request_permission))
                // The dialog text covers only the permissions denied in this result.
                dialogBuilder.setRationale(buildRationaleMessage(permissions))
                dialogBuilder.setPositiveButton(getString(R.string.confirm))
                dialogBuilder.setNegativeButton(getString(R.string.cancel))
                val dialog = dialogBuilder.build()
                dialog.show()
                return
            }
        }
        finishWithoutAnimation()
        // The callback is cleared right after the call, so a later result cannot reach the same
        // listener again.
        PermissionHelper.permissionCallbacks?.onPermissionsDenied(requestCode, permissions)
        PermissionHelper.permissionCallbacks = null
    }

    override fun onPermissionsGranted(requestCode: Int, permissions: List<String>) {
        // Notifies only when EasyPermissions.hasPermissions returns true for the whole requested array, not
        // just this result's list. Otherwise the activity stays open.
        if (EasyPermissions.hasPermissions(this, *this.permissions)) {
            finishWithoutAnimation()
            PermissionHelper.permissionCallbacks?.onPermissionsGranted(requestCode, permissions)
            PermissionHelper.permissionCallbacks = null
        }
    }

    /**
     * For each permission, appends the first matching PermissionInfo as a line of the form "title：
     * description\n". A permission with no matching entry adds nothing. permissionInfos must be
     * non-null here.
     */
    private fun buildRationaleMessage(perms: List<String>) : String {
        return StringBuilder().also { message ->
            perms.forEach { permission ->
                for (info in permissionInfos!!) {
                    if (permission == info.permission) {
                        message.append(getString(info.titleRes))
                            .append("： ")
                            .append(getString(info.descRes))
                            .append("\n")
                        break
                    }
                }
            }
        }.toString()
    }

    private fun requestPermissions() {
        // If EasyPermissions.hasPermissions returns true for the whole array, no request is made and the
        // activity closes at once.
        if ( EasyPermissions.hasPermissions(this, *permissions)) {
            finishWithoutAnimation()
            return
        }
        // When showRationale is false, an empty rationale string is passed.
        val rationale = if (showRationale) {
            buildRationaleMessage(permissions.toList() as List<String>)
        } else {
            ""
        }
        try {
            // Request code 1001 is the same code onActivityResult later reports to the stored
            // callback.
            EasyPermissions.requestPermissions(
                this, rationale,
                1001, *permissions
            )
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    private fun finishWithoutAnimation() {
        finish()
        // overridePendingTransition comes after finish so that the closing animation is dropped.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs when the user returns from the settings screen opened by the dialog in
        // onPermissionsDenied. Each requested permission is checked on its own: the callback gets
        // the full list on success, or only the ones still missing. For example, if CAMERA and
        // RECORD_AUDIO were requested and only CAMERA is now held, the denial reports
        // [RECORD_AUDIO].
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            finishWithoutAnimation()
            val requested = permissions.filterNotNull()
            val denied = requested.filter { !EasyPermissions.hasPermissions(this, it) }
            if (denied.isEmpty()) {
                PermissionHelper.permissionCallbacks?.onPermissionsGranted(1001, requested)
            } else {
                PermissionHelper.permissionCallbacks?.onPermissionsDenied(1001, denied)
            }
            PermissionHelper.permissionCallbacks = null
        }
    }
}
