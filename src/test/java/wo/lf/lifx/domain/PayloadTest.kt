/*
 * Round-trip tests write each payload little-endian, compare the bytes with an expected layout,
 * then parse them back and compare for equality. Other cases check that unknown service bytes
 * fail, that long labels are cut, and that one changed zone color breaks equality.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class PayloadTest {

    /**
     * Also checks that writing fills exactly _size bytes, so a wrong _size or a missing field
     * fails here.
     */
    private fun written(payload: LifxMessagePayload): ByteArray {
        val buffer = ByteBuffer.allocate(payload._size).order(ByteOrder.LITTLE_ENDIAN)
        payload.addToByteBuffer(buffer)
        assertEquals(payload._size, buffer.position())
        return buffer.array()
    }

    /**
     * Byte order must match the written side, and wrap starts at position zero.
     */
    private fun parsed(deserializer: LifxMessageDeserialzable, bytes: ByteArray) =
        deserializer.parse(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN))

    private fun bytes(vararg values: Int) = values.map { it.toByte() }.toByteArray()

    /**
     * Sixteen distinct bytes 1..16, so a misplaced byte shows up.
     */
    private val id = (1..16).map { it.toByte() }.toTypedArray()
    /**
     * copyOf(32) pads with zero bytes up to the 32-byte label field.
     */
    private val label = "Kitchen".toByteArray().copyOf(32)
    /**
     * 0x0102030405060708 written little-endian, lowest byte first.
     */
    private val updatedAtBytes = bytes(8, 7, 6, 5, 4, 3, 2, 1)

    @Test
    fun stateServiceRoundTrip() {
        val message = StateService(Service.UDP, 56700)
        val bytes = written(message)
        // Service byte 1, then 56700 = 0xDD7C as four little-endian bytes: 7c dd 00 00.
        assertContentEquals(bytes(0x01, 0x7c, 0xdd, 0x00, 0x00), bytes)
        assertEquals(message, parsed(StateService, bytes))
    }

    @Test
    fun stateServiceRejectsUnknownService() {
        // Byte 2 matches no Service, so the parse throws NoSuchElementException.
        assertFailsWith<NoSuchElementException> { parsed(StateService, bytes(2, 0x7c, 0xdd, 0, 0)) }
    }

    @Test
    fun stateLocationRoundTrip() {
        val message = StateLocation(id, label, 0x0102030405060708L)
        val bytes = written(message)
        assertContentEquals(id.toByteArray() + label + updatedAtBytes, bytes)
        assertEquals(message, parsed(StateLocation, bytes))
    }

    @Test
    fun stateGroupRoundTrip() {
        val message = StateGroup(id, label, 0x0102030405060708L)
        val bytes = written(message)
        assertContentEquals(id.toByteArray() + label + updatedAtBytes, bytes)
        assertEquals(message, parsed(StateGroup, bytes))
    }

    @Test
    fun longLabelIsCutToThirtyTwoBytes() {
        val longLabel = ByteArray(40) { (it + 100).toByte() }
        val bytes = written(StateGroup(id, longLabel, 0x0102030405060708L))
        assertContentEquals(id.toByteArray() + longLabel.copyOf(32) + updatedAtBytes, bytes)
    }

    /**
     * Zone i gets hue (i shl 8)+1, and so on, so each field is written as bytes (n, i); for
     * example, zone 3's hue 0x0301 becomes 01 03.
     */
    private fun colors() = Array(8) { i ->
        HSBK(((i shl 8) + 1).toShort(), ((i shl 8) + 2).toShort(), ((i shl 8) + 3).toShort(), ((i shl 8) + 4).toShort())
    }

    @Test
    fun stateMultiZoneRoundTrip() {
        val message = StateMultiZone(16, 8, colors())
        val bytes = written(message)
        val expected = listOf(16, 8) + (0 until 8).flatMap { i -> listOf(1, i, 2, i, 3, i, 4, i) }
        assertContentEquals(bytes(*expected.toIntArray()), bytes)
        assertEquals(message, parsed(StateMultiZone, bytes))
    }

    @Test
    fun stateMultiZoneDiffersInOneColor() {
        val changed = colors()
        changed[7] = changed[7].copy(kelvin = 3500)
        assertNotEquals(StateMultiZone(16, 8, colors()), StateMultiZone(16, 8, changed))
    }
}
