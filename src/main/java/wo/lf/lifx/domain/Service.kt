/*
 * Maps a wire byte to a Service; unmatched bytes throw NoSuchElementException.
 */
package wo.lf.lifx.domain

enum class Service(val value: Byte) {
    UDP(1);

    companion object {
        fun fromValue(value: Byte): Service {
            return entries.first { it.value == value }
        }
    }
}
