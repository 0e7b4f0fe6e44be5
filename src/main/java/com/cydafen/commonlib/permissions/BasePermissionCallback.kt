/*
 * Implements every EasyPermissions callback with an empty body, so subclasses override only the
 * results they care about and ignore the rest.
 */
package com.cydafen.commonlib.permissions

import pub.devrel.easypermissions.EasyPermissions

open class BasePermissionCallback : EasyPermissions.PermissionCallbacks {
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

    }

}
