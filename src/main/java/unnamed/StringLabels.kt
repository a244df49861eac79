/*
 * Exposes one string, decoded by StringDecoder when the companion initializes, as a static field
 * for Java.
 */
package unnamed

class StringLabels {

    companion object {
        @JvmField
        val stringOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
