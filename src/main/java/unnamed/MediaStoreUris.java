/*
 * Finds or creates rows in the shared MediaStore image and download collections through the
 * ContentResolver of AppUtils3.getApplication(). Each lookup queries one collection, reads column
 * 0 of the first row as the row id and appends it to that collection's URI. The get-or-insert
 * methods fall back to inserting a new row when the lookup finds nothing, and deleteDownload
 * reuses queryDownloadUri before deleting. The API 29 requirement matches MediaStore.Downloads,
 * which exists only from that level.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 29)
public class MediaStoreUris {
    /**
     * Collection URIs on primary external storage; every row URI these methods return is one of
     * them with an id appended.
     */
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    public static Uri queryImageUri(String uniqueString) {
        Uri imageUri = null;
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(IMAGES_URI, new String[] { },StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] { }, null);
        if (cursor != null ) {
            // Returns null when the cursor is null or has no rows; otherwise only the first row
            // counts, so further matches are ignored. For example, id 42 yields IMAGES_URI with
            // /42 appended.
            if (cursor.moveToFirst()) {
                // 拿到查询到的第一个Uri
                long id = cursor.getLong(0);
                imageUri = ContentUris.withAppendedId(IMAGES_URI, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
            }
        }
        // Closing after the row is read covers both the empty and the non-empty cursor.
        if (cursor != null) {
            cursor.close();
        }
        return imageUri;
    }

    public static Uri getOrInsertDownloadUri(String title, String displayName, String mimeType, String relativePath) {
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(DOWNLOADS_URI, new String[] { },StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] { }, null);
        Uri resourceUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                resourceUri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resourceUri;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // An existing row is returned as it is, so title, displayName, mimeType and relativePath
        // take effect only when a new row is made.
        if (resourceUri != null) {
            return resourceUri;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
            // insert returns the new row's URI, or null if the provider creates nothing, so
            // callers must handle null from this branch as well.
            return contentResolver.insert(DOWNLOADS_URI, contentValues);
        }
    }

    public static Uri queryDownloadUri(String cid) {
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(DOWNLOADS_URI, new String[] { },StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] { }, null);
        Uri resourceUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                resourceUri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + resourceUri;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return resourceUri;
    }

    /**
     * Same lookup-then-insert flow as getOrInsertDownloadUri, but against the image collection and
     * without a caller-supplied MIME type.
     */
    public static Uri getOrInsertImageUri(String title, String displayName, String relativePath) {
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(IMAGES_URI, new String[] { },StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] { }, null);
        Uri imageUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                imageUri = ContentUris.withAppendedId(IMAGES_URI, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageUri != null) {
            return imageUri;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
            // In place of a MIME type argument, the fourth entry is a fixed key and value taken
            // from StringDecoder.decode.
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contentResolver.insert(IMAGES_URI, contentValues);
        }
    }

    /**
     * Does nothing when queryDownloadUri finds no matching row.
     */
    public static void deleteDownload(String cid) {
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Uri resourceUri = queryDownloadUri(cid);
        if(resourceUri != null) {
            // The row URI already names a single row, so the null selection and arguments limit
            // the delete to that row.
            contentResolver.delete(resourceUri, null, null);
        }
    }
}
