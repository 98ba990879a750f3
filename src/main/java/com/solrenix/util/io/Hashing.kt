/*
 * Computes a file's MD5 as a hex string off the calling thread, streaming the bytes through a
 * hashing sink that throws its output away.
 */
package com.solrenix.util.io

import com.solrenix.util.coroutines.AppDispatchers
import java.io.File
import kotlinx.coroutines.withContext
import okio.HashingSink
import okio.blackholeSink
import okio.buffer
import okio.source

suspend fun md5File(file: File): String {
    return withContext(AppDispatchers.defaultDispatcher()) {
        HashingSink.md5(blackholeSink()).use { md5Sink ->
            md5Sink.buffer().use { buffer ->
                file.source().use { source ->
                    buffer.writeAll(source)
                    // Closing the buffer flushes its remaining bytes into the hash before the hash
                    // is read.
                    buffer.close()
                    md5Sink.hash.hex()
                }
            }
        }
    }
}
