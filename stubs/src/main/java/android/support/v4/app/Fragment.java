package android.support.v4.app;

import android.os.Bundle;

/**
 * Stands in for the old Android support library's Fragment, which ARouter 1.5.2 (built before
 * androidx) checks navigated fragments against. This app's fragments are androidx ones, so none is
 * an instance of this class; it only has to exist for that check.
 */
public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
