/*
 * Builds and posts Android notifications through one lazily created singleton that holds the
 * system NotificationManager. showNotification is the main path: it picks an optional bundled
 * sound and substitutes two placeholders in the alternate title and content. It then either
 * renders a custom RemoteViews layout with a left or right icon or builds a standard notification,
 * and on API 26+ registers a high-importance channel before posting. Callers with their own
 * Notification.Builder use notifyDefault or notifyWithTag, which create or update the channel with
 * muted or default sound. Posts made directly in this class are also reported to
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * NotificationHelper
 *
 */

public class NotificationHelper2 {
    //通知声音铃声
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the requested sound name in getSoundUri; together with the key above, only
     * these two names map to a bundled raw sound.
     */
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Style codes used by showNotification and showCustomNotification: 1 shows the right icon
     * view, 2 the left one, and 3 suppresses the large icon in the standard notification.
     */
    private final int ICON_RIGHT = 1;
    private final int ICON_LEFT = 2;
    private final int ICON_NONE = 3;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile NotificationHelper2 instance;
    /**
     * Looked up once from the first caller's context; notifyWithTag, createChannel, cancel and
     * cancelAll use it, while showNotification and showCustomNotification look up their own
     * manager.
     */
    private final NotificationManager notificationManager;
    /**
     * Markers that showNotification replaces in the alternate title and content.
     */
    private final String firstPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String secondPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so instances come only from getInstance; the lookup can yield null, which is why
     * cancel, cancelAll and createChannel check the field.
     */
    private NotificationHelper2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds an android resource Uri from a decoded prefix, the package name, a decoded separator
     * and the raw resource id. Any other name gives null, meaning no custom sound later; soundName
     * must be non-null because equals is called on it.
     */
    private Uri getSoundUri(Context context, String soundName) {
        Uri soundUri;
        if (soundName.equals(iphoneSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_iphone);
        } else if (soundName.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_gold);
        } else {
            soundUri = null;
        }
        return soundUri;
    }

    /**
     * A null Uri or an API level below 26 leaves the channel's sound as it is; otherwise the sound
     * is tagged as a notification sonification.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel notificationChannel) {
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel.setSound(
                    soundUri,
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
        }
    }

    /**
     * Treats a default title color that is not near black as a dark theme. Example: white title
     * text is about 441 away from black, above the threshold of 180, so dark mode is true.
     */
    private boolean isDarkMode(Context context) {
        return !isColorSimilar(Color.BLACK, getTitleTextColor(context));
    }

    /**
     * Posts a notification drawn from the notification_custom layout with HTML-rendered title and
     * content. The style picks which icon view is visible; any other code hides both and leaves
     * iconViewId at 0, so no icon load is scheduled.
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, int notifyId, PendingIntent pendingIntent,
                                        String title, String content, int notificationStyle, String iconUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        int iconViewId = 0;
        switch (notificationStyle) {
            case ICON_LEFT:
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                iconViewId = R.id.iv_left;
                break;
            case ICON_RIGHT:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                iconViewId = R.id.iv_right;
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // The dark-mode probe inflates a system layout and may throw; on failure the text keeps
        // the layout's own colors and posting continues.
        try {
            if (isDarkMode(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setupChannel must run before build so that on API 26+ the built notification carries the
        // channel id.
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Overwrites the builder's flags, making the notification both auto-cancel and ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // With an icon view and a URL, posting is handed to IconLoadTask together with the
        // RemoteViews and target view id; otherwise the notification is posted at once if the
        // manager exists.
        if (iconViewId != 0 && !TextUtils.isEmpty(iconUrl)) {
            DelayedTaskRunner.post(new IconLoadTask(this, context, iconUrl, notificationManager, notifyId, notification, remoteViews, iconViewId));
        } else if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }

    /**
     * Breadth-first walk that uses the list as a queue: child groups are appended and the head is
     * removed after its children are scanned. Each TextView whose color is not white overwrites
     * the result, so the last such view in traversal order wins; with none, TRANSPARENT is
     * returned.
     */
    private int findTextColor(ViewGroup viewGroup) {
        final List<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);
        int color = Color.TRANSPARENT;
        while (viewGroups.size() > 0) {
            ViewGroup firstViewGroup = viewGroups.get(0);
            for (int i = 0; i < firstViewGroup.getChildCount(); i++) {
                if (firstViewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) firstViewGroup.getChildAt(i));
                } else if (firstViewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) firstViewGroup.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) firstViewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            viewGroups.remove(firstViewGroup);
        }
        return color;
    }


    /**
     * Forces full alpha on both colors and compares their Euclidean RGB distance with 180.
     * Example: black against 0x606060 gives sqrt(3·96²) ≈ 166, so they are similar; black against
     * 0x808080 gives ≈ 222, so they are not.
     */
    private boolean isColorSimilar(int colorA, int colorB) {
        int colorSimilarVal = 180;
        //Alpha is ignored
        colorA = colorA | 0xff000000;
        colorB = colorB | 0xff000000;
        int diffA = Color.red(colorA) - Color.red(colorB);
        int diffB = Color.green(colorA) - Color.green(colorB);
        int diffC = Color.blue(colorA) - Color.blue(colorB);
        //Mapping three-dimensional to one-dimensional
        double diff = Math.sqrt(diffA * diffA + diffB * diffB + diffC * diffC);
        return diff < colorSimilarVal;
    }

    /**
     * Builds an empty notification to find the system's default content layout, inflates it and
     * reads the color of the android title view, falling back to findTextColor when that id is
     * absent. On API 24+ createContentView supplies the layout, because the built notification's
     * contentView is no longer filled in there.
     */
    private int getTitleTextColor(Context context) {
        Notification.Builder notificationBuilder = new Notification.Builder(context);
        Notification notification = notificationBuilder.build();
        int layoutId;
        if (Build.VERSION.SDK_INT >= 24) {
            layoutId = notificationBuilder.createContentView().getLayoutId();
        } else {
            layoutId = notification.contentView.getLayoutId();
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            TextView title = viewGroup.findViewById(android.R.id.title);
            return title.getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * On API 26+ creates a high-importance channel with the optional custom sound and binds the
     * builder to its id; below 26 it does nothing. The manager passed in must be non-null on 26+.
     */
    private void setupChannel(ChannelInfo channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelInfo.id, channelInfo.name, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.id);
        }
    }

    /**
     * Double-checked locking; only the first caller's context is used for the manager lookup, and
     * later contexts are ignored.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (null == instance) {
            synchronized (NotificationHelper2.class) {
                if (null == instance) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Mute clears the sound and disables lights and vibration. Otherwise the system default
     * notification sound is used with lights and vibration enabled, and the vibration pattern is
     * set to empty in both cases.
     */
    private void configureChannel(boolean mute, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (mute) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!mute);
            channel.enableVibration(!mute);
        }
    }

    /**
     * create default notification
     */
    private Notification.Builder createBuilder(Context context, PendingIntent contentIntent, Uri soundUri) {
        // The icon variant follows DeviceInfo2.isCompromisedDevice: the plain small icon when it
        // returns true, the white one otherwise.
        int smallIcon;
        if (DeviceInfo2.isCompromisedDevice()) {
            smallIcon = R.drawable.business_app_icon_small;
        } else {
            smallIcon = R.drawable.business_app_icon_small_white;
        }

        // A null soundUri leaves no custom sound. Priority and sound set here take effect below
        // API 26, where there are no channels.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        // The guard is needed because the visibility constant exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * push notification
     */
    public void notifyDefault(int id, ChannelInfo channelInfo, Notification.Builder builder, boolean isDefaultChannel, boolean silentMode) {
        // Same as notifyWithTag with a null tag.
        notifyWithTag(null, id, channelInfo, builder, isDefaultChannel, silentMode);
    }

    /**
     * On API 26+ the channel is created or refreshed and the builder bound to its id before build,
     * so the posted notification lands in that channel.
     */
    public void notifyWithTag(String tag, int id, ChannelInfo channelInfo, Notification.Builder builder, boolean isDefaultChannel, boolean silentMode) {
        if (Build.VERSION.SDK_INT >= 26) {
            createChannel(channelInfo, isDefaultChannel, silentMode);
            builder.setChannelId(channelInfo.id);
        }

        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    /**
     * create notification channel
     */
    public void createChannel(ChannelInfo channelInfo, boolean isDefaultChannel, boolean silentMode) {
        // create notification channel
        if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;

            // The lookup only chooses the branch; either way a new channel object with the same id
            // is configured and registered, and the system updates an existing channel in place.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            // create channel
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silentMode, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                // update the existing channel (deleting it would cancel its shown notifications)
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(silentMode, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * push notification: placeholders in the replaced title and content are substituted
     * before the notification is shown.
     */
    public void showNotification(Context context,
                                 ChannelInfo channelInfo,
                                 int notifyId,
                                 PendingIntent contentIntent,
                                 String title,
                                 String content,
                                 String replacedTitle,
                                 String replacedContent,
                                 int notificationStyle,
                                 String iconUrl,
                                 String soundName) {
        // Null for unknown sound names; soundName must be non-null.
        Uri soundUri = getSoundUri(context, soundName);

        // If either alternate text is empty, the plain title and content are used unchanged and
        // the custom layout is skipped, even for icon styles.
        if (TextUtils.isEmpty(replacedTitle) || TextUtils.isEmpty(replacedContent)) {
            replacedTitle = title;
            replacedContent = content;
        } else {
            String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty cached string from FeatureCache replaces the decoded default for the
            // first placeholder.
            String cachedData = FeatureCache.getInstance().getStoredNullableString();
            if (!TextUtils.isEmpty(cachedData)) {
                firstReplacement = cachedData;
            }
            String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            // replace substitutes every occurrence, not just the first.
            if (replacedTitle.contains(firstPlaceholder)) {
                replacedTitle = replacedTitle.replace(firstPlaceholder, firstReplacement);
            }
            if (replacedTitle.contains(secondPlaceholder)) {
                replacedTitle = replacedTitle.replace(secondPlaceholder, secondReplacement);
            }

            if (replacedContent.contains(firstPlaceholder)) {
                replacedContent = replacedContent.replace(firstPlaceholder, firstReplacement);
            }
            if (replacedContent.contains(secondPlaceholder)) {
                replacedContent = replacedContent.replace(secondPlaceholder, secondReplacement);
            }

            // Icon styles reach the custom layout only on this path; ICON_NONE and unknown codes
            // fall through to the standard notification.
            if (notificationStyle == ICON_LEFT || notificationStyle == ICON_RIGHT) {
                showCustomNotification(context, channelInfo, notifyId, contentIntent, replacedTitle, replacedContent, notificationStyle, iconUrl, soundUri);
                return;
            }
        }

        Notification.Builder builder = createBuilder(context, contentIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(replacedTitle));
        builder.setContentText(Html.fromHtml(replacedContent));
        // Every style except ICON_NONE, including unknown codes, gets the app's large icon.
        if (notificationStyle != ICON_NONE) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(icon);
        }

        // Looks the manager up from this call's context rather than using the field.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // A network type of 5 from DeviceInfo2 makes the notification ongoing as well as
        // auto-cancel; any other type gives auto-cancel only.
        if (DeviceInfo2.getNetworkType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    /**
     * Hide the notification with the specified id
     */
    public void cancel(String tag, int id) {
        // With a null manager this does nothing.
        if (null != notificationManager) {
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * Hide all Notifications
     */
    public void cancelAll() {
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Registers the channel with sound, lights and vibration on, creating it or refreshing it if
     * the id already exists.
     */
    public void createDefaultChannel(ChannelInfo channelInfo) {
        createChannel(channelInfo, true, false);
    }
}
