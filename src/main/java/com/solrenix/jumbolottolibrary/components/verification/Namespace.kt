/*
 * Turns a list of content URIs into one multipart form body and submits it for customer
 * verification. Each image is either streamed from the content resolver or re-encoded as a JPEG
 * into a backing file under a cache directory. The builder returns those backing files alongside
 * the body, and the submitting function deletes them once the call has finished. If building
 * fails, any backing files made so far are deleted before the error is passed on.
 */
package com.solrenix.jumbolottolibrary.components.verification

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import app.api.JumboApi

import com.solrenix.jumbolottolibrary.utils.ImageResizeException
import com.solrenix.jumbolottolibrary.utils.ImageUtil
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.io.uri.getSize

import timber.log.Timber

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import okio.BufferedSink
import okio.buffer
import okio.source

/**
 * This makes an assumption that all URIs are local content scheme
 */
fun List<Uri>.createFileBackedVerificationRequestBody(
    maxSize: Long,
    backingFileDir: File,
    resolver: ContentResolver
): FileBackedRequestBody {

    // Collects every re-encoded file, so both the failure path below and the caller can delete
    // them.
    val backingFiles = mutableListOf<File>()

    val requestBody = try {
        MultipartBody.Builder().setType(MultipartBody.FORM)
        .apply {
            this@createFileBackedVerificationRequestBody.withIndex().forEach {
                val uri = it.value
                // With maxSize 2096128, a size of 2096129 is re-encoded while 2096128 is streamed;
                // a size of 0 or less is always re-encoded.
                val size = uri.getSize(resolver)
                val fileName = "file${it.index}"
                // Images of unknown size or above the limit are re-encoded into a backing file,
                // the rest are streamed straight from the resolver
                val body = if (size !in 1..maxSize) {
                    try {
                        // Resize the image
                        val orientation = ImageUtil.readOrientation(resolver, uri)
                        val resized = ImageUtil.decodeBitmap(resolver, uri, 1000, 1000)
                        val bytes = ImageUtil.bitmapToJPGBytes(resized, 80)
                        // The bitmap is no longer needed once its JPEG bytes exist, so it is
                        // released before the next image is decoded.
                        resized.recycle()

                        // Write the new JPEG bytes to a backing file
                        backingFileDir.mkdirs()
                        // The first 8 characters of a random UUID give each backing file its own
                        // name.
                        val file = File(
                            backingFileDir.toString() + File.separator +
                                "verification_${UUID.randomUUID().toString().substring(0, 8)}.jpg"
                        )
                        BufferedOutputStream(FileOutputStream(file), 8192).use { ostream ->
                            ostream.write(bytes)
                            ostream.flush()
                        }
                        // Orientation is written onto the finished file, and only when a positive
                        // value was read.
                        if (orientation != null && orientation > 0) {
                            ImageUtil.writeOrientation(file, orientation)
                        }
                        backingFiles.add(file)

                        file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    } catch (e: OutOfMemoryError) {
                        throw ImageResizeException("Image not resized, out of memory")
                    } catch (e: IOException) {
                        throw ImageResizeException("Image not resized, error reading data: ${e.message}")
                    }
                } else {
                    val type: MediaType? = resolver.getType(uri)?.toMediaTypeOrNull()
                    // The URI is reopened on every writeTo, so the body can be written more than
                    // once; a stream that cannot be opened fails when the request is sent, not
                    // while it is built.
                    object : RequestBody() {
                        override fun contentLength(): Long = size
                        override fun contentType(): MediaType? = type
                        override fun writeTo(sink: BufferedSink) {
                            resolver.openInputStream(uri)?.source()?.buffer()?.use {
                                sink.writeAll(it)
                            } ?: throw IllegalStateException("Can't open file for reading")
                        }
                    }
                }
                // The part name and the filename are both "file" plus the list index, e.g.
                // "file0".
                addFormDataPart(fileName, fileName, body)
            }
        }.build()
    } catch (t: Throwable) {
        // Cleans up earlier backing files on any failure, then rethrows the original error
        // unchanged.
        backingFiles.forEach { it.delete() }
        throw t
    }

    // The caller owns the listed files and must delete them after the body has been sent.
    return FileBackedRequestBody(
        body = requestBody,
        files = backingFiles
    )
}

suspend fun processVerificationImagesAndSubmit(
    content: List<Uri>,
    context: Context,
    api: JumboApi
) {
    withContext(AppDispatchers.defaultDispatcher()) {
        // Backing files go into a "verification" folder under the app cache directory.
        val requestBody = content.createFileBackedVerificationRequestBody(
            maxSize = 2096128L,
            backingFileDir = File(context.cacheDir.toString() + File.separator + "verification"),
            resolver = context.contentResolver
        )
        try {
            api.verifyCustomer(requestBody.body).await()
        } finally {
            // Runs whether the API call succeeds or throws; a failed delete is logged so that it
            // does not hide the call's own result.
            requestBody.files.forEach {
                try {
                    it.deleteRecursively()
                } catch (t: Throwable) {
                    Timber.e(t, "Ignoring failure to remove file")
                }
            }
        }
    }
}
