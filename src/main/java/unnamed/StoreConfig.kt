/*
 * Exposes two decoded strings as Java static fields through a companion object.
 */
package unnamed

class StoreConfig {
    companion object {
        @JvmField
        val storeName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val keyName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
