/*
 * Binds a single-image news-feed native ad layout for NativeAdBinder. Every lookup runs against
 * bannerContainer: the news title fills the info slot, news_single_img is the image container, and
 * close_btn is the close control. The title, icon, button and logo slots return null. The whole
 * root container is returned as the CTA view instead of a separate button, and initViews attaches
 * an AdaptiveImageView listener built on the image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdBinder {
    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // The headline goes in the info slot, because getTitleView returns null for this layout.
        TextView result =  (TextView)this.bannerContainer.findViewById(R.id.news_title);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // getBannerContainer() here is the overridden lookup of news_single_img, not the root
        // field, so the listener is built on the image container; if that id is missing it
        // receives null.
        this.setNativeListener(new AdaptiveImageView(this.getBannerContainer(), true));
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No separate title view; the headline is served by getInfoView.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        View result = this.bannerContainer.findViewById(R.id.close_btn);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Same close_btn id as the countdown layout, so both views expose their close control the
        // same way.
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // This override returns a child of the bannerContainer field, while getCtaView returns the
        // field itself, so the two getters give different views.
        ViewGroup result =  (ViewGroup)this.bannerContainer.findViewById(R.id.news_single_img);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No button view; getCtaView gives the whole container that role.
        return null;
    }

    @Override
    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // The root field satisfies @NonNull as long as the base constructor has set
        // bannerContainer.
        View result = this.bannerContainer;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This layout has no logo view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // The layout id the base class uses for this style; every lookup in this class expects its
        // ids to be present in it.
        int result = R.layout.yg_sdk_native_ad_style_23;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042813L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
