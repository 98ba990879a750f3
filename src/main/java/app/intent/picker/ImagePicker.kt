/*
 * Lets a fragment pick an image through a system chooser and hands a readable Uri to a listener.
 * The constructor registers a result callback for requestCode with the activity's
 * ActivityResultNotifier, so the picker must be built while the fragment is attached and before
 * launch is called. launch starts the chooser from the activity under the same request code. The
 * callback drops cancelled results, null Uris and Uris that cannot be opened.
 */
package app.intent.picker

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.solrenix.util.io.Closeables
import com.solrenix.util.io.uri.hasReadUriPermission
import com.solrenix.util.misc.ActivityResultNotifier
import timber.log.Timber
import java.io.FileNotFoundException

class ImagePicker(
    private val fragment: Fragment,
    private val requestCode: Int,
    @StringRes private val chooserTitleRes: Int,
    listener: OnPickedListener?
) {
    init {
        ActivityResultNotifier.getNotifier(fragment.requireActivity())
            .registerRequestListener(requestCode, fragment) {
                // The result data is read once into a local, so the null check and the Uri lookup
                // use the same value.
                val dataCopy = it.data
                if (it.isOk && dataCopy != null) {
                    val uri = dataCopy.data
                    if (uri == null) {
                        Timber.d("Uri returned for pick image is null.")
                        return@registerRequestListener
                    }
                    // Make sure the uri can actually be read before passing it on to the listener.
                    if (!uri.hasReadUriPermission(fragment.requireContext())) {
                        // Lacking an explicit read grant, the Uri is test-opened; the stream is
                        // closed at once, and only a failure to open drops the result.
                        try {
                            Closeables.closeQuietly(
                                fragment.requireActivity().contentResolver.openInputStream(uri)
                            )
                        } catch (e: FileNotFoundException) {
                            Timber.d(
                                "Uri returned for pick image did not have permission granted to read it (%s).",
                                uri
                            )
                            return@registerRequestListener
                        } catch (e: SecurityException) {
                            Timber.d(
                                "Uri returned for pick image did not have permission granted to read it (%s).",
                                uri
                            )
                            return@registerRequestListener
                        }
                    }
                    // The listener is optional; with a null listener a valid pick is ignored.
                    listener?.onPicked(uri)
                }
            }
    }

    fun launch() {
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        // The activity, not the fragment, starts the request, so the result arrives with the raw
        // requestCode that init registered.
        fragment.requireActivity().startActivityForResult(
            Intent.createChooser(
                getContentIntent,
                fragment.requireActivity().getString(chooserTitleRes)
            ),
            requestCode
        )
    }

    interface OnPickedListener {
        fun onPicked(uri: Uri)
    }
}
