/*
 * Holds the display settings for one piece of text: a fixed name plus title, text, font, colour,
 * length limit, line cap, size, bold flag and shadow flag. Instances are created through the
 * nested Builder. TextConfig.builder(name) or new Builder(existing) gathers values, and build()
 * constructs a TextConfig holding only its name, then pushes every other field in through the
 * static two-argument setters. toBuilder() runs the other way: it reads each field into a fresh
 * Builder, so a copy can be edited and rebuilt without touching the original. A built config can
 * still be changed later, in place, through the instance setTextColor or the public static
 * setters.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class TextConfig {
   /**
    * These nine mutable fields hold Java defaults (null, 0, false) right after the private
    * constructor runs, and only get their real values when Builder.build() assigns them one by
    * one.
    */
   private String title;
   private String text;

   /**
    * Assigned once by the constructor and never reassigned, so it is the one setting a built
    * config cannot change. Both builder paths fix it before any setter runs.
    */
   private final String name;
   private BaiduInfoListener font;
   private AdEventListener textColor;
   private int limit;
   private boolean shadow;
   private int maxLines;
   private boolean bold;
   private InfoTextSize size;

   /**
    * Returns the stored flag. There is no static isBold counterpart, which is why Builder's copy
    * constructor calls this instance method directly.
    */
   public boolean isBold() {
      long startTime = System.currentTimeMillis();
      boolean result = this.bold;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public boolean isShadow() {
      long startTime = System.currentTimeMillis();
      boolean result = this.shadow;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Returns the same reference that build() or a setter stored, with no copy, so callers share
    * the object with this config.
    */
   public AdEventListener getTextColor() {
      long startTime = System.currentTimeMillis();
      AdEventListener result = this.textColor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Copies every field, including name, into a new Builder through Builder(TextConfig). Builder
    * setters then change only the builder, and this config stays as it is until a new one is
    * built.
    */
   public Builder toBuilder() {
      long startTime = System.currentTimeMillis();
      Builder result = new Builder(this);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Returns the stored limit as is. Neither this class nor the builder checks its range, so it
    * may be zero or negative if a caller set it so.
    */
   public int getLimit() {
      long startTime = System.currentTimeMillis();
      int result = this.limit;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public InfoTextSize getSize() {
      long startTime = System.currentTimeMillis();
      InfoTextSize result = this.size;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Returns the stored line cap. A config built without setMaxLines carries the builder default
    * of 10.
    */
   public int getMaxLines() {
      long startTime = System.currentTimeMillis();
      int result = this.maxLines;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public String getText() {
      long startTime = System.currentTimeMillis();
      String result = this.text;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Changes this config in place. A Builder made earlier by toBuilder() keeps the old reference,
    * because it copied the value when it was constructed.
    */
   public void setTextColor(AdEventListener textColor) {
      long startTime = System.currentTimeMillis();
      this.textColor = textColor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   public BaiduInfoListener getFont() {
      long startTime = System.currentTimeMillis();
      BaiduInfoListener result = this.font;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Returns the name given to builder(name) or carried over by the copy constructor. Nothing
    * checks for null, so this may return null.
    */
   public String getName() {
      long startTime = System.currentTimeMillis();
      String result = this.name;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public String getTitle() {
      long startTime = System.currentTimeMillis();
      String result = this.title;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Private, so within this class the only ways to get an instance are Builder.build() and
    * toBuilder().build(). Every field except name is left at its Java default here.
    */
   private TextConfig(String name) {
      this.name = name;
   }

   /**
    * The static setters write straight into the given config with no validation and return the
    * stored value rather than the config, so they cannot be chained. A null config throws
    * NullPointerException. For example, setLimit(c, -5) stores -5 and returns -5.
    */
   public static int setLimit(TextConfig config, int value) {
      long startTime = System.currentTimeMillis();
      config.limit = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static String setText(TextConfig config, String value) {
      long startTime = System.currentTimeMillis();
      config.text = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   /**
    * The static getters read the same fields as the instance getters; Builder(TextConfig) reads
    * through these rather than the instance forms.
    */
   public static String getTitle(TextConfig config) {
      long startTime = System.currentTimeMillis();
      String result = config.title;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public static int getMaxLines(TextConfig config) {
      long startTime = System.currentTimeMillis();
      int result = config.maxLines;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public static AdEventListener getTextColor(TextConfig config) {
      long startTime = System.currentTimeMillis();
      AdEventListener result = config.textColor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Starts a builder with the defaults set in the private Builder constructor; only the name is
    * fixed here.
    */
   public static Builder builder(String name) {
      long startTime = System.currentTimeMillis();
      Builder result = new Builder(name);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   public static InfoTextSize getSize(TextConfig config) {
      long startTime = System.currentTimeMillis();
      InfoTextSize result = config.size;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Together with setShadow, this is the only way outside Builder to change a flag after build,
    * since the class has no instance setter for either flag.
    */
   public static boolean setBold(TextConfig config, boolean value) {
      long startTime = System.currentTimeMillis();
      config.bold = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static AdEventListener setTextColor(TextConfig config, AdEventListener value) {
      long startTime = System.currentTimeMillis();
      config.textColor = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static int getLimit(TextConfig config) {
      long startTime = System.currentTimeMillis();
      int result = config.limit;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Stores the reference as given. A null font is accepted and later returned unchanged by
    * getFont.
    */
   public static BaiduInfoListener setFont(TextConfig config, BaiduInfoListener value) {
      long startTime = System.currentTimeMillis();
      config.font = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static int setMaxLines(TextConfig config, int value) {
      long startTime = System.currentTimeMillis();
      config.maxLines = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static String getText(TextConfig config) {
      long startTime = System.currentTimeMillis();
      String result = config.text;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * No default is applied here. setSize(c, null) leaves size null even though the builder default
    * is InfoTextSize.NORMAL.
    */
   public static InfoTextSize setSize(TextConfig config, InfoTextSize value) {
      long startTime = System.currentTimeMillis();
      config.size = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static BaiduInfoListener getFont(TextConfig config) {
      long startTime = System.currentTimeMillis();
      BaiduInfoListener result = config.font;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Writes the shadow flag in place. Configs already built from the same Builder are separate
    * objects and are not affected.
    */
   public static boolean setShadow(TextConfig config, boolean value) {
      long startTime = System.currentTimeMillis();
      config.shadow = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static String getName(TextConfig config) {
      long startTime = System.currentTimeMillis();
      String result = config.name;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Title has no builder default, so this or Builder.setTitle is the only way it becomes
    * non-null.
    */
   public static String setTitle(TextConfig config, String value) {
      long startTime = System.currentTimeMillis();
      config.title = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return value;
   }

   public static boolean isShadow(TextConfig config) {
      long startTime = System.currentTimeMillis();
      boolean result = config.shadow;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174049358L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
   }

   /**
    * Collects settings before a TextConfig exists. Each setter returns this for chaining, and
    * build() may be called any number of times, each call giving an independent config.
    */
   public static class Builder {
      private String text;
      private AdEventListener textColor;
      private InfoTextSize size;
      private boolean bold;
      private String title;
      private int limit;
      private int maxLines;
      private BaiduInfoListener font;

      private final String name;
      private boolean shadow;

      /**
       * Default values are assigned first and then every field is overwritten from the given
       * config. So a source config with maxLines 3 yields a builder with 3, not 10, and a source
       * with null size gives null, not NORMAL.
       */
      public Builder(TextConfig config) {
         this.size = InfoTextSize.NORMAL;
         this.text = StringDecoder.decode(new byte[] {}, new byte[] {});
         this.bold = false;
         this.maxLines = 10;
         this.limit = 10000;
         // The name is read first, so a null config fails here with NullPointerException before
         // any other copy.
         this.name = TextConfig.getName(config);
         this.font = TextConfig.getFont(config);
         this.textColor = TextConfig.getTextColor(config);
         this.shadow = TextConfig.isShadow(config);
         this.text = TextConfig.getText(config);
         this.maxLines = TextConfig.getMaxLines(config);
         this.limit = TextConfig.getLimit(config);
         this.size = TextConfig.getSize(config);
         // The bold flag is read through the instance getter, because no static isBold exists.
         this.bold = config.isBold();
         this.title = TextConfig.getTitle(config);
      }

      /**
       * Accepts any int without a range check. The value reaches the config only when build()
       * runs.
       */
      public Builder setLimit(int limit) {
         long startTime = System.currentTimeMillis();
         this.limit = limit;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * Null is accepted and replaces the NORMAL default, and build() passes it on unchanged.
       */
      public Builder setSize(InfoTextSize size) {
         long startTime = System.currentTimeMillis();
         this.size = size;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * Keeps the reference, so every config built afterwards shares the same font object.
       */
      public Builder setFont(BaiduInfoListener font) {
         long startTime = System.currentTimeMillis();
         this.font = font;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * Creates the instance with only the name, then copies the other nine builder fields in
       * through the static setters. Later builder changes do not reach configs already returned,
       * but object fields are shared by reference.
       */
      public TextConfig build() {
         long startTime = System.currentTimeMillis();
         TextConfig result = new TextConfig(this.name);
         TextConfig.setFont(result, this.font);
         TextConfig.setShadow(result, this.shadow);
         TextConfig.setText(result, this.text);
         TextConfig.setMaxLines(result, this.maxLines);
         TextConfig.setLimit(result, this.limit);
         TextConfig.setSize(result, this.size);
         TextConfig.setBold(result, this.bold);
         TextConfig.setTextColor(result, this.textColor);
         // Title is copied last. The order does not matter, because each setter writes a separate
         // field and reads nothing.
         TextConfig.setTitle(result, this.title);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return result;
      }

      /**
       * Replaces the default text set by the constructor. Passing null stores null and does not
       * restore the default.
       */
      public Builder setText(String text) {
         long startTime = System.currentTimeMillis();
         this.text = text;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * The same reference is handed to each config built from this builder.
       */
      public Builder setTextColor(AdEventListener textColor) {
         long startTime = System.currentTimeMillis();
         this.textColor = textColor;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * No lower or upper bound is enforced. For example, setMaxLines(0) followed by build() gives
       * getMaxLines() == 0.
       */
      public Builder setMaxLines(int maxLines) {
         long startTime = System.currentTimeMillis();
         this.maxLines = maxLines;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * Defaults to false in both constructors unless the copy constructor takes a true value from
       * its source.
       */
      public Builder setShadow(boolean shadow) {
         long startTime = System.currentTimeMillis();
         this.shadow = shadow;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      // Has no effect; the value is ignored.
      @Deprecated
      public Builder setHeight(int height) {
         long startTime = System.currentTimeMillis();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * The title is otherwise null for builders made by builder(name), because the private
       * constructor does not set it.
       */
      public Builder setTitle(String title) {
         long startTime = System.currentTimeMillis();
         this.title = title;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * Overrides the false default, or the value copied from an existing config.
       */
      public Builder setBold(boolean bold) {
         long startTime = System.currentTimeMillis();
         this.bold = bold;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174049358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }

         return this;
      }

      /**
       * Reached only through TextConfig.builder(name). It sets size NORMAL, bold false, maxLines
       * 10 and limit 10000, and leaves title, font and colour null and shadow false. The name is
       * stored without a null check.
       */
      private Builder(String name) {
         this.size = InfoTextSize.NORMAL;
         this.text = StringDecoder.decode(new byte[] {}, new byte[] {});
         this.bold = false;
         this.maxLines = 10;
         this.limit = 10000;
         this.name = name;
      }
   }
}
