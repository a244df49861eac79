/*
 * Holds page options (a callback, a score map, title, label, name, count, size, ratio and an
 * enabled flag) and offers a Builder as the usual way to fill them. The Builder collects values in
 * its own fields, and build() copies them onto a fresh instance through the static setX(instance,
 * value) methods. Each of those writes one field and returns the value it wrote. Reads go through
 * instance getters, and hasScores and hasNoScores combine count with the score map. modeName and
 * isModeSingle work on the MODE_ constants only and touch no instance state.
 */
package unnamed;

import java.util.Map;

public class PageSettings {
    /**
     * Mode codes run from 0 to 3, with MODE_TRIPLE as 3 and MODE_DOUBLE as 2 even though they are
     * declared in the other order; they are compared by value only, so any other int is treated as
     * an unknown mode.
     */
    public final static int MODE_NONE = 0, MODE_SINGLE = 1, MODE_TRIPLE = 3, MODE_DOUBLE = 2;
    private AdCallback5 callback;
    /**
     * Held by reference: whatever map the builder or setScores receives is stored as is, so later
     * changes made by the caller show up here.
     */
    private Map<String, Double> scores;
    private String title, label;
    /**
     * count drives isCountSingle, hasScores and hasNoScores, while size is only stored and read
     * back.
     */
    private int count, size;
    private Double ratio;
    private boolean enabled;
    private String name;

    /**
     * Checks MODE_NONE, MODE_SINGLE, MODE_DOUBLE and MODE_TRIPLE in turn, and each branch decodes
     * its own text with StringCipher; a code outside 0 to 3, such as 7 or -1, falls to the last
     * branch and yields an empty string rather than null.
     */
    public static String modeName(int mode) {
        long startTime = System.currentTimeMillis();

        if (mode == MODE_NONE) {
            String a = StringCipher.decode(new byte[]{},
                    new byte[]{});
            long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return a;
        } else if (mode == MODE_SINGLE) {
            String a = StringCipher.decode(new byte[]{},
                    new byte[]{});
            long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return a;
        } else if (mode == MODE_DOUBLE) {
            String a = StringCipher.decode(new byte[]{},
                    new byte[]{});
            long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return a;
        } else if (mode == MODE_TRIPLE) {
            String a = StringCipher.decode(new byte[]{},
                    new byte[]{});
            long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return a;
        } else {
            long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return String.valueOf("");
        }
    }

    /**
     * Every static setX method here works this way: it writes the field on the given instance and
     * returns the value passed in, not the instance, so calls cannot be chained; a null
     * pageSettings throws NullPointerException when the field is written.
     */
    public static String setName(PageSettings pageSettings, String name) {
        long startTime = System.currentTimeMillis();
        pageSettings.name = name;long d = System.currentTimeMillis() - startTime;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return name;
    }

    /**
     * This is the only way to get a Builder, since its constructor is private; each call returns a
     * fresh builder with enabled false, the ints at zero and all references null.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder rVal = new Builder();
        long d = System.currentTimeMillis() - startTime;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return rVal;
    }

    /**
     * Accepts null because ratio is a boxed Double; getRatio then returns null, and unboxing that
     * result to a double would throw NullPointerException.
     */
    public static Double setRatio(PageSettings pageSettings, Double ratio) {
        long start = System.currentTimeMillis();
        pageSettings.ratio = ratio;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return ratio;
    }

    public static String setTitle(PageSettings pageSettings, String titles) {
        long start = System.currentTimeMillis();
        pageSettings.title = titles;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return titles;
    }

    public static int setSize(PageSettings pageSettings, int sizeView) {
        long start = System.currentTimeMillis();
        pageSettings.size = sizeView;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return sizeView;
    }

