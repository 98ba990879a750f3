/*
 * Hands out content Uris, shared through a FileProvider, for empty, uniquely named files in a
 * camera folder under the app cache, and empties that folder. The authority is built from the
 * package name, so it has to match the app's declared provider for getUriForFile to succeed.
 */
package com.solrenix.util.io.uri

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

object CameraFiles {

    @JvmStatic
    fun createTempUri(context: Context): Uri {
        // mkdirs on this path creates the random-named entry itself as a directory, along with its
        // parents. delete then removes just that last directory, so createNewFile makes an empty
        // file in its place.
        val tmpFile = File(cameraDir(context), UUID.randomUUID().toString()).apply {
            mkdirs()
            delete()
            createNewFile()
        }

        return FileProvider.getUriForFile(
            context,
            getAuthority(context),
            tmpFile
        )
    }

    @JvmStatic
    fun clearCache(context: Context) {
        cameraDir(context).also { cacheDir ->
            if (cacheDir.exists()) {
                // Only direct children are deleted, and listFiles gives null if the folder can't
                // be listed.
                cacheDir.listFiles()?.forEach { it.delete() }
            }
        }
    }

    private fun cameraDir(context: Context): File {
        return File("${context.cacheDir}${File.separator}camera")
    }

    @JvmStatic
    fun getAuthority(context: Context): String {
        return "${context.packageName}.fileprovider"
    }
}
