/*
 * Deletes, loads and uploads avatar images through JumboApi and keeps the image loader's cache in
 * step with the server. Cache paths are built from an AvatarId and an AvatarSize. After a
 * successful delete or upload, the path for every AvatarSize is evicted from the cache. An upload
 * copies the source Uri to a temp file and turns it into a multipart form body, downscaling to
 * JPEG when the file is large or its size is unknown. It then sends the body and removes the temp
 * copy, with the network and resize work running on the default dispatcher.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import android.content.Context
import android.net.Uri
import app.api.JumboApi
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.ImageResizeException
import com.solrenix.jumbolottolibrary.utils.ImageUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget
import com.solrenix.services.avatar.AvatarSize
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.io.uri.CameraFiles
import com.solrenix.util.io.uri.copyToTempFile
import com.solrenix.util.io.uri.getSize
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AvatarManager(
    private val avatarApiService: JumboApi,
    private val context: Context,
    private val imageLoader: ImageLoader
) {

    /**
     * Joins path and cacheKey, then appends the size string only when it is non-empty. For
     * example, path "p", cacheKey "k" and size "s" give "p/k/s", while an empty size gives "p/k".
     */
    private fun buildAvatarPath(id: AvatarId, size: AvatarSize): String {
        val avatarPath = "${id.path}/${id.cacheKey}"
        return if (size.getAsString().isNotEmpty()) {
            "$avatarPath/${size.getAsString()}"
        } else {
            avatarPath
        }
    }

    suspend fun deleteAvatar(id: AvatarId) {
        withContext(AppDispatchers.defaultDispatcher) {
            // Only customer avatars emit the delete analytics event; the API call and the cache
            // eviction run for every type.
            if (id.type == AvatarType.CUSTOMER) {
                AnalyticsUtil.trackAvatarEvent(AnalyticsUtil.AvatarEvent.DELETE)
            }
            // Lowercasing with Locale.US keeps the key independent of the device locale. If await
            // throws, the eviction loop below never runs.
            avatarApiService.deleteAvatar(id.cacheKey.lowercase(Locale.US)).await()
            for (size in AvatarSize.values()) {
                imageLoader.unloadDiscoveryImageFromCache(buildAvatarPath(id, size))
            }
        }
    }

    fun loadAvatar(avatarID: AvatarId, target: ImageTarget) {
        imageLoader.loadDiscoveryImage(buildAvatarPath(avatarID, avatarID.size), target)
    }

    /**
     * Wraps the file in a multipart FORM body with a single part named "avatar" and filename
     * "avatar". Files above 2096128 bytes, or of unknown size, are sent as a resized JPEG.
     */
    internal suspend fun prepareRequest(localFile: File): RequestBody {
        return withContext(AppDispatchers.defaultDispatcher) {
            val uri = Uri.fromFile(localFile)
            val mediaType: MediaType?
            val requestFile: RequestBody
            val fileSize = uri.getSize(context.contentResolver)
            // a file of unknown size is resized as well
            val isFileBiggerThan2MB = fileSize == -1L || fileSize > 2096128L

            if (isFileBiggerThan2MB) {
                // downscale and re-encode as JPEG into a temporary file in the cache directory
                try {
                    val rotation = ImageUtil.readOrientation(context.contentResolver, uri)
                    // Decodes within a 1000 by 1000 bound and encodes at quality 80. The bitmap is
                    // recycled once its bytes are in hand.
                    val bitmap = ImageUtil.decodeBitmap(context.contentResolver, uri, 1000, 1000)
                    val resizedImageBytes = ImageUtil.bitmapToJPGBytes(bitmap, 80)
                    bitmap.recycle()
                    // save to file
                    val uuid = UUID.randomUUID().toString().substring(0, 8)
                    val resizedFile = File("${context.cacheDir}${File.separator}verification_${uuid}.jpg")
                    resizedFile.outputStream().use {
                        it.write(resizedImageBytes)
                    }
                    // The orientation read from the source is written onto the resized file only
                    // when it is positive.
                    if (rotation != null && rotation > 0) {
                        ImageUtil.writeOrientation(resizedFile, rotation)
                    }
                    mediaType = "image/jpeg".toMediaTypeOrNull()
                    // The bytes are read into memory before the temp file is deleted, so the body
                    // no longer depends on that file.
                    requestFile = resizedFile.readBytes().toRequestBody(mediaType)
                    resizedFile.delete()

                } catch (e: OutOfMemoryError) {
                    throw ImageResizeException("Image not resized, out of memory")

                } catch (e: IOException) {
                    throw ImageResizeException("Image not resized, error reading data: ${e.message}")
                }

            } else {
                mediaType = "image/*".toMediaTypeOrNull()
                // asRequestBody reads the file when the request is written, so localFile must
                // exist until the upload finishes; uploadAvatar deletes it only in its finally
                // block.
                requestFile = localFile.asRequestBody(mediaType)
            }

            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("avatar", "avatar", requestFile)
            builder.build()
        }
    }

    suspend fun uploadAvatar(id: AvatarId, newAvatar: Uri) {
        withContext(AppDispatchers.defaultDispatcher) {
            val copiedFile = newAvatar.copyToTempFile(context)
            try {
                AnalyticsUtil.trackAvatarEvent(AnalyticsUtil.AvatarEvent.UPLOAD)
                val requestBody = prepareRequest(copiedFile)
                // The upload is keyed by the lowercased digestedId, whereas delete uses the
                // cacheKey.
                avatarApiService.uploadAvatar(
                    normalizeHash(id.digestedId),
                    requestBody
                ).await()
                for (size in AvatarSize.values()) {
                    imageLoader.unloadDiscoveryImageFromCache(buildAvatarPath(id, size))
                }
            } finally {
                // The copy is removed even when the upload or resize fails. CameraFiles.clearCache
                // runs only when the whole try block succeeds.
                copiedFile.delete()
            }
            CameraFiles.clearCache(context)
        }
    }

    companion object {
        fun normalizeHash(hash: String): String = hash.lowercase(Locale.US)
    }
}
