/*
 * Represents a 5-byte service state payload: one byte for the service kind and a 4-byte port.
 * addToByteBuffer and the buffer constructor, reached through parse, use the same order, the byte
 * first and then the int.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class StateService : LifxMessagePayload {

    override val _size = 5
    override val _type = 3

    lateinit var service: Service
    var port: Int = 0



    override fun addToByteBuffer(buffer: ByteBuffer) : ByteBuffer {
        // Service.fromValue maps this byte back to a Service when decoding.
        buffer.put(service.value)
        buffer.putInt(port)
        return buffer
    }



    override fun equals(other: Any?): Boolean {
        if(other is StateService) {
            return service == other.service && port == other.port
        }
        return false
    }

    override fun toString(): String {
        var buffer = StringBuffer()
        buffer.append("StateService : ")
        buffer.append("service:")
        buffer.append(service)
        buffer.append(", ")
        buffer.append("port:")
        buffer.append(port)
        buffer.append(", ")


        return buffer.toString()
    }

    companion object : LifxMessageDeserialzable {
        override fun parse(buffer: ByteBuffer): LifxMessagePayload {
            return StateService(buffer)
        }
    }

    constructor(
        service:Service,
        port:Int
    ) {
        this.service = service
        this.port = port
    }

    constructor(buffer: ByteBuffer) {
        service = Service.fromValue(buffer.get())
        // The port is read as a signed 4-byte Int, so values above 2147483647 appear negative.
        port = buffer.getInt()
    }

}
