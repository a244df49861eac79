/*
 * Converts strings to and from compressed bytes using the charset held in the charset field.
 * zipToBytes and unzipToString wrap the text in a one-entry zip archive, while deflateString and
 * inflateString use a bare Deflater and Inflater, where nowrap chooses between zlib-wrapped and
 * raw deflate data. Each method returns null for null or empty input and on a caught exception,
 * printing the stack trace instead of throwing. Each pair reads only its own partner's output, and
 * the deflate pair must use the same nowrap value on both sides.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static final String charset = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Null or empty text gives null rather than an empty archive. The single entry is named by a
     * decoded constant, and unzipToString ignores that name.
     */
    public static byte[] zipToBytes(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            zipOutputStream.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zipOutputStream.write(text.getBytes(charset));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the zip stream is closed.
            return null;
        } finally {
            if (zipOutputStream != null) {
                try {
                    // Closing the zip stream writes the archive's central directory into the byte
                    // array stream.
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Read only after the zip stream is closed so the archive is complete.
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Only the first entry is read: getNextEntry positions the stream, then the loop reads until
     * -1. If data holds no entry, read returns -1 at once and the result is an empty string, not
     * null.
     */
    public static String unzipToString(byte[] data) {
        if (data == null) {
            return null;
        }
        String text = null;
        ZipInputStream zipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(data);
            zipInputStream = new ZipInputStream(byteArrayInputStream);
            zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = zipInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // On an IOException text stays null, so null means either failure or null input.
            text = byteArrayOutputStream.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    // The output buffer has a fixed size; size is not used.
    public static String inflateString(byte[] data, int size, boolean nowrap) {
        if (data == null) {
            return null;
        }
        String text = null;
        try {
            // Passing nowrap as true expects raw deflate data with no zlib header, matching
            // deflateString called with true.
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(data);
            byte[] buffer = new byte[2955];
            // A single inflate call writes at most 2955 bytes. inflated is the count written, and
            // copyOf trims the buffer to it. Malformed input throws DataFormatException, which the
            // catch turns into a null result.
            int inflated = inflater.inflate(buffer);
            inflater.end();
            text = new String(Arrays.copyOf(buffer, inflated), charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    public static byte[] deflateString(String text, int level, boolean nowrap) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        byte[] result = null;
        try {
            byte[] bytes = text.getBytes(charset);
            // The buffer is sized to the input length plus 10 plus a quarter of the length,
            // rounded up. For 100 bytes: 100 + 10 + ceil(25.0) = 135.
            byte[] buffer = new byte[bytes.length + 10 + new Double(Math.ceil(bytes.length * 0.25f)).intValue()];
            Deflater deflater = new Deflater(level, nowrap);
            deflater.setInput(text.getBytes(charset));
            // finish must come before deflate so that this one call ends the stream. deflate
            // returns the number of bytes written, which is used to trim the buffer.
            deflater.finish();
            result = Arrays.copyOf(buffer, deflater.deflate(buffer));
            // end releases the native memory held by the Deflater.
            deflater.end();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
