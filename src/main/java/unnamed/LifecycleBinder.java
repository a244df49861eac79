/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and returns a handle for detaching it
 * later. A FragmentActivity supplies its own AndroidX Lifecycle, which takes the observer
 * directly. Any other Activity gets a headless LifecycleFragment, added under a fixed tag when
 * none is found and looked up by that tag afterwards, and the observer goes on that fragment's
 * lifecycle. Callers keep the ObserverRegistry returned by bind and pass it to removeObserver,
 * which ignores a null registry.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    public static void removeObserver(ObserverRegistry registry, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();

        if (registry != null) {
            registry.removeObserver2(observer);
        }
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042531L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static ObserverRegistry bind(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        ObserverRegistry registry;
        // The activity type decides the registry: an AndroidX FragmentActivity exposes
        // getLifecycle itself, while a plain Activity needs a LifecycleFragment to supply one.
        if (activity instanceof FragmentActivity) {
            FragmentActivity downCastActivity = (FragmentActivity) activity;
            registry = new ActivityRegistry(downCastActivity);
        } else {
            registry = new FragmentRegistry(activity);
        }

        // The observer is attached before the handle is returned, so the caller only ever holds a
        // registry that already carries it.
        registry.addObserver2(observer);
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042531L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return registry;
    }

    /**
     * Hides which lifecycle an observer sits on, so removeObserver can detach it without knowing
     * the activity type.
     */
    public interface ObserverRegistry {

        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Registers straight on the FragmentActivity's lifecycle; nothing is added to the activity.
     */
    public static final class ActivityRegistry implements ObserverRegistry {

        private final FragmentActivity fragmentActivity;

        public ActivityRegistry(FragmentActivity activity) {
            fragmentActivity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            fragmentActivity.getLifecycle().addObserver(observer);
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042530L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            fragmentActivity.getLifecycle().removeObserver(observer);
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042530L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * Gives a lifecycle to activities that lack one by hosting a LifecycleFragment in the
     * framework FragmentManager; a later lookup by the same tag reuses a fragment already found
     * there.
     */
    public static final class FragmentRegistry implements ObserverRegistry {

        private static final String FRAGMENT_TAG =
                StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public FragmentRegistry(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // The transaction is opened before the lookup but committed only when no fragment
            // exists; commitAllowingStateLoss avoids the exception plain commit throws once the
            // activity's state has been saved.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
            }

            // The cast relies on the fragment under this tag being a LifecycleOwner.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // AndroidX addObserver delivers catch-up events to a new observer at once, so this
            // observer type is handed its lifecycle first and already holds it when those
            // callbacks arrive.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }

            lifecycle.addObserver(observer);
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042530L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // With no fragment under the tag the call does nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042530L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }
}
