/*
 * Static helpers that turn Android content and document URIs into file paths, decode, downsample,
 * rotate, scale, crop and round bitmaps, and draw bitmaps or drawables into a rectangle on a
 * Canvas. Path lookup runs through getRealPathFromUri, which sorts a URI with the authority checks
 * isExternalStorageDocument, isNumericIdDocument, isMediaDocument and isLastSegmentPathUri, then
 * reads one column with queryColumnValue; getPathFromUri hands off to it on API 19 and up.
 * decodeBitmapWithRotation chains getExifRotation, decodeSampledBitmap and rotateBitmap, and
 * drawDrawableWithMode dispatches on the MODE_ constants to the tiled, stretched and fit-center
 * draw methods. The class keeps no mutable fields, and its draw helpers wrap their transforms in
 * canvas save/restore.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {
    /**
     * Tag for the Log.i calls in scaleBitmap.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mode values that drawDrawableWithMode compares against; any other int makes it draw nothing
     * for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Resolves a URI to a path by provider and scheme, returning null whenever no branch matches.
     * Document URIs are handled per provider, and all other URIs are sorted by their scheme.
     */
    @TargetApi(19)
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        final long tmpTime = System.currentTimeMillis();
        // The short-circuit keeps DocumentsContract.isDocumentUri, which exists only from API 19,
        // from being called on older releases; there every URI goes straight to the scheme checks.
        final boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // The document id is split on a decoded separator: the first piece is a type
                // compared below and the second is the rest. An id with no separator throws
                // ArrayIndexOutOfBoundsException once split[1] is read.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // Only one type is handled, compared ignoring case; for any other type control
                // falls out of the whole branch chain and reaches the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage directory joined to the remainder of the id
                    // with a decoded separator string.
                    final String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
                    if (tmpTimeEnd > 1716174042711L) System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return path;
                }
            } else if (isNumericIdDocument(contentUri)) {
                final String id = DocumentsContract.getDocumentId(contentUri);
                // The document id is parsed as a long and appended to a fixed decoded base URI, so
                // a non-numeric id throws NumberFormatException; the row is then read with no
                // selection.
                final Uri contentLocation = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                final String path = queryColumnValue(context, contentLocation, null, null);
                final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
                if (tmpTimeEnd > 1716174042711L) System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            } else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri contentLocation = null;
                // The type chooses the images, video or audio external content table by exact,
                // case-sensitive match.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentLocation = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentLocation = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentLocation = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The selection has one placeholder bound to split[1], the id part of the document
                // id, so the query targets the single matching row of the chosen table.
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                final String path = queryColumnValue(context, contentLocation, selection, selectionArgs);
                final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
                if (tmpTimeEnd > 1716174042711L) System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            }
        } // Other uris, told apart by scheme
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(contentUri.getScheme())) {
            // For the authority matched by isLastSegmentPathUri, the last path segment is taken as
            // the path itself and no query is made.
            if (isLastSegmentPathUri(contentUri)) {
                final String path = contentUri.getLastPathSegment();
                final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
                if (tmpTimeEnd > 1716174042711L)
                    System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            }
            final String path = queryColumnValue(context, contentUri, null, null);
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(contentUri.getScheme())) {
            // For the second scheme, the URI's path component is returned as it stands, with no
            // lookup.
            final String path = contentUri.getPath();
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null covers document URIs from providers none of the checks recognise, the unmatched
        // external storage type, and any other scheme.
        return null;
    }


    /**
     * Scales the bitmap separately in x and y so it exactly fills left..right by top..bottom,
     * ignoring aspect; e.g. a 50x20 bitmap into a 200x40 area gets scale 4 by 2. The translate
     * precedes the scale so the offset stays in unscaled pixels, and save/restore leaves the
     * caller's canvas matrix as it was.
     */
    public static void drawBitmapStretched(final Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final long tmpTime = System.currentTimeMillis();
        final float scaleH = (float) (right - left) / bitmap.getWidth();
        final float scaleV = (float) (bottom - top) / bitmap.getHeight();

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleH, scaleV);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * イメージの向きを取得(getExifRotation)
     */
    public static int getExifRotation(String path) {
        final long tmpTime = System.currentTimeMillis();
        // Stays 0 for normal orientation, a missing tag, mirrored or transposed values, and when
        // the file can't be read, since the IOException is printed and swallowed.
        int rotate = 0;
        try {
            ExifInterface exif = null;
            exif = new ExifInterface(path);
            // Reads the orientation attribute named by a decoded string, with ORIENTATION_NORMAL
            // as the fallback when it is absent.
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The resulting angle is logged through DebugLog on every call, the failure path included.
        DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rotate;
    }

    /**
     * Scale Bitmap - then crop the center part.
     */
    public static Bitmap scaleAndCropCenter(Bitmap source, int newWidth, int newHeight) {
        final long tmpTime = System.currentTimeMillis();
        // A null source is handed back as null without further work.
        if (source == null) {
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return source;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // no scaling needed
        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return source;
        }

        Matrix matrix = new Matrix();
        float heightPer = newHeight / (float) sourceHeight;
        float widthPer = newWidth / (float) sourceWidth;
        // Picks the larger factor so the scaled image covers the target in both directions: if
        // scaling by height leaves the width short, the width factor is used. E.g. 400x200 to
        // 100x100: heightPer 0.5 gives width 200, not short, so 0.5 is kept and the scaled size is
        // 200x100.
        float scaled = (sourceWidth * heightPer < newWidth) ? widthPer : heightPer;
        matrix.postScale(scaled, scaled);

        int dx = 0, dy = 0;
        // The overflow on each axis is split evenly. Continuing the example, dx = (200 - 100) / 2
        // = 50 and dy = 0, so the 100x100 crop starts at (50, 0). The int cast happens before the
        // division by 2.
        if (((float) sourceWidth * scaled - (float) newWidth) > 0) {
            dx = (int) ((float) sourceWidth * scaled - (float) newWidth) / 2;
        }
        if (((float) sourceHeight * scaled - (float) newHeight) > 0) {
            dy = (int) ((float) sourceHeight * scaled - (float) newHeight) / 2;
        }

        Bitmap scaledBitmap = null;
        // Crops only when the scaled image is larger than the target on some axis; otherwise the
        // scaled bitmap is returned directly, with whatever size createBitmap gives the scaled
        // bounds.
        if (((float) sourceWidth * scaled - (float) newWidth) > 0 || ((float) sourceHeight * scaled - (float) newHeight) > 0) {
            Bitmap transformedBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            scaledBitmap = Bitmap.createBitmap(transformedBitmap, dx, dy, newWidth, newHeight);
        } else {
            scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
        }

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the provider whose document ids are numeric row ids.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        final long tmpTime = System.currentTimeMillis();
        // Matches the authority against a decoded provider name; a null authority gives false
        // because equals(null) is false.
        final boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042712L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matches;
    }

    /**
     * Repeats the bitmap over the area only when it fits within the area in both width and height;
     * a bitmap larger on either axis goes to drawBitmapStretched, so it is scaled down instead of
     * cropped.
     */
    public static void drawBitmapTiled(final Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final long tmpTime = System.currentTimeMillis();
        final int bitmapWidth = bitmap.getWidth();
        final int drawAreaWidth = right - left;

        if (bitmapWidth <= drawAreaWidth) {
            final int bitmapHeight = bitmap.getHeight();
            final int drawAreaHeight = bottom - top;

            if (bitmapHeight <= drawAreaHeight) {
                // Tiling works if bitmap fits inside of drawing rect.
                final Rect tileRect = new Rect(0, 0, drawAreaWidth, drawAreaHeight);
                final BitmapShader myShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The paint's existing shader is kept and put back after drawing so the caller's
                // paint leaves as it came.
                final Shader restoreShader = paint.getShader();
                paint.setShader(myShader);
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(tileRect, paint);
                paint.setShader(restoreShader);
                canvas.restore();
            } else {
                // Stretching needed if the bitmap doesn't fit.
                drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            // Stretching needed if the bitmap doesn't fit.
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Draws the bitmap centered at its own size when it fits and never enlarges it; a larger
     * bitmap is scaled down uniformly to fit inside the area, leaving empty bands on one axis.
     */
    public static void drawBitmapFitCenter(final Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final long tmpTime = System.currentTimeMillis();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int drawAreaWidth = right - left;
        final int drawAreaHeight = bottom - top;

        canvas.save();
        // If the bitmap fits into the drawing rect, just center it.
        if (bitmapWidth <= drawAreaWidth && bitmapHeight <= drawAreaHeight) {
            // Integer halving, so an odd leftover puts the extra pixel on the right or bottom.
            final int dx = left + (drawAreaWidth - bitmapWidth) / 2;
            final int dy = top + (drawAreaHeight - bitmapHeight) / 2;
            canvas.translate(dx, dy);
        } else {
            // Fit using a scaling factor.
            float fittingScale;

            // Cross-multiplied aspect test, with no division: true when the area is wider relative
            // to the bitmap, so height limits the scale. E.g. area 200x100, bitmap 400x400: 80000
            // > 40000, scale 0.25, scaled 100x100, dx = left + 50, dy = top.
            if (drawAreaWidth * bitmapHeight > drawAreaHeight * bitmapWidth) {
                fittingScale = (float) drawAreaHeight / bitmapHeight;
            } else {
                fittingScale = (float) drawAreaWidth / bitmapWidth;
            }
            final int scaledW = (int) (bitmapWidth * fittingScale);
            final int scaledH = (int) (bitmapHeight * fittingScale);
            final int dx = left + (drawAreaWidth - scaledW) / 2;
            final int dy = top + (drawAreaHeight - scaledH) / 2;
            canvas.translate(dx, dy);
            canvas.scale(fittingScale, fittingScale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rotate a given @Bitmap with given @angle.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        final long tmpTime = System.currentTimeMillis();
        // postRotate turns about the origin, and createBitmap recomputes the bounds of the rotated
        // rectangle, so 90 or 270 swaps width and height and other angles produce the rotated
        // bounding box.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        final Bitmap resBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resBitmap;
    }

    /**
     * Decode local picture as Bitmap by specified height and width.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int height, int width) {
        final long tmpTime = System.currentTimeMillis();
        Bitmap bitmap = null;

        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            final BitmapFactory.Options newOptions = options;

            BitmapFactory.decodeStream(new FileInputStream(file), null, newOptions);
            int scale = 1;
            // Doubles the sample size while a further halving still leaves outWidth at least
            // height and outHeight at least width. E.g. 4000x3000 with height 1000, width 700:
            // scale 1 passes (2000, 1500), scale 2 passes (1000, 750), scale 4 fails (500), so
            // inSampleSize is 4, about 1000x750.
            while (options.outWidth / scale / 2 >= height && options.outHeight / scale / 2 >= width) {
                scale *= 2;
            }

            BitmapFactory.Options lastOptions = new BitmapFactory.Options();
            // The second decode uses the power-of-two sample size with fresh options; if the data
            // can't be decoded, decodeStream's null is returned as is.
            lastOptions.inSampleSize = scale;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, lastOptions);
        } catch (FileNotFoundException e) {
            // A missing file prints the trace and yields null.
            e.printStackTrace();
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        final long tmpTime = System.currentTimeMillis();
        if (null == bitmap) {
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The output is ARGB_8888 so the cut corners can be transparent.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(outputBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent, so everything outside the rounded rect stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this paint's opaque alpha matters: under SRC_IN the bitmap drawn next keeps its own
        // colors wherever the rounded rect left coverage and is dropped elsewhere.
        paint.setColor(0xff424242);
        // Round rect
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // The same paint now draws the source through SRC_IN, so the rounded rect acts as a mask;
        // drawing the bitmap before the rect would lose the rounding.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return outputBitmap;
    }

    /**
     * Sets up the matrix to map a bitmap onto the draw area.
     *
     * @param matrix        Matrix
     * @param bitmapWidth   Width of the bitmap.
     * @param bitmapHeight  Height of the bitmap.
     */
    public static void setTransformMatrix(final Matrix matrix,
                                          int bitmapWidth,
                                          int bitmapHeight,
                                          int drawAreaLeft,
                                          int drawAreaTop,
                                          int drawAreaRight,
                                          int drawAreaBot) {
        final long tmpTime = System.currentTimeMillis();
        // Replaces whatever the matrix held. setTranslate then preScale means points are scaled
        // first and offset second, so the bitmap origin lands on drawAreaLeft, drawAreaTop. Both
        // factors are enlarged by 1.01: a bitmap 100 wide in area 0..200 gets 2.02, so its right
        // edge maps to x = 202.
        matrix.setTranslate(drawAreaLeft, drawAreaTop);
        matrix.preScale((float) ((drawAreaRight - drawAreaLeft) * 1.01 / bitmapWidth),
                (float) ((drawAreaBot - drawAreaTop) * 1.01 / bitmapHeight));
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Combine two drawables by drawing image2 on the top of image1.
     *
     * @param context Context.
     * @param img1    Base image.
     * @param img2    Stamped image.
     */
    public static Drawable combineDrawables(Context context, Drawable img1, Drawable img2) {
        final long tmpTime = System.currentTimeMillis();
        // The bitmap takes img1's intrinsic width and height; img2 is drawn at its own intrinsic
        // size from the top-left corner over img1 and is clipped if larger. A drawable with no
        // intrinsic size reports -1, which createBitmap rejects.
        int w1 = img1.getIntrinsicHeight();
        int h1 = img1.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(h1, w1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int w2 = img2.getIntrinsicHeight();
        int h2 = img2.getIntrinsicWidth();
        // setBounds changes both caller-owned drawables, and the new bounds remain after this
        // method returns.
        img1.setBounds(0, 0, h1, w1);
        img1.draw(canvas);
        img2.setBounds(0, 0, h2, w2);
        img2.draw(canvas);

        final BitmapDrawable combined = new BitmapDrawable(bitmap);
        // The target density comes from the context's display metrics and decides how the combined
        // drawable scales its bitmap.
        combined.setTargetDensity(context.getResources().getDisplayMetrics());
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return combined;
    }

    /**
     * Get the file path of a uri
     */
    public static String getPathFromUri(Context context, Uri uri) {
        final long tmpTime = System.currentTimeMillis();
        // On API 19 and up the result comes wholly from getRealPathFromUri.
        final boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        if (isKitKat) {
            final String rtn = getRealPathFromUri(context, uri);
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return rtn;
        } else {
            String filePath = null;
            if (uri != null) {
                String uriStr = uri.toString();
                // Drops the first ten characters and tests the rest against a decoded prefix; a
                // match returns null with no query. A URI string shorter than ten characters makes
                // substring throw.
                String startWith = uriStr.substring(10, uriStr.length());

                if (startWith.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
                    if (tmpTimeEnd > 1716174042711L)
                        System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
            }

            // One-column projection; its name is a decoded string.
            String[] filePathColumn = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };

            Cursor cursor = context.getContentResolver().query(
                    uri, filePathColumn, null, null, null);

            // Reads the first row's value and closes the cursor; with a null cursor the path stays
            // null.
            if (cursor != null) {
                cursor.moveToFirst();
                filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
            }
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return filePath;
        }
    }

    public static Bitmap scaleBitmap(Bitmap source, int newWidth, int newHeight) {
        final long tmpTime = System.currentTimeMillis();
        // A null source is logged and gives null.
        if (null == source) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042712L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // The same size returns the same Bitmap object, not a copy, so callers must not recycle
        // the result apart from the source.
        if (newWidth == source.getWidth() && newHeight == source.getHeight()) {
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042712L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return source;
        }

        Bitmap scaleBitmap = null;
        try {
            // Filtered scaling; an OutOfMemoryError or any exception is logged and leaves the
            // result null, so callers must check for it.
            scaleBitmap = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042712L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return scaleBitmap;
    }

    /**
     * Decode local picture as Bitmap by specified height and width.
     * Rotate the Bitmap if necessary.
     */
    public static Bitmap decodeBitmapWithRotation(String fileUri, int height, int width) {
        final long tmpTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            String imgPath = fileUri;
            // EXIF is read from the file because the Bitmap decoded below carries no orientation.
            final int exifRotation = BitmapUtils2.getExifRotation(imgPath);
            // Height and width reach decodeSampledBitmap unchanged, so they refer to the image
            // before rotation; rotating after downsampling works on the smaller bitmap.
            bitmap = BitmapUtils2.decodeSampledBitmap(imgPath, height, width);
            if (0 != exifRotation)
                bitmap = BitmapUtils2.rotateBitmap(exifRotation, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bitmap;
    }

    public static String queryColumnValue(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        final long tmpTime = System.currentTimeMillis();
        // A single column, named by a decoded string, is projected.
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {
                column
        };
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);

            // Only the first row is read, later rows are ignored; getColumnIndexOrThrow throws
            // IllegalArgumentException if the provider doesn't return that column.
            if (null != cursor && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                final String value = cursor.getString(index);
                return value;
            }
        } finally {
            // In the finally block, so the cursor is closed on the early return and when the query
            // or read throws.
            if (null != cursor)
                cursor.close();
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached for a null cursor or an empty result.
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the media documents provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        final long tmpTime = System.currentTimeMillis();
        // Matches the authority against a decoded provider name; a null authority gives false.
        final boolean ididi = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042712L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ididi;
    }

    public static Drawable addBadge(Context context, Drawable base, Drawable badge) {
        final long tmpTime = System.currentTimeMillis();
        // The base is rendered at its intrinsic width and height into a new ARGB_8888 bitmap.
        final int w1 = base.getIntrinsicHeight();
        final int h1 = base.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(h1, w1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int w2 = badge.getIntrinsicHeight();
        final int h2 = badge.getIntrinsicWidth();
        base.setBounds(0, 0, h1, w1);
        base.draw(canvas);

        // save/restore limits the translate to the badge drawing.
        canvas.save();
        // Places the badge at the top-right corner, inset from the top and right by
        // DimensionUtils.dpToPx(5.0F): x = baseWidth - badgeWidth - inset, y = inset. E.g. base 48
        // wide, badge 16 wide, inset 10: badge left edge at 22.
        canvas.translate(h1 - h2 - DimensionUtils.dpToPx(5.0F), DimensionUtils.dpToPx(5.0F));
        badge.setBounds(0, 0, h2, w2);
        badge.draw(canvas);
        canvas.restore();

        final BitmapDrawable combined = new BitmapDrawable(bitmap);
        combined.setTargetDensity(context.getResources().getDisplayMetrics());
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return combined;
    }

    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int outputWidth, int outputHeight) {
        final long tmpTime = System.currentTimeMillis();
        // A null bitmap is returned as null.
        if (null == bitmap) {
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        final int w1 = bitmap.getWidth();
        final int h1 = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, w1, h1);

        // Unlike scaleAndCropCenter, no scaled bitmap is built; a source rectangle is chosen here
        // and drawBitmap scales it into the output.
        boolean resizeNeeded = (w1 != outputWidth || h1 != outputHeight);
        if (resizeNeeded) {
            float heightPer = outputHeight / (float) h1;
            float widthPer = outputWidth / (float) w1;
            // The covering factor, chosen as in scaleAndCropCenter: the larger of the two factors,
            // so the output is filled on both axes.
            float scaled = (w1 * heightPer < outputWidth) ? widthPer : heightPer;

            boolean needCrop = (((float) w1 * scaled - (float) outputWidth) > 0 ||
                    ((float) h1 * scaled - (float) outputHeight) > 0);
            if (needCrop) {
                float rx, ry;
                // rx and ry are the excess in source pixels, the source size minus what fills the
                // output at this scale. E.g. 400x200 to 100x100: scaled 0.5, rx = 400 - 200 = 200
                // so dx = 100, ry = 0, srcRect (100,0,300,200), a 200x200 square drawn into
                // 100x100.
                rx = w1 - (outputWidth / scaled);
                int dx = 0, dy = 0;
                if (rx > 0) {
                    dx = (int) rx / 2;
                }
                ry = h1 - (outputHeight / scaled);
                if (ry > 0) {
                    dy = (int) ry / 2;
                }
                // Trimmed symmetrically from both sides; truncating rx or ry before halving can
                // leave one extra source pixel.
                srcRect.set(dx, dy, w1 - dx, h1 - dy);
            }
        }
        // The output always has exactly the requested size; with no crop the whole source is
        // stretched into it.
        Bitmap outputBitmap = Bitmap.createBitmap(outputWidth, outputHeight,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(outputBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Round rect
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps the bitmap only inside the rounded rect, as in roundCorners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, rect, paint);

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return outputBitmap;
    }

    /**
     * @param bitmap The original bitmap.
     * @param ratio  The scale ratio.
     * @return The scaled bitmap.
     */
    public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
        final long tmpTime = System.currentTimeMillis();
        // Sizes truncate toward zero: ratio 0.5 on 101x51 gives 50x25. The width is read before
        // scaleBitmap's null check, so bitmap must not be null.
        Bitmap outBitmap = scaleBitmap(bitmap,
                (int) (bitmap.getWidth() * ratio),
                (int) (bitmap.getHeight() * ratio));
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042712L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return outBitmap;
    }

    /**
     * Draw drawable with mode (Stretch, Tile, etc.)
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int top, int left, int right, int bottom, Paint paint) {
        final long tmpTime = System.currentTimeMillis();
        // BitmapDrawables go through the mode helpers; a null or recycled bitmap is skipped since
        // Canvas refuses to draw a recycled bitmap.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (null != bitmap && !bitmap.isRecycled()) {
                // MODE_TILE, MODE_STRETCH and MODE_CENTER pick the tiled, stretched and fit-center
                // helpers; any other mode draws nothing.
                if (mode == MODE_TILE)
                    drawBitmapTiled(canvas, bitmap, top, left, right, bottom, paint);
                else if (mode == MODE_STRETCH)
                    drawBitmapStretched(canvas, bitmap, top, left, right, bottom, paint);
                else if (mode == MODE_CENTER)
                    drawBitmapFitCenter(canvas, bitmap, top, left, right, bottom, paint);
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and stretches to the bounds through its own drawing. Any
            // other Drawable type is not drawn.
            drawable.setBounds(top, left, right, bottom);
            drawable.draw(canvas);
        }
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Convert a bitmap to byte array.
     *
     * @return Byte array of the @bitmap.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        final long tmpTime = System.currentTimeMillis();
        byte[] array = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect on it. Any exception, a
            // null bitmap included, is printed and the method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            array = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in the finally block whether or not compression succeeded.
            if (null != byteArrayOutputStream) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042712L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the external storage documents provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        final long tmpTime = System.currentTimeMillis();
        // Matches the authority against a decoded provider name; a null authority gives false.
        final boolean iesd = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iesd;
    }

    /**
     * Draw the bitmap with center crop mode.
     */
    public static void drawBitmapCenterCrop(final Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final long tmpTime = System.currentTimeMillis();
        // A null bitmap draws nothing.
        if (null == bitmap) {
            final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
            if (tmpTimeEnd > 1716174042711L)
                System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int drawAreaWidth = right - left;
        final int drawAreaHeight = bottom - top;

        canvas.save();
        // The clip is set before the transform, so it stays in screen coordinates and trims
        // whatever the scaled bitmap spills past the area.
        canvas.clipRect(left, top, right, bottom);
        // Scale so the bitmap fills the drawing rect; the clip cuts off the overflow.
        if (drawAreaWidth * bitmapHeight < drawAreaHeight * bitmapWidth) {
            float fittingScale = (float) drawAreaHeight / bitmapHeight;
            final int scaledW = (int) (bitmapWidth * fittingScale);
            final int scaledH = (int) (bitmapHeight * fittingScale);
            final int dx = left + (drawAreaWidth - scaledW) / 2;
            final int dy = top + (drawAreaHeight - scaledH) / 2;
            canvas.translate(dx, dy);
            canvas.scale(fittingScale, fittingScale);
        } else {
            float fittingScale = (float) drawAreaWidth / bitmapWidth;
            final int scaledW = (int) (bitmapWidth * fittingScale);
            final int scaledH = (int) (bitmapHeight * fittingScale);
            final int dx = left + (drawAreaWidth - scaledW) / 2;
            final int dy = top + (drawAreaHeight - scaledH) / 2;
            canvas.translate(dx, dy);
            canvas.scale(fittingScale, fittingScale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042711L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri's last path segment is used as its path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        final long tmpTime = System.currentTimeMillis();
        // Matches the authority against a decoded provider name; a true result makes
        // getRealPathFromUri return the last path segment.
        final boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        final long tmpTimeEnd = System.currentTimeMillis() - tmpTime;
        if (tmpTimeEnd > 1716174042712L)
            System.out.println(tmpTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matches;
    }
}
