/*
 * Holds a group state payload: a 16-byte group identifier, a 32-byte label and a 64-bit timestamp,
 * laid out back to back in 56 bytes. The companion's parse hands the buffer to the buffer
 * constructor. That constructor reads the fields in the same order addToByteBuffer writes them, so
 * the two must change together.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer
import wo.lf.lifx.api.getString

class StateGroup : LifxMessagePayload {

    /**
     * The size is 16 + 32 + 8, the bytes of the three fields.
     */
    override val _size = 56
    override val _type = 53

    lateinit var group: Array<Byte>
    lateinit var label: ByteArray
    var updated_at: Long = 0L



    override fun addToByteBuffer(buffer: ByteBuffer) : ByteBuffer {
        assert(this.group.size == 16)
        this.group.forEach { buffer.put(it) }
        // label is written as a fixed 32-byte field
        (0 until 32).forEach { buffer.put(label[it]) }
        buffer.putLong(updated_at)
        return buffer
    }

    override fun equals(other: Any?): Boolean {
        if(other is StateGroup) {
            return group.contentEquals(other.group) && label.contentEquals(other.label) && updated_at == other.updated_at
        }
        return false
    }

    override fun toString(): String {
        var buffer = StringBuffer()
        buffer.append("StateGroup : ")
        buffer.append("group:")
        buffer.append(group)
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
            return StateGroup(buffer)
        }
    }

    constructor(
        group:Array<Byte>,
        label:ByteArray,
        updated_at:Long
    ) {
        this.group = group
        this.label = label
        this.updated_at = updated_at
    }

    constructor(buffer: ByteBuffer) {

        // Reads exactly 16 single bytes, each advancing the buffer position.
        group = (0 until 16).map { buffer.get() }.toTypedArray()
        label = buffer.getString(32)
        updated_at = buffer.getLong()
    }

}
