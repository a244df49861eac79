/*
 * Holds named String values grouped into nested interfaces, each produced by a call to
 * StringDecoder.decode with two byte arrays instead of being written as a literal. Because every
 * value comes from a method call, none is a compile-time constant: callers read the field at run
 * time rather than inlining a copy, and these fields cannot serve as switch case labels or
 * annotation element values. Each interface, nested or not, is initialized on its own the first
 * time one of its fields is read, so decode runs lazily for one group at a time, in declaration
 * order within that group.
 */
package unnamed;

/**
 * Fields declared here are implicitly public, static and final. A class that implements this
 * interface can reach the top-level keys by simple name, and it gains no methods to implement.
 */
public interface StringConstants5 {
    /**
     * The three keys are assigned when this outer interface is initialized. If decode throws for
     * any of them, that first read fails with ExceptionInInitializerError, and any later read of a
     * field in this interface fails with NoClassDefFoundError.
     */
    String keyOne = StringDecoder.decode(new byte[]{},new byte[]{});
    String keyTwo = StringDecoder.decode(new byte[]{},new byte[]{});
    String keyThree = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Nested interfaces are implicitly static members. Initializing GroupOne does not initialize
     * GroupOneInner or the outer interface, and reading an inner field does not initialize its
     * enclosing interface either.
     */
    interface GroupOne {
        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupOneInner {
            /**
             * These names repeat in other groups, but each declaration is a separate field. Code
             * outside this interface must qualify them with the inner interface name.
             */
            String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});
            String valueTwo = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupTwo {
        /**
         * GroupTwo.valueOne and GroupTwoInner.valueOne are distinct fields.
         */
        String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupTwoInner {
            /**
             * Inside GroupTwoInner, the simple name valueOne resolves to this field and hides the
             * enclosing GroupTwo.valueOne. Reaching the outer one from here needs the GroupTwo
             * qualifier.
             */
            String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});
            String valueTwo = StringDecoder.decode(new byte[]{},new byte[]{});
            String valueThree = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupThree {
        /**
         * This follows the same shape as GroupTwo: one field on the outer interface and three on
         * the inner one, with names that repeat across levels.
         */
        String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupThreeInner {
            String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});
            String valueTwo = StringDecoder.decode(new byte[]{},new byte[]{});
            String valueThree = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupFour {
        /**
         * Groups from GroupFour onward number their fields value1, value2 and so on, instead of
         * spelling the numbers out.
         */
        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupFourInner {
            /**
             * The first read of any of these eight fields runs decode for all eight in order
             * before it returns.
             */
            String value1 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value2 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value3 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value4 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value5 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value6 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value7 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value8 = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupFive {
        /**
         * GroupFive holds exactly one field at each level.
         */
        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupFiveInner {
            String value1 = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupSix {
        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupSixInner {
            /**
             * GroupSixInner declares 54 fields. A first read of any one of them, even value54,
             * runs all 54 decode calls from value1 through value54 before the value is returned.
             */
            String value1 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value2 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value3 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value4 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value5 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value6 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value7 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value8 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value9 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value10 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value11 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value12 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value13 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value14 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value15 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value16 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value17 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value18 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value19 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value20 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value21 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value22 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value23 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value24 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value25 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value26 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value27 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value28 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value29 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value30 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value31 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value32 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value33 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value34 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value35 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value36 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value37 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value38 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value39 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value40 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value41 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value42 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value43 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value44 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value45 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value46 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value47 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value48 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value49 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value50 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value51 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value52 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value53 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value54 = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupSeven {
        /**
         * GroupSeven has one outer field and four inner ones.
         */
        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});

        interface GroupSevenInner {
            String value1 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value2 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value3 = StringDecoder.decode(new byte[]{},new byte[]{});
            String value4 = StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    interface GroupEight {
        /**
         * GroupEight has no inner interface. Its three fields are assigned together, in order,
         * when any one of them is first read.
         */
        String valueOne = StringDecoder.decode(new byte[]{},new byte[]{});
        String valueTwo = StringDecoder.decode(new byte[]{},new byte[]{});
        String valueThree = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
