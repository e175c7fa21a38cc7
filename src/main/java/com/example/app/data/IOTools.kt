/*
 * Writes a byte array to a stream and closes the stream afterwards, including when the write
 * throws.
 */
package com.example.app.data

import java.io.OutputStream

object IOTools {
    fun write(outputStream: OutputStream, bytes: ByteArray) {
        outputStream.use { it.write(bytes) }
    }
}
