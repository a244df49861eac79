/*
 * Static helpers for a video player: formatted labels for player and play state codes, reflective
 * reads of private fields of the player's classes, detaching views and resolving a content Uri to
 * a path. The reflection helpers catch every exception, print it and return null, so callers must
 * handle null rather than errors; getVideoView chains into getVideoViewField.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class VideoPlayerUtils {

    private VideoPlayerUtils() {
    }

    /**
     * 播放器状态对应的名字
     */
    public static String getPlayerStateName(int playerState) {
        String playerStateStr;
        // Only codes 11 and 12 get their own labels; every other value, including unknown ones,
        // gets the default label.
        switch (playerState) {
            case 11:
                playerStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                playerStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                playerStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The chosen label fills a decoded format template, so the output is that template around
        // one of the three labels.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), playerStateStr);
    }

    /**
     * 播放状态对应的名字
     */
    public static String getPlayStateName(int playState) {
        String playStateStr;
        // Seven codes get their own labels; 0, 5 and any other value fall to the default.
        switch (playState) {
            case -1:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                playStateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), playStateStr);
    }

    /**
     * 通过反射取出ControlWrapper中的MyVideoView，并读取其私有字段
     */
    public static Object getVideoView(ControlWrapper player) {
        try {
            // getDeclaredField looks only at fields declared on the runtime class itself, not
            // inherited ones, so a ControlWrapper subclass that does not redeclare the field fails
            // with NoSuchFieldException, caught below.
            Field field = player.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Object videoView = field.get(player);
            // A null field value or any other type is not a MyVideoView, so the method falls
            // through to return null.
            if (videoView instanceof MyVideoView) {
                return VideoPlayerUtils.getVideoViewField((MyVideoView) videoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过反射读取MyVideoView的私有字段
     */
    public static Object getVideoViewField(MyVideoView videoView) {
        try {
            // The lookup uses the runtime class, so a MyVideoView subclass hits the same
            // declared-field limit as getVideoView.
            Field field = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            return field.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过反射读取VideoViewManager配置中的私有字段
     */
    public static Object getConfigField() {
        VideoViewConfig config = VideoViewManager.getConfig();
        // config.getClass() is inside the try, so a null config from VideoViewManager ends in the
        // catch and a null result.
        try {
            Field field = config.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            return field.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将View从其父布局中移除
     */
    public static void removeFromParent(View child) {
        if (child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        // Only FrameLayout parents are handled; a view under any other parent, or with none, stays
        // where it is.
        if (parent instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) parent;
            frameLayout.removeView(child);
        }
    }

    /**
     * Return the path of content Uri.
     *
     * @param contentUri the content uri.
     * @return path of the uri.
     */
    public static String getFilePathFromUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String filePath = null;
        String uriScheme = contentUri.getScheme();
        // When the scheme matches the decoded constant, the Uri's own string is returned
        // unchanged; any other scheme, including null, goes through the content resolver.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uriScheme)) {
            filePath = contentUri.toString();
        } else {
            String[] filePathColumn;
            filePathColumn = new String[]{};
            Cursor cursor = context.getContentResolver().query(
                    contentUri, filePathColumn, null, null, null);
            // A null cursor leaves filePath null; otherwise the first row's value in the decoded
            // column is read and the cursor closed before returning.
            if (cursor != null) {
                cursor.moveToFirst();
                filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                cursor.close();
            }
        }
        return filePath;
    }
}