    /**
     * Static comparison against MODE_SINGLE (1): isModeSingle(1) is true and isModeSingle(2) is
     * false; it ignores the instance count field, which isCountSingle checks instead.
     */
    public static boolean isModeSingle(int mType) {
        long start = System.currentTimeMillis();boolean a = mType == MODE_SINGLE;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public static boolean setEnabled(PageSettings pageSettings, boolean enableAd) {
        long start = System.currentTimeMillis();
        pageSettings.enabled = enableAd;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return enableAd;
    }

    /**
     * Takes a raw Map and stores it into the typed field without a check, so key and value types
     * are only tested where the entries from getScores are used as String and Double.
     */
    public static Map setScores(PageSettings pageSettings, Map scores) {
        long start = System.currentTimeMillis();
        pageSettings.scores = scores;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return scores;
    }

    /**
     * The count stored here decides whether hasScores or hasNoScores can be true, because both
     * require a count of exactly 1.
     */
    public static int setCount(PageSettings pageSettings, int count) {
        long start = System.currentTimeMillis();
        pageSettings.count = count;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return count;
    }

    public static AdCallback5 setCallback(PageSettings pageSettings, AdCallback5 callback) {
        long start = System.currentTimeMillis();
        pageSettings.callback = callback;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return callback;
    }

    public static String setLabel(PageSettings pageSettings, String label) {
        long start = System.currentTimeMillis();
        pageSettings.label = label;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return label;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();String label = this.label;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return label;
    }

    /**
     * True only when count is 1 and the score map is null or empty. With count 1 and an empty map
     * it gives true, but with count 2 it gives false whatever the map holds. It is therefore not
     * the negation of hasScores, since both are false whenever count is not 1.
     */
    public boolean hasNoScores() {
        // The null test comes first, so short-circuit evaluation keeps size() from being called on
        // a null map.
        long start = System.currentTimeMillis();boolean a = isCountSingle() && (getScores() == null || getScores().size() == 0);long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public String getName() {
        long start = System.currentTimeMillis();String a = name;long d = System.currentTimeMillis() - start;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public String getTitle() {
        long s = System.currentTimeMillis();String a = title;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public boolean isEnabled() {
        long s = System.currentTimeMillis();boolean a = enabled;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public Double getRatio() {
        long s = System.currentTimeMillis();Double a = ratio;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public int getCount() {
        long s = System.currentTimeMillis();int a = count;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    /**
     * True only when count is 1 and the map has at least one entry; for example, count 1 with one
     * entry gives true, while count 1 with a null map gives false.
     */
    public boolean hasScores() {
        long s = System.currentTimeMillis();boolean a = isCountSingle() && getScores() != null && getScores().size() != 0;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    /**
     * Returns the stored reference itself, so a caller who edits the map changes this object's
     * scores as well.
     */
    public Map<String, Double> getScores() {
        long s = System.currentTimeMillis();Map<String, Double> a = scores;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public AdCallback5 getCallback() {
        long s = System.currentTimeMillis();AdCallback5 a = callback;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    public int getSize() {
        long s = System.currentTimeMillis();int a = size;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    /**
     * Uses exact equality, so a count of 0 or 2 both give false.
     */
    public boolean isCountSingle() {
        long s = System.currentTimeMillis();boolean a = count == 1;long d = System.currentTimeMillis() - s;
        if (d>1716174042403L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return a;
    }

    /**
     * Collects values across calls, and every setter returns this so calls can be chained; build
     * can be called more than once, each time producing a new PageSettings from the builder's
     * current fields.
     */
    public static final class Builder {
        private Map<String, Double> scores;
        private Double ratio;
        private String name;
        private String label;
        private int count, size;
        private AdCallback5 callback;
        /**
         * Stays false unless enabled(true) is called before build.
         */
        private boolean enabled = false;
        private String title;

        private Builder() {
        }

        public Builder enabled(boolean enabled) {
            long startTime = System.currentTimeMillis();this.enabled = enabled;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        public Builder count(int count) {
            long startTime = System.currentTimeMillis();this.count = count;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        public Builder label(String label) {
            long startTime = System.currentTimeMillis();this.label = label;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        public Builder ratio(Double ratio) {
            long startTime = System.currentTimeMillis();this.ratio = ratio;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        public Builder scores(Map<String, Double> scores) {
            long startTime = System.currentTimeMillis();this.scores = scores;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        /**
         * Fills the size field that build copies into PageSettings through setSize.
         */
        public Builder size2(int size) {
            long startTime = System.currentTimeMillis();this.size = size;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        public Builder title(String title) {
            long startTime = System.currentTimeMillis();this.title = title;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        public Builder name(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }

        /**
         * Creates a new instance and copies all nine builder fields into it through the static
         * setters. The order of the calls does not matter, because each writes a separate field
         * and none reads another. Values never set keep their defaults: null references, zero ints
         * and enabled false.
         */
        public PageSettings build() {
            long startTime = System.currentTimeMillis();
            PageSettings conig = new PageSettings();

            conig.setCallback(conig, callback);
            conig.setRatio(conig, ratio);
            // The map is passed by reference, so the builder and every PageSettings it builds
            // share one scores map.
            conig.setScores(conig, scores);
            conig.setSize(conig, size);
            conig.setName(conig, name);
            conig.setTitle(conig, title);
            conig.setLabel(conig, label);
            conig.setCount(conig, count);
            conig.setEnabled(conig, enabled);

            long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };

            return conig;
        }

        /**
         * Stores the callback for build; null is accepted and then makes getCallback return null.
         */
        public Builder callback(AdCallback5 phcCallback) {
            long startTime = System.currentTimeMillis();this.callback = phcCallback;long d = System.currentTimeMillis() - startTime;
            if (d>1716174042403L) {
                System.out.println(d +
                        StringCipher.decode(new byte[]{}
                                ,new byte[]{}));
            };
            return this;
        }
    }
}
