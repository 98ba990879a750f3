package app.ui.camera

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import app.permission.PermissionRequest
import com.solrenix.util.misc.ActivityResultNotifier
import java.io.IOException
import timber.log.Timber

/**
 * Enables launching the camera to take user photos with appropriate permissions.
 */
class CameraDelegate(
    private val fragment: Fragment,
    private val requestCode: Int,
    permissionRequestCode: Int,
    bundle: Bundle?,
    private val createNewCaptureFile: () -> Uri?,
    onPhotoUri: UriCallback?
) {
    val permissionHelper: PermissionRequest = PermissionRequest.create(
        fragment, permissionRequestCode
    )

    /**
     * Restores the URI written by saveState so that a result arriving after recreation can still
     * be matched to its file.
     */
    private var currentPhotoUri: Uri? = bundle?.getString(CURRENT_PHOTO_URI)?.let { Uri.parse(it) }

    init {
        val notifier = ActivityResultNotifier.getNotifier(fragment.requireActivity())
        notifier.registerRequestListener(
            requestCode, fragment,
            object : ActivityResultNotifier.ResultListener {
                override fun onResult(result: ActivityResultNotifier.Result) {
                    if (result.isOk) {
                        currentPhotoUri?.let { uri ->
                            // Indicate that we have a photo that can be used
                            onPhotoUri?.onPhotoUri(uri)
                        }
                    } else {
                        // Result in failure or unknown. Clean up the photo.
                        currentPhotoUri?.let { uri ->
                            fragment.requireActivity().contentResolver.delete(uri, null, null)
                        }
                    }
                }
            }
        )
    }

    /**
     * Attempts to launch the camera, returning `true` if the camera was successfully able to be
     * launched. This will first check to see if we have the relevant permissions to launch the
     * camera. In order to continue the camera process after permissions have been granted, the
     * launch method must be called again.
     */
    fun launchCamera(): Boolean {
        if (!permissionHelper.hasPermissions) {
            return false
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no activity able to handle the capture intent, no file is created and false is
        // returned.
        if (takePictureIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            try {
                val takenPhotoUri = createNewCaptureFile()
                // Assigned before the null check, so a null result also clears any earlier URI.
                currentPhotoUri = takenPhotoUri

                // Continue only if the File was successfully created
                if (takenPhotoUri != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPhotoUri)
                    // The grants let the camera app write to the output URI. Assigning flags
                    // replaces any flags set earlier.
                    takePictureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                    fragment.requireActivity().startActivityForResult(takePictureIntent, requestCode)
                    return true
                }
            } catch (ex: IOException) {
                // An IOException from createNewCaptureFile ends the launch with false.
                Timber.d("Error creating image file for camera")
            }
        }
        return false
    }

    /**
     * The bundle written here must be passed back to the constructor for the URI to survive
     * recreation.
     */
    fun saveState(outState: Bundle) {
        // Save the fileUri so we can reference the image later on configuration changes, etc.
        currentPhotoUri?.let { outState.putString(CURRENT_PHOTO_URI, it.toString()) }
    }

    interface UriCallback {
        fun onPhotoUri(uri: Uri)
    }

    companion object {
        private const val CURRENT_PHOTO_URI = "CameraDelegate.CURRENT_PHOTO_URI"
    }
}
