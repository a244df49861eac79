/*
 * A reporter whose flush() and sendRequest() defer to AbstractTrackedComponent, and whose
 * getUrl4() builds its endpoint from getHostXmsensors with a fixed key.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SensorsReporter extends AbstractTrackedComponent {

    /**
     * Decoded once when the class loads and shared by every instance.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SensorsReporter(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long _t0 = System.currentTimeMillis();
        super.flush();
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174043018L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getUrl4() {
        long _t0 = System.currentTimeMillis();
        // The host is looked up again on each call, not cached in a field.
        String result = getHostXmsensors(hostKey);
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174043018L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void sendRequest(JSONObject json) {
        long _t0 = System.currentTimeMillis();
        // The JSON is passed to the base class unchanged.
        super.sendRequest(json);
        long _d = System.currentTimeMillis() - _t0;
        if (_d > 1716174043018L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
