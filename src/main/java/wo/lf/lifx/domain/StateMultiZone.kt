/*
 * Models a multi-zone state payload of a count byte, an index byte and exactly eight HSBK colours,
 * 66 bytes in all, so each colour takes 8. Encoding writes count and index, then has each colour
 * write itself through its own addToByteBuffer. The buffer constructor, reached through parse,
 * reads them back in the same order.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class StateMultiZone : LifxMessagePayload {

    override val _size = 66
    override val _type = 506

    var count: Byte = 0
    var index: Byte = 0
    lateinit var color: Array<HSBK>



    override fun addToByteBuffer(buffer: ByteBuffer) : ByteBuffer {
        buffer.put(count)
        buffer.put(index)
        // Eight colours are expected whatever count says, and the decoder below also always reads
        // eight.
        assert(this.color.size == 8)
        this.color.forEach { it.addToByteBuffer(buffer) }
        return buffer
    }



    override fun equals(other: Any?): Boolean {
        if(other is StateMultiZone) {
            // contentEquals relies on HSBK's own equals for each colour.
            return count == other.count && index == other.index && color.contentEquals(other.color)
        }
        return false
    }

    override fun toString(): String {
        var buffer = StringBuffer()
        buffer.append("StateMultiZone : ")
        buffer.append("count:")
        buffer.append(count)
        buffer.append(", ")
        buffer.append("index:")
        buffer.append(index)
        buffer.append(", ")
        buffer.append("color:")
        buffer.append(color)
        buffer.append(", ")


        return buffer.toString()
    }

    companion object : LifxMessageDeserialzable {
        override fun parse(buffer: ByteBuffer): LifxMessagePayload {
            return StateMultiZone(buffer)
        }
    }

    constructor(
        count:Byte,
        index:Byte,
        color:Array<HSBK>
    ) {
        this.count = count
        this.index = index
        this.color = color
    }

    constructor(buffer: ByteBuffer) {
        count = buffer.get()
        index = buffer.get()

        color = (0 until 8).map { HSBK(buffer) }.toTypedArray()
    }

}
