/*
 * Holds the program's strings as interface constants whose text is produced at run time by passing
 * two byte arrays to StringDecoder.decode. The strings are grouped into nested interfaces, plus
 * one group of plain int codes. Interface fields are implicitly public, static and final, and
 * nested interfaces are implicitly static, so each value is read as EncryptedStrings.Group.valueN
 * with no instance. A decode call is not a constant expression, so a group runs its decode calls
 * in textual order the first time any of its fields is read, and the JVM does this at most once
 * per group. Groups initialize independently of each other and of the outer interface, so the
 * decoding cost is spread over first use rather than paid all at once.
 */
package unnamed;

/**
 * A class that implements EncryptedStrings can name value1 without qualification, but the nested
 * groups still need their interface name. Initializing an implementing class does not initialize
 * this interface, because it declares no default methods; only a read of one of its non-constant
 * fields does.
 */
public interface EncryptedStrings {

    /**
     * The first read of this field, whether through EncryptedStrings or through an implementing
     * class, initializes the outer interface alone. That runs this single decode call and keeps
     * its result for as long as the interface stays loaded; no nested group is touched.
     */
    final String value1 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Four texts decoded together: reading any one of value1 to value4 runs all four decode calls,
     * in declaration order, before that read returns.
     */
    interface ErrorStrings {
        /**
         * If decode throws here or in any later field of the group, the read that triggered it
         * fails with ExceptionInInitializerError. Every later read of any field in the group then
         * fails with NoClassDefFoundError instead of retrying, so decode must not throw for these
         * inputs.
         */
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last field of the group, so it is assigned only after the three decode calls above it
         * have returned.
         */
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Eight texts decoded as one unit. Like every decoded group, its fields are not compile-time
     * constants, so they cannot be used as switch case labels or annotation element values.
     * Callers always load the live field rather than a copy inlined at compile time.
     */
    interface ConfigStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * If decode returns null for these arguments, the field stays null for the rest of the
         * run. A static final field set during initialization cannot be assigned again, so readers
         * would see null every time.
         */
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Reordering or inserting fields only changes the order of the decode calls. No
         * initializer in this group refers to another field, so the order has no effect on the
         * resulting values.
         */
        final String value8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Three texts decoded on first use of the group. Each is an ordinary String, so code that
     * needs a URI or URL object must still parse it and handle the checked or runtime exception
     * that parsing can raise.
     */
    interface UrlStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Five texts. Initialization is guarded by the JVM's class-initialization lock: if several
     * threads read from this group for the first time at once, one runs the decode calls, the
     * others wait, and then all see the same finished values.
     */
    interface LogStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Concatenating one of these fields into a message forces the group to initialize at that
         * point. The first such message therefore also pays for all five decode calls.
         */
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Four texts, decoded together on the first read of any of them, like the groups above.
     * Joining them into longer strings happens at run time, because the compiler cannot fold
     * non-constant fields the way it folds literals.
     */
    interface PathStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Unlike the other groups, these seven fields are compile-time constants because each is
     * initialized with an int literal. The compiler copies their values into every class that uses
     * them, so reading them never initializes this interface, and changing a value takes effect
     * only after those users are recompiled.
     */
    interface StatusCodes {
        /**
         * Declaration order does not follow numeric order, but no field depends on another, so the
         * order changes nothing. Each name's suffix equals its value; for example, code4 holds 4
         * and code1 holds 1.
         */
        final int code4 = 4;
        final int code1 = 1;
        final int code5 = 5;
        final int code3 = 3;
        final int code2 = 2;
        /**
         * Zero is the smallest value here. Together the seven fields cover 0 to 6 with no gap and
         * no duplicate, so all seven can serve as distinct case labels in one switch.
         */
        final int code0 = 0;
        final int code6 = 6;
    }

    /**
     * Sixteen texts decoded together, so whichever read reaches this group first carries all
     * sixteen decode calls on its path.
     */
    interface PreferenceKeys {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * A reflective read with Field.get on any field here also triggers this group's
         * initialization and all sixteen decode calls, just as a direct read does.
         */
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last field of this group. Adding a seventeenth adds one more decode call to this group's
         * initialization only and does not affect any other group.
         */
        final String value16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The largest group, with 140 fields. The first read of any one of them, even value140, runs
     * all 140 decode calls in order starting from value1. That first read costs far more than any
     * later read, which is a plain static field load.
     */
    interface ApiStrings {
        /**
         * Each field gets two freshly allocated arrays as arguments. The interface keeps only the
         * String that decode returns and holds no field referring to the arrays.
         */
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value27 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value28 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value29 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value30 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value31 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value32 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value33 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value34 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value35 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value36 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value37 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value38 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value39 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value40 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value41 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value42 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value43 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value44 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value45 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value46 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value47 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value48 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value49 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value50 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Suffixes number fields by position within their own group only. The same suffix in two
         * groups names two separate fields with separate decode calls.
         */
        final String value51 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value52 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value53 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value54 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value55 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value56 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value57 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value58 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value59 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value60 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value61 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value62 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value63 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value64 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value65 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value66 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value67 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value68 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value69 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value70 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value71 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value72 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value73 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value74 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value75 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value76 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value77 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value78 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value79 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value80 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value81 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value82 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value83 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value84 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value85 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value86 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value87 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value88 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value89 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value90 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value91 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value92 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value93 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value94 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value95 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value96 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value97 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value98 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value99 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * A field added to this group needs a name not already used in it, because two fields with
         * the same name in one interface do not compile. The next free suffix after value140 is
         * value141.
         */
        final String value100 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value101 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value102 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value103 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value104 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value105 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value106 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value107 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value108 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value109 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value110 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value111 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value112 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value113 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value114 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value115 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value116 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value117 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value118 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value119 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value120 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value121 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value122 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value123 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value124 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value125 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value126 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value127 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value128 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value129 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value130 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value131 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value132 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value133 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value134 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value135 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value136 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value137 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value138 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value139 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last of the 140 decode calls. Once it returns, the group is marked initialized, and
         * every later read of any field above is a plain load with no further decoding.
         */
        final String value140 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Twenty-seven texts decoded on first use. Concatenating these fields with literals is done at
     * run time rather than folded at compile time, because the fields are not constants.
     */
    interface TextStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last text of the group. Its decode call runs only after the twenty-six above it have
         * returned.
         */
        final String value27 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Twenty-five texts. Compare them with equals, not ==, because nothing here guarantees the
     * decoded String is interned, so == against a literal of the same text can be false.
     */
    interface LabelStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Last of the twenty-five decode calls in this group. No field of the group can be read
         * until this call returns.
         */
        final String value25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Four texts, initialized independently of the outer interface and the other groups, so code
     * that reads only this group never runs the other groups' decode calls.
     */
    interface ResourceStrings {
        final String value1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        final String value3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Final decode call of the file. If it fails, value1 to value3 are unusable as well,
         * because the whole group fails to initialize, not just this one field.
         */
        final String value4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
