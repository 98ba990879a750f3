/*
 * Wraps a runtime permission request made from a fragment and turns its result into a
 * PermissionResult. create picks the camera permission on M and above and an empty set below,
 * where hasPermissions is true anyway. request asks the fragment for the permissions. The
 * fragment's result callback then passes its arguments to handleResult, which ignores other
 * request codes and lists the denied permissions with a permanent-decline flag for each.
 */
package app.permission

import android.Manifest
import android.annotation.TargetApi
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Build.VERSION_CODES.M
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequest private constructor(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val requestCode: Int
) {

    /**
     * The shared granted and denied instances are recognised by identity, while results built by
     * handleResult carry only the denied permissions and one flag per entry.
     */
    class PermissionResult(
        permissions: Array<String> = arrayOf(),
        private val permanentlyDeclined: BooleanArray = BooleanArray(0)
    ) {

        init {
            // Each denied permission needs exactly one flag; a size mismatch throws
            // IllegalArgumentException.
            require(permissions.size == permanentlyDeclined.size)
        }

        /**
         * Identity decides, so any instance other than the shared granted one, even an empty one,
         * counts as not all granted.
         */
        val isNotAllGranted: Boolean get() = this !== granted()

        /**
         * Only the shared denied instance reports true; results from handleResult never do, so
         * callers use isNotAllGranted or isPermanentlyDenied for those.
         */
        val isDenied: Boolean get() = this === denied()

        val isPermanentlyDenied: Boolean
            get() {
                // Returns true at the first flagged entry; the shared instances have no entries
                // and so return false.
                for (declined in permanentlyDeclined) {
                    if (declined) {
                        return true
                    }
                }
                return false
            }

        companion object {

            private val granted = PermissionResult()

            private val denied = PermissionResult()

            @JvmStatic
            fun granted(): PermissionResult {
                return granted
            }

            @JvmStatic
            fun denied(): PermissionResult {
                return denied
            }
        }
    }

    @get:TargetApi(M)
    val hasPermissions: Boolean
        get() {
            // Below M permissions are granted at install time, so the check passes without
            // querying a context.
            if (Build.VERSION.SDK_INT < M) {
                return true
            }
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        permission
                    ) != PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }

    @TargetApi(M)
    fun handleResult(
        requestCode: Int,
        mPermissions: Array<String>,
        grantResults: IntArray
    ): PermissionResult? {
        // Results for other request codes return null; they do not belong to this request.
        if (requestCode != this.requestCode) {
            return null
        }
        val denied: MutableList<String> = ArrayList()
        // Empty grant results mark every requested permission as denied; the loop below then adds
        // nothing because grantResults has no indices.
        if (grantResults.isEmpty()) {
            // If results are empty, the request was cancelled.
            for (s in mPermissions) {
                denied.add(s)
            }
        }
        // mPermissions must be at least as long as grantResults, since both are read by the same
        // index.
        for (i in grantResults.indices) {
            if (grantResults[i] != PERMISSION_GRANTED) {
                denied.add(mPermissions[i])
            }
        }
        // An empty denied list means every permission was granted, so the shared granted()
        // instance is returned.
        return if (denied.size == 0) {
            PermissionResult.granted()
        } else {
            val deniedArray = denied.toTypedArray<String>()
            val permanentlyDeclined = BooleanArray(deniedArray.size)
            for (i in deniedArray.indices) {
                deniedArray[i]?.let {
                    // A denied permission for which no rationale should be shown is flagged as
                    // permanently declined.
                    permanentlyDeclined[i] = !fragment.shouldShowRequestPermissionRationale(it)
                }
            }
            PermissionResult(
                deniedArray,
                permanentlyDeclined
            )
        }
    }

    fun request() {
        // Called on the fragment, so the result goes to the fragment's onRequestPermissionsResult,
        // which is where handleResult gets its arguments.
        fragment.requestPermissions(
            permissions,
            requestCode
        )
    }

    companion object {

        @TargetApi(M)
        fun create(fragment: Fragment, requestCode: Int): PermissionRequest {
            return if (Build.VERSION.SDK_INT >= M) {
                PermissionRequest(
                    fragment,
                    arrayOf(Manifest.permission.CAMERA),
                    requestCode
                )
            } else {
                PermissionRequest(
                    fragment,
                    arrayOf(),
                    requestCode
                )
            }
        }
    }
}
