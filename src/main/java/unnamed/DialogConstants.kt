/*
 * Holds one shared string constant, produced by StringDecoder when the companion object is
 * initialized.
 */
package unnamed

class DialogConstants {
    companion object {
        @JvmField
        val logPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
