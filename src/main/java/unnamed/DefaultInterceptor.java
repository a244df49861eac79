/*
 * Chain handler that declines every token, since canHandle always returns false.
 */
package unnamed;

import android.content.Context;

public class DefaultInterceptor extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String token) {
        return false;
    }
}
