/*
 * Holds six strings, each produced by StringDecoder.decode when the object is first initialized.
 * @JvmField exposes them to Java callers as static fields rather than getters.
 */
package unnamed

object ConstantStrings {
    @JvmField
    val stringOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringThree = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringFour = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val stringFive = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val stringSix = StringDecoder
        .decode(
            byteArrayOf(),
            byteArrayOf()
        )
}
