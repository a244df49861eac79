/*
 * Wraps a string fixed at construction and returns it from getText.
 */
package unnamed;

public class TextHolder2 implements ContentInfo {
   private final String text;

    public TextHolder2(String text) {
      this.text = text;
   }

    public String getText() {
        return text;
    }
}
