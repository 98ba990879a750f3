/*
 * Uri helpers that copy the data behind a Uri into a temp file in the app cache, find its byte
 * size from provider metadata or the file system, and check whether the calling process may read
 * it. Size lookups return -1 instead of throwing when the scheme is unknown or a query fails.
 */
package com.solrenix.util.io.uri

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.provider.OpenableColumns
import java.io.File
import java.util.Random
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber

private val random = Random()

/**
 * Copies the data pointed to by the Uri to a temporary file.
 */
fun Uri.copyToTempFile(context: Context): File {

    // The timestamp and random number only form the prefix, since createTempFile still adds its
    // own unique part. The suffix has no dot, so names end in "tmp" directly.
    val tmpFile = File.createTempFile(
        "uri_copy_${System.currentTimeMillis()}_${random.nextInt()}",
        "tmp",
        context.cacheDir
    )
    try {
        // A null stream is turned into an exception, so the catch below deletes the partial file
        // and rethrows. On success the returned file is left for the caller to delete.
        context.contentResolver.openInputStream(this)?.source()?.buffer()?.use { source ->
            tmpFile.sink().buffer().use { sink ->
                source.readAll(sink)
            }
        } ?: error("openInputStream returned null")
    } catch (e: Exception) {
        Timber.e(e, "Unable to copy Uri %s to temp file, will rethrow after cleanup", this)
        if (!tmpFile.delete()) {
            Timber.w("Unable to delete temporary copy")
        }
        throw e
    }

    return tmpFile
}

fun Uri.getSize(resolver: ContentResolver): Long {

    // Content Uris read the SIZE column of the first row. A null cursor falls through to the
    // trailing elvis and gives -1.
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            resolver.query(this, null, null, null, null)?.use { cursor ->
                try {
                    cursor.moveToFirst()
                    // An empty cursor or a failed column read ends in the catch and yields -1.
                    cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                } catch (e: Exception) {
                    Timber.e(e, "Error reading size for content Uri %s", this)
                    -1L
                }
            }
        }

        ContentResolver.SCHEME_FILE -> {
            try {
                // File Uris use the file length, which is 0 for a missing file. A null path throws
                // here and gives -1.
                File(checkNotNull(path) { "Path null" }).length()
            } catch (e: Exception) {
                -1L
            }
        }
        else -> {
            -1L
        }
    } ?: -1L
}

fun Uri.hasReadUriPermission(context: Context): Boolean {

    // The pid and uid belong to the current binder caller, or to this process when no incoming
    // call is being handled.
    return context.checkUriPermission(
        this,
        Binder.getCallingPid(),
        Binder.getCallingUid(),
        Intent.FLAG_GRANT_READ_URI_PERMISSION
    ) == PackageManager.PERMISSION_GRANTED
}
