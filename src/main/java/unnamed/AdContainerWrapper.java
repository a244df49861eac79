/*
 * Wraps another AdDisplay so that its ad views sit inside a NativeAdContainer. The constructor
 * moves the source's container group into a new NativeAdContainer and puts that container where
 * the group was. getAdContainer returns the wrapper's own container. All other methods forward to
 * the source. Each method times its own body and prints the elapsed milliseconds, followed by a
 * decoded string, only when that time is above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdContainerWrapper implements AdDisplay {

    /**
     * The wrapped display. Every accessor except getAdContainer forwards to it, so callers still
     * get the source's title, icon, button and other views.
     */
    public final AdDisplay source;
    /**
     * Built once in the constructor to hold the source's container group. getAdContainer returns
     * this object instead of the group.
     */
    public final NativeAdContainer container;

    /**
     * source.getAdContainer() must return a non-null group, or the call to group.getContext()
     * throws. The group's context is used to create the container, so both belong to the same
     * context.
     */
    public AdContainerWrapper(AdDisplay source) {
        this.source = source;
        ViewGroup group = source.getAdContainer();
        // The NativeAdContainer takes the original group's place (index and layout parameters) in its parent and holds
        // the group, which fills it.
        container = new NativeAdContainer(group.getContext());
        // A group with no parent is only wrapped, so the caller must attach the returned container
        // to the view tree itself.
        if (group.getParent() != null) {
            ViewGroup parent = (ViewGroup) group.getParent();
            // The index has to be read before removeView runs, because after removal the group is
            // no longer a child. For example, a group at index 2 of its parent puts the container
            // at index 2.
            int index = parent.indexOfChild(group);
            parent.removeView(group);
            // The container takes the group's old layout params object, so it gets the size and
            // margins the group had.
            parent.addView(container, index, group.getLayoutParams());
            // The group gets a new MATCH_PARENT params object instead of keeping the one now held
            // by the container. The two views therefore share no params, and the group fills the
            // container.
            group.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This runs after the group has left its old parent, because Android refuses to add a view
        // that still has a parent.
        container.addView(group);
    }

    @Override
    public TextView getTitleView() {
        // startTime and timePoint bracket only the forwarded call. For example, a call taking 5 ms
        // gives a timePoint of 5, which is not above the threshold, so nothing is printed. The
        // same pattern is repeated in every method below.
        long startTime = System.currentTimeMillis();
        TextView v = source.getTitleView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView v = source.getIconView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup vo = source.getBannerContainer();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vo;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = source.getContext();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        source.setClickable(clickable);
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView vo = source.getButtonView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vo;
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        source.setVisible(visible);
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View vo = source.getRootView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vo;
    }

    /**
     * Returns the wrapper's NativeAdContainer, not the source's group, so ad binding happens
     * against the container.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        // This local copy shadows the field and only reads it, so the timed span covers no
        // delegated work.
        NativeAdContainer container = this.container;
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast is unchecked. A caller that asks for a T that NativeAdContainer is not an
        // instance of gets a ClassCastException at its own assignment, not here.
        return (T) container;
    }

    @Override
    public ImageView getVideoView() {
        long startTime = System.currentTimeMillis();
        ImageView videoView = source.getVideoView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public int getDisplayType() {
        long startTime = System.currentTimeMillis();
        int displayType = source.getDisplayType();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayType;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView desc = source.getDescriptionView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = source.getCloseView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public void setEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        source.setEnabled(enable);
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView vo = source.getImageView();
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vo;
    }

    /**
     * The ad data goes only to the source, and the container is not told about it.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        source.setNativeDate(nativeDate);
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174043071L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
