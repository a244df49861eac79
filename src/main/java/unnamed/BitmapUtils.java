/*
 * Bitmap and drawable helpers for Android: rotating, masking to round corners, center-crop
 * scaling, stacking a badge or overlay on a drawable, decoding a file downsampled and turned
 * upright by its EXIF angle, saving JPEGs, resolving a file path for a content Uri, and drawing a
 * bitmap into a rectangle by tile, stretch, fit-center or fit-clip. All members are static and
 * share no state; the three int constants only select a branch in drawDrawableWithMode.
 * decodeRotatedBitmap chains readPictureDegree, decodeSampledBitmap and rotateBitmap in that
 * order. getRealPathFromUri first re-saves the image through saveBitmapToPictures, then falls back
 * to getRealPathFromUriAboveApi19 or a direct query, which rely on the authority predicates and
 * getDataColumn. The drawing helpers that transform a canvas wrap the change in save and restore
 * so the caller's canvas matrix and clip are unchanged afterwards.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Mode values read by drawDrawableWithMode; any other value draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * 图片旋转
     *
     * @param angle
     * @param bitmap
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Rotation is about the origin; createBitmap with this matrix sizes the new bitmap to the
        // rotated bounds, so 90 or 270 swaps width and height.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * Both drawables are drawn at their intrinsic sizes with the overlay anchored at the top-left
     * corner, so an overlay larger than base is cut off at base's edges. createBitmap rejects a
     * width or height of zero or less, which is what a drawable without an intrinsic size reports.
     */
    public static Drawable overlayDrawable(Context context, Drawable base, Drawable overlay) {
        int intrinsicHeight = base.getIntrinsicHeight();
        int intrinsicWidth = base.getIntrinsicWidth();
        Bitmap output = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();
        base.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        base.draw(canvas);
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(output);
        // Without a target density the drawable would report its size using the default density
        // rather than the screen's.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Returns a new same-size ARGB_8888 bitmap with corners rounded by radius, or null for null
     * input. A rounded rectangle is drawn first as a mask, and only its alpha matters for the
     * second draw.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        int color = -12434878;
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // With SRC_IN the bitmap's pixels survive only where the mask already has alpha, so the
        // cut-away corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return bitmap2;
    }

    /**
     * Same composition as overlayDrawable, but the badge sits in the top-right corner, inset 5dp
     * from the right and top edges. Example: base 100px wide, badge 20px, and 5dp converting to
     * 10px gives a badge origin of (70, 10).
     */
    public static Drawable addCornerBadge(Context context, Drawable base, Drawable badge) {
        int intrinsicHeight = base.getIntrinsicHeight();
        int intrinsicWidth = base.getIntrinsicWidth();
        Bitmap output = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int badgeHeight = badge.getIntrinsicHeight();
        int badgeWidth = badge.getIntrinsicWidth();
        base.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        base.draw(canvas);
        // save and restore keep the translation limited to the badge draw.
        canvas.save();
        canvas.translate((intrinsicWidth - badgeWidth) - DensityUtils.dpToPx(5.0f), DensityUtils.dpToPx(5.0f));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(output);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Produces a targetWidth by targetHeight bitmap that the source covers fully, with any
     * overflow trimmed equally from both sides, then masked to rounded corners the same way as
     * toRoundCorner. A null bitmap is returned as is.
     */
    public static Bitmap cropRoundCorner(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect clipRect = new Rect(0, 0, width, height);
        if (width != targetWidth || height != targetHeight) {
            // Fit the height first; if the scaled width would then fall short of the target, fit
            // the width instead, so the scaled source covers the target on both axes.
            float scale = targetHeight / (height * 1.0f);
            if (width * scale < targetWidth) {
                scale = targetWidth / (width * 1.0f);
            }
            // Example: source 400x200, target 100x100 gives scale 0.5, scaled 200x100; cropX = 400
            // - 100/0.5 = 200, so offsetX = 100, cropY = 0, and clipRect becomes (100, 0, 300,
            // 200), a 200x200 square. The float is cast to int before halving.
            if (((width * 1.0f) * scale) - targetWidth > 0.0f || ((height * 1.0f) * scale) - targetHeight > 0.0f) {
                float cropX = width - targetWidth / scale;
                int offsetX = cropX > 0.0f ? (int) cropX / 2 : 0;
                float cropY = height - targetHeight / scale;
                int offsetY = cropY > 0.0f ? (int) cropY / 2 : 0;
                clipRect.set(offsetX, offsetY, width - offsetX, height - offsetY);
            }
        }
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        int color = -12434878;
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing from clipRect into rect scales the cropped source region to fill the whole
        // output; when no crop was needed the whole source is stretched to the target.
        canvas.drawBitmap(bitmap, clipRect, rect, paint);
        return output;
    }

    /**
     * Any exception along the way is printed and the result becomes null.
     */
    public static Bitmap decodeRotatedBitmap(String imgPath, int reqWidth, int reqHeight) {
        try {
            // readPictureDegree returns 0 when the file has no usable EXIF orientation, which
            // leaves the decoded bitmap unrotated.
            int degree = readPictureDegree(imgPath);
            Bitmap bitmap = decodeSampledBitmap(imgPath, reqWidth, reqHeight);
            if (degree != 0) {
                // 旋转图片
                return rotateBitmap(degree, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes in two passes: one reads only the header to get the size, the second decodes with a
     * power-of-two inSampleSize. Only FileNotFoundException is caught here and gives null; other
     * exceptions reach the caller.
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int reqWidth, int reqHeight) {
        Bitmap operationBitmap;
        try {
            File file = new File(imgPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 不去真的解析图片，只是获取图片的头部信息，包含宽高等；
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            // 得到原图宽高
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;

            // 计算缩放比
            int scale = 1;
            // Doubles the sample size while halving once more would still leave both sides at or
            // above the request. Example: 4000x3000 with request 1000x1000 goes 1 to 2; at 2 the
            // next check gives 1000 and 750, and 750 < 1000 stops it, so about 2000x1500 is
            // decoded.
            while (outWidth / scale / 2 >= reqWidth &&
                    outHeight / scale / 2 >= reqHeight) {
                scale = scale * 2;
            }
            // 然后真正的解析图片
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = scale;
            operationBitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, opts);
            return operationBitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the app-specific external Pictures directory,
     * replacing any file with the same name, and returns its absolute path. It returns null when
     * that directory is unavailable or cannot be created, or when writing throws; fileName is used
     * exactly as given.
     */
    public static String saveBitmapToPictures(Context context, String fileName, Bitmap bitmap) {
        FileOutputStream fos = null;
        String fullPath = null;
        try {
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturesDir != null && (picturesDir.exists() || picturesDir.mkdir())) {
                File imageFile = new File(picturesDir, fileName);
                fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                // fullPath is assigned only after compress and flush return without throwing, so a
                // failed write still returns null.
                fullPath = imageFile.getAbsolutePath();
            } else {
                fullPath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Closing happens in finally on every path, and a close failure is ignored so
                    // it cannot change the returned path.
                    fos.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
        return fullPath;
    }

    public static boolean isContentIdDocument(Uri uri) {
        // True when the Uri authority equals a decoded constant; getRealPathFromUriAboveApi19 then
        // reads the document id as a numeric row id.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Tries three strategies in order. First it loads the image through the content resolver and
     * saves a copy named from a decoded prefix plus the current time in milliseconds; on success
     * the returned path is that new JPEG, not the original file. Otherwise it delegates on API 19
     * and above, or queries a single decoded column on older versions.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            filePath = saveBitmapToPictures(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis(), bitmap);
        } catch (Exception e) {
        }
        // Any load or save failure was swallowed above, leaving filePath null so the
        // path-resolution fallbacks run.
        if (filePath != null) {
            return filePath;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 及以上
            return getRealPathFromUriAboveApi19(context, uri);
        } else {
            // API 19 以下
            if (uri != null) {
                String value = uri.toString();
                // Skips the first ten characters of the Uri string; if the rest starts with a
                // decoded prefix, null is returned without querying.
                String scheme = value.substring(10);
                if (scheme.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }
            String[] projection = {StringDecoder.decode(new byte[]{}, new byte[]{})};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // The value comes from the first row of the single projected column.
                filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
            }
            return filePath;
        }
    }

    /**
     * A bitmap drawable whose bitmap is present and not recycled is drawn by mode. A nine-patch is
     * always stretched to the rectangle via its own bounds, whatever the mode, and keeps those
     * bounds afterwards. Any other drawable type draws nothing.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap mBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (mBitmap != null && !mBitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawTiled(canvas, mBitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, mBitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapFitCenter(canvas, mBitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Independent x and y scales make the bitmap fill the rectangle exactly, so the aspect
        // ratio can change: 50x25 into 100x100 gives scaleX 2 and scaleY 4.
        float scaleX = 1.0f * (right - left) / bitmap.getWidth();
        float scaleY = 1.0f * (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int width = right - left;
        // Tiling is used only when one tile fits inside the rectangle on both axes; otherwise the
        // bitmap is stretched.
        if (bitmapWidth <= width && bitmap.getHeight() <= (bottom - top)) {
            Rect rect = new Rect(0, 0, width, bottom - top);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader shader = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            // Shader tiles start at the canvas origin, so translating to left and top aligns the
            // first tile with the rectangle's corner.
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            // Puts back the paint's previous shader so the caller's paint is left as it was.
            paint.setShader(shader);
            canvas.restore();
            return;
        }
        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
    }


    /**
     * Only shrinks: a bitmap larger than the rectangle on either axis is scaled down, keeping its
     * aspect ratio, and centered; a smaller one is drawn at natural size and centered. Example:
     * 200x100 into 100x100 takes the else branch, scale 0.5, drawn 100x50 and shifted down by 25.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        if (bitmapWidth > width || bitmapHeight > height) {
            // Cross-multiplying compares aspect ratios without division; true means the rectangle
            // is relatively wider than the bitmap, so height is the limit.
            if (width * bitmapHeight > height * bitmapWidth) {
                float scale = (height * 1.0f) / bitmapHeight;
                canvas.translate(left + (width - ((int) (bitmapWidth * scale))) / 2, top + (height - ((int) (bitmapHeight * scale))) / 2);
                canvas.scale(scale, scale);
            } else {
                float scale = (width * 1.0f) / bitmapWidth;
                canvas.translate(left + (width - ((int) (bitmapWidth * scale))) / 2, top + (height - ((int) (bitmapHeight * scale))) / 2);
                canvas.scale(scale, scale);
            }
        } else {
            canvas.translate(left + (width - bitmapWidth) / 2, top + (height - bitmapHeight) / 2);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Maps the EXIF orientation read from the attribute named by a decoded constant to 90, 180 or
     * 270 degrees, the angle rotateBitmap needs to show the image upright. Any other value,
     * including the flipped orientations, and any IOException give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the resulting degree at error level on every call.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }


    /**
     * 根据Uri获取图片真实路径
     *
     * @param context Context.
     * @param uri     图片的Uri
     * @return 真实路径
     */
    @TargetApi(19)
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        // Document Uris are dispatched by authority: external storage joins the storage root and
        // the id's second part, content ids are appended to a decoded base Uri, and media
        // documents pick the images, video or audio table from the id's type. Other Uris are
        // matched by scheme against two decoded constants. If nothing matches, the result is null.
        String filePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split by a decoded separator into a type in split[0] and the
                // remainder in split[1].
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isContentIdDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException for an id that is not a number, and
                // that exception is not caught here.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                filePath = getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The selection text is decoded, and split[1] is passed as its only argument.
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] selectionArgs = new String[]{split[1]};
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // When the authority matches, the last path segment is itself returned as the
                // path, with no query.
                if (hasPathInLastSegment(uri)) {
                    filePath = uri.getLastPathSegment();
                } else {
                    filePath = getDataColumn(context, uri, null, null);
                }
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
            }
        }
        return filePath;
    }

    public static boolean isMediaDocument(Uri uri) {
        // True when the Uri authority equals a decoded constant; this chooses the media-table
        // branch.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean hasPathInLastSegment(Uri uri) {
        // True when the Uri authority equals a decoded constant; the caller then returns the last
        // path segment.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Queries one decoded column and returns its string from the first row, or null when the
     * cursor is null or empty. getColumnIndexOrThrow throws IllegalArgumentException if the
     * provider lacks that column, and the cursor is closed in finally even on the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    public static boolean isExternalStorageDocument(Uri uri) {
        // True when the Uri authority equals a decoded constant; this chooses the external-storage
        // branch.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * 按目标尺寸等比缩放，超出部分居中裁剪
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newWidth, int newHeight) {
        // A null source is returned as is. A source already at the target size is returned itself,
        // so recycling the result recycles the source too.
        if (source == null) {
            return source;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        // 已经等于目标大小，不需要缩放
        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            return source;
        }
        // try fit hight
        Matrix m = new Matrix();
        float sh = ((float) newHeight / (float) sourceHeight);
        float sw = ((float) newWidth / (float) sourceWidth);
        // Same cover-scale choice as cropRoundCorner, but here the pixels are actually resampled
        // and the crop is taken as a subset of the scaled bitmap.
        if (sourceWidth * sh < newWidth) {
            // 不能fit高度，改成fit宽度
            sh = sw;
        }
        // 缩放
        m.postScale(sh, sh);
        float dsw = sourceWidth * sh - newWidth;
        float dsh = sourceHeight * sh - newHeight;
        // Example: source 300x100, target 100x100 gives sh = 1, dsw = 200, dsh = 0; temp stays
        // 300x100 and the 100x100 region is cut from x = 100, y = 0.
        if (dsw > 0f || dsh > 0f) {
            // 需要裁剪
            Bitmap temp = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
            int dx = dsw > 0f ? (int) dsw / 2 : 0;
            int dy = dsh > 0f ? (int) dsh / 2 : 0;
            return Bitmap.createBitmap(temp, dx, dy, newWidth, newHeight);
        } else {
            return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
        }
    }

    /**
     * Center-crop drawing: scales the bitmap up or down so it covers the rectangle, keeping its
     * aspect ratio, and clips the overflow. Example: 200x100 into 100x100 compares 10000 < 20000,
     * picks scale 1 and translates by -50 on x, so the middle 100 columns show.
     */
    public static void drawBitmapFitClip(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        if (width * bitmapHeight < height * bitmapWidth) {
            float scale = (height * 1.0f) / bitmapHeight;
            canvas.translate(left + (width - ((int) (bitmapWidth * scale))) / 2, top + (height - ((int) (bitmapHeight * scale))) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = (width * 1.0f) / bitmapWidth;
            canvas.translate(left + (width - ((int) (bitmapWidth * scale))) / 2, top + (height - ((int) (bitmapHeight * scale))) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static void setScaleMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        // The translate is applied after the scale, so the image's top-left stays at (left, top)
        // and the extra 1% overhangs only the right and bottom edges. Example: width 100 into a
        // 200px-wide rectangle gives scaleX 2.02 and spans 202px.
        matrix.setTranslate(left, top);
        // 稍微放大1%
        matrix.preScale((float) (((right - left) * 1.01) / width), (float) (((bottom - top) * 1.01) / height));
    }
}
