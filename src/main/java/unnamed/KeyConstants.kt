/*
 * Three keys, each decoded by StringDecoder.decode once when the companion is first initialized
 * and exposed to Java as static fields.
 */
package unnamed

class KeyConstants {
    companion object {
        @JvmField
        val primaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val tertiaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
