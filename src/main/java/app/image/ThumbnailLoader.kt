package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.WorkerThread
import java.io.FileNotFoundException

/**
 * Loads this [Uri] to a [Bitmap] of the requested [reqWidth] and [reqHeight], compressing as
 * necessary. If the image cannot be loaded, null is returned.
 */
@WorkerThread
@Throws(FileNotFoundException::class)
fun Uri.loadAsThumbnailBitmap(
    contentResolver: ContentResolver,
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    // Get the dimensions of the bitmap
    val bmOptions = BitmapFactory.Options()

    val rawWidth: Int
    val rawHeight: Int
    // Decoding only the bounds consumes the stream, so the image is opened a second time for the
    // real decode. A null stream returns null.
    contentResolver.openInputStream(this)?.use { inputStream ->
        bmOptions.inJustDecodeBounds = true

        BitmapFactory.decodeStream(inputStream, null, bmOptions)
        rawWidth = bmOptions.outWidth
        rawHeight = bmOptions.outHeight
    } ?: return null

    // Integer division, e.g. 4000x3000 with 400x400 requested gives min(10, 7) = 7. A zero
    // requested size throws ArithmeticException.
    return contentResolver.openInputStream(this)?.use { inputStream ->
        // Determine how much to scale down the image
        val scaleFactor = minOf(rawWidth / reqWidth, rawHeight / reqHeight)

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false
        // BitmapFactory treats values below 1 as 1 and rounds others down to a power of two, so 7
        // decodes at 1/4.
        bmOptions.inSampleSize = scaleFactor

        BitmapFactory.decodeStream(inputStream, null, bmOptions)
    }
}
