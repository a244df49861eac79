/*
 * Builds a FilteringInterceptor with null as its constructor argument and returns it as an
 * EventInterceptor, making a new instance on each call.
 */
package unnamed;

public class ConfigProvider {
    public EventInterceptor build() {
        long startTime = System.currentTimeMillis();
        FilteringInterceptor interceptor = new FilteringInterceptor(null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043022L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interceptor;
    }
}
