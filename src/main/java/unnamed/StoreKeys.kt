/*
 * Exposes four decoded strings, a primary name and key plus a fallback name and key, as Java
 * static fields set once on first access.
 */
package unnamed

object StoreKeys {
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

    @JvmField
    val fallbackName = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val fallbackKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
