/*
 * Holds app-wide settings: numeric limits and flags, and sixty-three string constants. Of these,
 * constString01 to constString47 are fixed at null, and constString48 to constString63 are
 * computed by StringDecoder.decode when the class is initialized.
 */
package unnamed;

public final class AppConstants4 {

    /**
     * Boxed Long and Integer fields are not compile-time constants, so callers read them at run
     * time; the primitive and boolean fields below are inlined into callers, which must be
     * recompiled after a change.
     */
    public static final Long unsetTimestamp = -1L;

    public static final Integer retryLimit = 392;

    /**
     * Every field set to null here makes a caller that dereferences it throw NullPointerException,
     * and string concatenation with it yields the text "null".
     */
    public static final String constString01 =
            null;

    public static final boolean verboseLogging = false;

    /**
     * As a primitive compile-time constant, reading this does not trigger class initialization, so
     * it never causes the decoded strings below to be computed.
     */
    public static final int successCode = 101;

    public static final boolean debugEnabled = false;

    public static final String constString02 =
            null;
    public static final String constString03 =
            null;

    public static final String constString04 =
            null;

    public static final String constString05 =
            null;

    public static final String constString06 =
            null;

    public static final String constString07 =
            null;

    public static final String constString08 =
            null;

    public static final String constString09 =
            null;

    public static final String constString10 =
            null;

    public static final String constString11 =
            null;

    public static final String constString12 =
            null;

    public static final String constString13 =
            null;

    public static final String constString14 =
            null;

    public static final String constString15 =
            null;

    public static final String constString16 =
            null;

    /**
     * Evaluated in int arithmetic and then widened: 10 * 60 * 1000 = 600000 milliseconds, which is
     * ten minutes and well within int range.
     */
    public static final long cacheTimeoutMillis = 10 * 60 * 1000;

    /**
     * 2,500,000 bytes is about 2.38 MiB; it is boxed like retryLimit and so read at run time.
     */
    public static final Integer maxCacheBytes = 2_500_000;

    public static final String constString17 =
            null;

    public static final String constString18 =
            null;

    public static final String constString19 =
            null;

    public static final String constString20 =
            null;

    public static final String constString21 =
            null;

    public static final String constString22 =
            null;
    public static final String constString23 =
            null;
    public static final String constString24 =
            null;
    public static final String constString25 =
            null;

    public static final String constString26 =
            null;
    public static final String constString27 =
            null;
    public static final String constString28 =
            null;
    public static final String constString29 =
            null;

    public static final String constString30 =
            null;
    public static final String constString31 =
            null;

    public static final String constString32 =
            null;
    public static final String constString33 =
            null;
    public static final String constString34 =
            null;
    public static final String constString35 =
            null;
    public static final String constString36 =
            null;
    public static final String constString37 =
            null;

    public static final String constString38 =
            null;

    public static final String constString39 =
            null;

    public static final String constString40 =
            null;

    public static final String constString41 =
            null;

    public static final String constString42 =
            null;

    public static final String constString43 =
            null;

    public static final String constString44 =
            null;

    public static final String constString45 =
            null;

    public static final String constString46 =
            null;

    public static final String constString47 =
            null;

    /**
     * The decode calls run once each, in declaration order, during static initialization; an
     * exception thrown by any of them fails initialization of the whole class, so no field here
     * can then be read.
     */
    public static final String constString48 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString49 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString50 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString51 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString52 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString53 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString54 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString55 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString56 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString57 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString58 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString59 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString60 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString61 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString62 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public static final String constString63 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
}
