/*
 * Holds analytics string keys and two event type codes as companion-object constants. Each string
 * is produced by StringDecoder.decode from a pair of byte arrays when its companion is first
 * initialized, so the values exist only at run time and cannot be const. @JvmField lets Java code
 * read each one as a plain static field with no getter.
 */
package unnamed

class AnalyticsConstants {
    companion object {
        /**
         * StringConstants declares a field with this same name, built by the same kind of call, so
         * callers must name the right class.
         */
        @JvmField
        val baseKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A nested class, not an inner one, so it holds no reference to an AnalyticsConstants instance
     * and its constants are reached through the class name alone.
     */
    class EventTypes {
        companion object {
            /**
             * A const val is copied into callers at compile time, so changing it needs every
             * caller recompiled. EventReporter2 passes the literal 1 for launch and 2 for page
             * view rather than reading these fields.
             */
            const val typeCode1 = 1
            const val typeCode2 = 2
        }
    }

    /**
     * This companion decodes all 31 keys together the first time any one of them is read. If one
     * decode throws, class initialization fails and every key in this group becomes unreadable.
     */
    class EventKeys {
        companion object {
            /**
             * The keys are numbered 01 to 31 with no gaps, and each has its own decode call.
             */
            @JvmField
            val eventKey01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey07 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey08 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey09 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val eventKey31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
