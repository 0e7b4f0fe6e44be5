package com.cydafen.commonlib.permissions

class RequestPermissionCallback(
    private val successCallback: () -> Unit,
    private val failedCallback: (()->Unit)?
) : BasePermissionCallback() {
    /**
     * a runs the optional failure lambda; b runs the success lambda.
     */
    override fun a(requestCode: Int, perms: MutableList<String>) {
        failedCallback?.invoke()
    }

    override fun b(requestCode: Int, perms: MutableList<String>) {
        successCallback()
    }
}
