/*
 * Carries a 56-byte location state payload: a 16-byte location identifier, a fixed 32-byte label
 * and a 64-bit updated_at value. Decoding goes through the companion's parse into the buffer
 * constructor. That constructor must read the fields in the order addToByteBuffer writes them,
 * since changing one side alone misaligns every later field.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer
import wo.lf.lifx.api.getString

class StateLocation : LifxMessagePayload {

    override val _size = 56
    override val _type = 50

    lateinit var location: Array<Byte>
    lateinit var label: ByteArray
    var updated_at: Long = 0L



    override fun addToByteBuffer(buffer: ByteBuffer) : ByteBuffer {
        // Kotlin's assert runs only with JVM assertions enabled. Otherwise a location of another
        // length writes that many bytes and shifts the label and timestamp.
        assert(this.location.size == 16)
        this.location.forEach { buffer.put(it) }
        // label is written as a fixed 32-byte field
        (0 until 32).forEach { buffer.put(label[it]) }
        buffer.putLong(updated_at)
        return buffer
    }

    override fun equals(other: Any?): Boolean {
        if(other is StateLocation) {
            // Arrays are compared by content, not by identity.
            return location.contentEquals(other.location) && label.contentEquals(other.label) && updated_at == other.updated_at
        }
        return false
    }

    override fun toString(): String {
        var buffer = StringBuffer()
        buffer.append("StateLocation : ")
        buffer.append("location:")
        buffer.append(location)
        buffer.append(", ")
        buffer.append("label:")
        buffer.append(label)
        buffer.append(", ")
        buffer.append("updated_at:")
        buffer.append(updated_at)
        buffer.append(", ")


        return buffer.toString()
    }

    companion object : LifxMessageDeserialzable {
        override fun parse(buffer: ByteBuffer): LifxMessagePayload {
            return StateLocation(buffer)
        }
    }

    constructor(
        location:Array<Byte>,
        label:ByteArray,
        updated_at:Long
    ) {
        this.location = location
        this.label = label
        this.updated_at = updated_at
    }

    constructor(buffer: ByteBuffer) {

        location = (0 until 16).map { buffer.get() }.toTypedArray()
        label = buffer.getString(32)
        updated_at = buffer.getLong()
    }

}
