/*
 * Wraps another AdStyleView, passing it to the AdContainerWrapper base and also keeping it as
 * delegate. setDisplayType and getTextView forward straight to it and return its result unchanged.
 */
package unnamed;

import android.widget.TextView;

public class TextDisplayDelegate extends AdContainerWrapper implements AdStyleView {
    public final AdStyleView delegate;

    /**
     * The same view goes to the base class and to the delegate field, and both forwarding methods
     * call through that field, so they need a non-null view.
     */
    public TextDisplayDelegate(AdStyleView view) {
        super(view);
        delegate = view;
    }

    @Override
    public void setDisplayType(int vType) {
        long s = System.currentTimeMillis();
        delegate.setDisplayType(vType);
        long d = System.currentTimeMillis() - s;
        if (d>1716174043070L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
    }

    @Override
    public TextView getTextView() {
        long s = System.currentTimeMillis();
        TextView view = delegate.getTextView();
        long d = System.currentTimeMillis() - s;
        if (d>1716174043070L) {
            System.out.println(d +
                    StringCipher.decode(new byte[]{}
                            ,new byte[]{}));
        };
        return view;
    }
}
