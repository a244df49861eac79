/*
 * Exposes two strings, decoded by StringDecoder when the companion initializes, as static fields
 * for Java through @JvmField.
 */
package unnamed

class StringKeys {

    companion object {
        @JvmField
        val stringOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val stringTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
