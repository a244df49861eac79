/*
 * Recognises a pushed JSON message of one fixed type and opens ContentActivity with the id, title,
 * type and url of its nested content record. A false result means the message was of another type
 * or could not be parsed. A true result means the message was claimed, even when the content
 * record came out null or the activity failed to start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentLauncher extends AbstractChainHandler {

    @Override
    public boolean canHandle(Context context, String json) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentData contentData;
        try {
            // A malformed json string throws here and goes to the catch below, which logs it and
            // returns false.
            JSONObject message = new JSONObject(json);
            String type = message.optString(StringDecoder.decode(new byte[0], new byte[0]));
            // Any type value other than the single accepted one returns false before the payload
            // is read.
            if (!StringDecoder.decode(new byte[0], new byte[0]).equals(type)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174043200L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            // The payload is itself JSON held as a string field, so it is read out as text and
            // parsed a second time into ContentData with fastjson; bad payload text also ends in
            // the catch and returns false.
            contentData = JSON.parseObject(message.optString(StringDecoder.decode(new byte[0], new byte[0])), ContentData.class);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // A matching type whose payload parses to null still returns true, so the message is
        // claimed although no page is opened.
        if (contentData == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043200L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            // Each of the four ContentData fields is copied into the intent under its own fixed
            // key.
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), contentData.id);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), contentData.title);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), contentData.type);
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), contentData.url);
            // A non-activity context needs a new task to start an activity
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // The message still counts as handled when the page cannot be opened
            AppLogger.logThrowable(e);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043200L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }
}
