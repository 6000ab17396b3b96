/*
 * Contract for reading one payload back out of a byte buffer.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

interface LifxMessageDeserialzable {
    fun parse(buffer: ByteBuffer): LifxMessagePayload
}
