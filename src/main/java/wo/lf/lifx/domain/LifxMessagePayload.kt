package wo.lf.lifx.domain

import java.nio.ByteBuffer

interface LifxMessagePayload {

    /**
     * Length in bytes of the payload on the wire.
     */
    val _size: Int
    val _type: Int

    fun addToByteBuffer(buffer: ByteBuffer) : ByteBuffer
}
