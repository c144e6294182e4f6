// Stand-in for kpermissions-coroutines 3.3.0 (not served): sendSuspend over the served
// kpermissions PermissionRequest.
package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Sends the request and suspends until its result arrives. */
suspend fun PermissionRequest.sendSuspend(): List<PermissionStatus> = suspendCancellableCoroutine { cont ->
    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            removeListener(this)
            if (cont.isActive) cont.resume(result)
        }
    }
    addListener(listener)
    cont.invokeOnCancellation { removeListener(listener) }
    send()
}
