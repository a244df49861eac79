/*
 * Remote content view for the drama notification: it chooses a drama, fills in the title and
 * subtitle, reports success to the caller, then loads a rounded cover image. loadDramaData prefers
 * the last played drama, then DataCenter's recommendation, and otherwise requests the drama list.
 * That list comes back through DramaFallbackLoader into onDramaListCallback. The title, subtitle
 * and dramaId fields set here are read by the manager's click tracking, and the close button fires
 * a broadcast PendingIntent.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.AnalyticsEvents;
import unnamed.AppUtils3;
import unnamed.DimenUtil;
import unnamed.DramaFallbackLoader;
import unnamed.DramaItem;
import unnamed.ResultCallback;
import unnamed.RoundedCornersTransform;
import unnamed.StringDecoder;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String BROADCAST_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;
    private final int paddingPx;
    private final int coverWidth;
    private final int coverHeight;
    /**
     * Null until the first bind, then holds the RomUtils result so the ROM check runs only once
     * per instance.
     */
    private Boolean cachedIsXiaomi;

    /**
     * The close button gets a broadcast PendingIntent with request code 0 and FLAG_UPDATE_CURRENT;
     * the tracking helper wraps the getBroadcast call before and after.
     */
    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        // 处理点击关闭 Action
        Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, pendingIntent);

        // paddingPx is passed to RoundedCornersTransform; coverWidth and coverHeight are the size
        // the cover bitmap is requested at.
        paddingPx = DimenUtil.getPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenUtil.getPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtil.getPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * Order of choice: the last played drama, else the recommended drama, else an asynchronous
     * list request whose first item is used.
     */
    @Override
    public void loadDramaData(ResultCallback<Boolean> callback) {
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        DramaItem lastDrama = dataCenter.getLastDrama();
        if (lastDrama == null) {
            DramaItem recommendItem = dataCenter.getRecommendDrama();
            if (recommendItem != null) {
                bindDrama(recommendItem, false, callback);
            } else {
                dataCenter.requestDramaList(new DramaFallbackLoader(this, callback));
            }
        } else {
            bindDrama(lastDrama, true, callback);
        }
    }

    /**
     * A null or empty list, or a null first item, reports false, so the manager posts nothing.
     */
    private Unit onDramaListLoaded(ResultCallback callback, List drama) {
        if (drama != null && !drama.isEmpty()) {
            DramaItem firstItem = (DramaItem) drama.get(0);
            if (firstItem != null) {
                bindDrama(firstItem, false, callback);
                return null;
            }
        }
        callback.onResult(Boolean.FALSE);
        return null;
    }

    /**
     * An empty title returns before any callback, so the caller never hears back and no post
     * happens.
     */
    private void bindDrama(DramaItem item, boolean isLastPlayed, ResultCallback<Boolean> callback) {
        if (TextUtils.isEmpty(item.getTitle())) {
            return;
        }

        if (cachedIsXiaomi == null) {
            cachedIsXiaomi = RomUtils.isXiaomi();
        }
        // On Xiaomi ROMs, both padding views get an int value of 8 through a reflective setInt
        // call.
        if (cachedIsXiaomi) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        String displayName = item.getTitle();
        this.title = displayName;
        String shownTitle = displayName;
        // The shown title is cut to eight characters plus a decoded suffix, so a 10-character
        // title shows its first 8 and then the suffix; this.title keeps the full text for
        // analytics.
        if (displayName.length() > 8) {
            String shortTitle = this.title.substring(0, 8);
            shownTitle = shortTitle + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, shownTitle);

        // A last-played drama gets a fixed subtitle; otherwise the subtitle puts the episode count
        // between two decoded pieces.
        if (isLastPlayed) {
            this.subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, this.subTitle);
        } else {
            this.subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getEpisodeCount() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, this.subTitle);
        }

        this.dramaId = item.getDramaId();
        // Success is reported before the cover loads so the text shows at once; onResourceReady
        // reports again so the manager re-posts with the image.
        callback.onResult(true);

        String coverThumb = item.getCoverUrl();
        try {
            // Clears the previous cover so the old drama's image is not kept beside new text;
            // exceptions are swallowed.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        // 使用 Glide 加载图片
        Glide.with(AppUtils3.getApplication())
                .asBitmap()
                .optionalTransform(new RoundedCornersTransform(paddingPx))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its default handling; a failed load
                        // makes no second callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {
                        }
                        callback.onResult(true);
                        return false;
                    }
                })
                .load(coverThumb)
                .submit(coverWidth, coverHeight);

        // 埋点
        AnalyticsEvents.trackPushShow(this.title, this.subTitle, this.dramaId);
    }

    /**
     * Public entry used by DramaFallbackLoader; it forwards to onDramaListLoaded.
     */
    public Unit onDramaListCallback(ResultCallback callback, List drama) {
        onDramaListLoaded(callback, drama);
        return null;
    }
}
