/*
 * Holds one key, decoded by StringDecoder.decode when the companion is first initialized.
 */
package unnamed

class StringConstants {
    companion object {
        @JvmField
        val baseKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
