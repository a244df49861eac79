package unnamed

object Constants {

    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
