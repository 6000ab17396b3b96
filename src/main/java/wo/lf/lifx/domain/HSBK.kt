package wo.lf.lifx.domain

import java.nio.ByteBuffer

/**
 * 8 bytes on the wire: hue, saturation, brightness, then kelvin, each 16 bits.
 */
data class HSBK(
    val hue: Short,
    val saturation: Short,
    val brightness: Short,
    val kelvin: Short
) {

    constructor(buffer: ByteBuffer) : this(buffer.getShort(), buffer.getShort(), buffer.getShort(), buffer.getShort())

    fun addToByteBuffer(buffer: ByteBuffer) : ByteBuffer {
        buffer.putShort(hue)
        buffer.putShort(saturation)
        buffer.putShort(brightness)
        buffer.putShort(kelvin)
        return buffer
    }
}
