/*
 * Turns ContentObserver change callbacks into calls on a settable UriChangeListener, running on
 * the Handler given to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * @desc 监听URI变化
 */
public class UriChangeObserver extends ContentObserver {

    private UriChangeListener listener;


    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(UriChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Changes with a null URI, or arriving before setListener, are dropped.
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
    }


    public interface UriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }

}
