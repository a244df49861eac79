/*
 * Holds two shared string constants, each produced once by StringDecoder when the companion object
 * is initialized.
 */
package unnamed

class ActionConstants {
    companion object {
        @JvmField
        val tagPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val prefKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
