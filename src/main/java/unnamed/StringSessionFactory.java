/*
 * Creates a SourceLoader for the given session path and prints the elapsed time when it exceeds a
 * fixed threshold.
 */
package unnamed;

public final class StringSessionFactory {

    public static SourceLoader create(String sessionPath) {
        long startTime = System.currentTimeMillis();
        SourceLoader loader = new SourceLoader(sessionPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
