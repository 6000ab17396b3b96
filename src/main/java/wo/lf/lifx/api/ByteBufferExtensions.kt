package wo.lf.lifx.api

import java.nio.ByteBuffer

/**
 * Reads the next [length] bytes as they stand, zero padding included.
 */
fun ByteBuffer.getString(length: Int): ByteArray {
    val bytes = ByteArray(length)
    get(bytes)
    return bytes
}
