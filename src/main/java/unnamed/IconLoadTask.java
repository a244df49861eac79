/*
 * Loads a notification icon with Glide, puts it into the custom RemoteViews and then posts the
 * prepared notification. Posting always happens inside the Glide callback: with the icon on
 * success and without it on failure. run should be called once the notification and its layout are
 * built.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 下载通知的图标放进自定义通知布局后再发出通知；下载失败时不带图标发出
 */
public class IconLoadTask implements Runnable {

    private final Context context;
    private final String iconUrl;
    private final NotificationManager notificationManager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int iconViewId;

    /** @param owner 发通知的对象 */
    public IconLoadTask(Object owner, Context context, String iconUrl, NotificationManager notificationManager,
                        int notifyId, Notification notification, RemoteViews remoteViews, int iconViewId) {
        // Keeps the application context, so the Glide request is tied to the application's
        // lifecycle and the task holds no Activity.
        this.context = context.getApplicationContext();
        this.iconUrl = iconUrl;
        this.notificationManager = notificationManager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.iconViewId = iconViewId;
    }

    @Override
    public void run() {
        // Glide delivers to the target asynchronously on the main thread; a CustomTarget made
        // without a size loads the image at its original size.
        Glide.with(context).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                remoteViews.setImageViewBitmap(iconViewId, resource);
                notifyNow();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still posts the notification, only without the icon.
                notifyNow();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void notifyNow() {
        // With a null manager nothing is posted, and no error is raised.
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
        }
    }
}
