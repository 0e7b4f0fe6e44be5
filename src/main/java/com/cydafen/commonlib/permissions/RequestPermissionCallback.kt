package com.cydafen.commonlib.permissions

class RequestPermissionCallback(
    private val successCallback: () -> Unit,
    private val failedCallback: (()->Unit)?
) : BasePermissionCallback() {
    /**
     * A denial runs the optional failure lambda; a grant runs the success lambda.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        failedCallback?.invoke()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        successCallback()
    }
}
