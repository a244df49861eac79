/*
 * Adapts a ContentItem to both ContentInfo and ContentItem by forwarding every call to one wrapped
 * instance and timing each call. Every method reads the clock, calls the delegate, subtracts to
 * get elapsed milliseconds and prints that value with a decoded suffix when it passes a constant
 * threshold, then returns the delegate's result unchanged. The only shared state is the final
 * delegate, fixed at construction. onClick alone adds work, reporting the click to the Sensors
 * Data auto-track helper after the delegate has handled it.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class TimedInfoWrapper implements ContentInfo, ContentItem {

    /**
     * Set once in the constructor and never reassigned, so every call in this class reaches the
     * same object for the wrapper's whole life.
     */
    private final ContentItem delegate;

    /**
     * Nothing checks the argument here; a null delegate leads to a NullPointerException on the
     * first forwarded call rather than at construction.
     */
    public TimedInfoWrapper(ContentItem delegate) {
        this.delegate = delegate;
    }


    @Override
    public List<String> getTags() {
        // The start time is taken just before the delegate call, so the measured cost covers only
        // that call and not the later comparison or print.
        long startTimeMillis = System.currentTimeMillis();
        List<String> tags = delegate.getTags();
        // Elapsed time comes from System.currentTimeMillis, a wall clock, so a clock change during
        // the call can make cost larger than the real time or negative.
        long cost = System.currentTimeMillis() - startTimeMillis;
        // A call that takes 5 ms gives a cost of 5, which is below this constant, so nothing is
        // printed and the list is returned. The constant is not the same in every method: some use
        // one ending in 196 and others one ending in 197.
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        // The list is returned as the same reference the delegate gave, not a copy, so changes
        // made by the caller reach the delegate's list if it is mutable.
        return tags;
    }

    @Override
    public String getAppPackageName() {
        long startTimeMillis = System.currentTimeMillis();
        String appPackageName = delegate.getAppPackageName();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTimeMillis = System.currentTimeMillis();
        String appPermissionUrl = delegate.getAppPermissionUrl();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTimeMillis = System.currentTimeMillis();
        String appPrivacyUrl = delegate.getAppPrivacyUrl();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long startTimeMillis = System.currentTimeMillis();
        String appPublisher = delegate.getAppPublisher();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTimeMillis = System.currentTimeMillis();
        String appVersion = delegate.getAppVersion();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTimeMillis = System.currentTimeMillis();
        String author = delegate.getAuthor();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long startTimeMillis = System.currentTimeMillis();
        // Primitive results such as this count are captured in a local first so the timing check
        // can run before the value is returned.
        int commentCount = delegate.getCommentCount();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return commentCount;
    }

    @Override
    public String getLabel() {
        long startTimeMillis = System.currentTimeMillis();
        String label = delegate.getLabel();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return label;
    }

    @Override
    public String getTitle() {
        long startTimeMillis = System.currentTimeMillis();
        String title = delegate.getTitle();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long startTimeMillis = System.currentTimeMillis();
        // If the delegate throws, the exception propagates straight to the caller and no elapsed
        // time is computed or printed for that call.
        ContentType type = delegate.getType();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long startTimeMillis = System.currentTimeMillis();
        String updateTime = delegate.getUpdateTime();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTimeMillis = System.currentTimeMillis();
        // The duration is passed through exactly as the delegate reports it, with no unit
        // conversion or range check.
        int videoDuration = delegate.getVideoDuration();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return videoDuration;
    }

    @Override
    public boolean isFeatured() {
        long startTimeMillis = System.currentTimeMillis();
        // The flag comes only from the delegate; the wrapper adds no state of its own that could
        // change it.
        boolean featured = delegate.isFeatured();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return featured;
    }

    @Override
    public String getDescription() {
        long startTimeMillis = System.currentTimeMillis();
        String description = delegate.getDescription();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return description;
    }

    @Override
    public int getLikeCount() {
        long startTimeMillis = System.currentTimeMillis();
        int likeCount = delegate.getLikeCount();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return likeCount;
    }

    @Override
    public long getTimestamp() {
        long startTimeMillis = System.currentTimeMillis();
        // The delegate's timestamp is distinct from startTimeMillis, which is local to this method
        // and used only to compute the cost.
        long timestamp = delegate.getTimestamp();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return timestamp;
    }

    @Override
    public List<String> getImageUrls() {
        long startTimeMillis = System.currentTimeMillis();
        // As with getTags, the image list is the delegate's own reference, not a copy.
        List<String> imageUrls = delegate.getImageUrls();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return imageUrls;
    }

    @Override
    public String getContentId() {
        long startTimeMillis = System.currentTimeMillis();
        String contentId = delegate.getContentId();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return contentId;
    }

    @Override
    public String getCoverUrl() {
        long startTimeMillis = System.currentTimeMillis();
        String coverUrl = delegate.getCoverUrl();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return coverUrl;
    }

    @Override
    public String getVideoUrl() {
        long startTimeMillis = System.currentTimeMillis();
        String videoUrl = delegate.getVideoUrl();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043197L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return videoUrl;
    }

    @Override
    public InfoType getInfoType() {
        long startTimeMillis = System.currentTimeMillis();
        // getInfoType and getType are answered by separate delegate calls, so the wrapper does not
        // keep the two in agreement.
        InfoType infoType = delegate.getInfoType();
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        return infoType;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startTimeMillis = System.currentTimeMillis();
        // The delegate handles the click first; if it throws, trackViewOnClick below is skipped
        // and the click is not reported.
        delegate.onClick(view);
        // The click is reported after the delegate call but before the cost is computed, so the
        // reported elapsed time includes the tracking call as well.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
    }

    @Override
    public void onImpression(View view) {
        long startTimeMillis = System.currentTimeMillis();
        // Unlike onClick, an impression is only forwarded and timed, with no call to the tracking
        // helper.
        delegate.onImpression(view);
        long cost = System.currentTimeMillis() - startTimeMillis;
        if (cost > 1716174043196L) {
            System.out.println( cost + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
    }
}
