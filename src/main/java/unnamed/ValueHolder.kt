/*
 * Keeps one string decoded by StringDecoder when the companion initializes, readable only through
 * getValue.
 */
package unnamed

class ValueHolder {

    companion object {
        private val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getValue(): String {
            return value
        }
    }
}
