/*
 * Writes a StateService little-endian, prints its bytes as hex, then parses them back and checks
 * equality.
 */
package wo.lf.lifx

import java.nio.ByteBuffer
import java.nio.ByteOrder
import wo.lf.lifx.domain.Service
import wo.lf.lifx.domain.StateService

fun main() {
    val message = StateService(Service.UDP, 56700)
    val buffer = ByteBuffer.allocate(message._size).order(ByteOrder.LITTLE_ENDIAN)
    message.addToByteBuffer(buffer)
    println(buffer.array().joinToString(" ") { "%02x".format(it) })

    // Flip resets position to zero so parse reads from the start.
    buffer.flip()
    val parsed = StateService.parse(buffer)
    println(parsed)
    println(parsed == message)
}
