/*
 * Reads the APK file in place. readBlock finds the zip end-of-central-directory record and follows
 * its directory offset back to the signing-block footer. It checks the block's size and magic,
 * then walks the id-value pairs and returns the channel pair's value as UTF-8 text. Any I/O or
 * JSON failure, or any failed layout check, yields null instead of an exception.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 读出写在 APK 签名块里的渠道（Walle 的格式：ID 0x71777777 下一段 JSON 的 channel 项）；没有时返回 null
 */
public class ChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_MIN_SIZE = 22;

    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        try {
            String json = readBlock(new File(context.getApplicationInfo().sourceDir));
            // optString with a null fallback makes a JSON object without a channel entry return
            // null as well.
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** 读出渠道块（没有时为 null），渠道在其 channel 项 */
    public static ApkInfo read(File apk) {
        Map<String, String> values = readMetadata(apk);
        return values == null ? null : new ApkInfo(values.get("channel"));
    }

    /** 渠道块 JSON 的全部项（渠道与附加信息）；没有时为 null */
    public static Map<String, String> readMetadata(File apk) {
        try {
            String json = readBlock(apk);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.optString(key, null));
            }
            return values;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readBlock(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // 找到中央目录结束记录（其后最多 65535 字节注释）
            long eocd = -1;
            // The record is 22 bytes plus up to 65535 comment bytes, so the backward scan stops
            // 0xffff bytes before the last possible start; for a 100-byte file, stop is 0.
            long stop = Math.max(0, length - EOCD_MIN_SIZE - 0xffff);
            for (long pos = length - EOCD_MIN_SIZE; pos >= stop; pos--) {
                file.seek(pos);
                // readInt is big-endian, so the bytes are reversed before comparing them with the
                // little-endian zip signature.
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 16);
            // Offset 16 of the record holds where the central directory starts; the mask reads
            // that value as unsigned 32-bit.
            long centralDir = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            // Below 32 there is no room for the smallest block: an 8-byte leading size plus the
            // 24-byte footer.
            if (centralDir < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDir - 24, 24);
            long blockSize = footer.getLong();
            // Capping blockSize at centralDir - 8 keeps the computed start of the block from going
            // below zero.
            if (footer.getLong() != SIG_BLOCK_MAGIC_LO || footer.getLong() != SIG_BLOCK_MAGIC_HI
                    || blockSize < 24 || blockSize > centralDir - 8) {
                return null;
            }
            // The leading size field starts blockSize + 8 bytes before the directory, so the pairs
            // begin 8 bytes later and stop before the footer; for example, centralDir 5000 and
            // blockSize 1000 read 976 bytes from offset 4000.
            ByteBuffer pairs = read(file, centralDir - blockSize - 8 + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                // Each pair's length includes its 4-byte id, so the value is 4 bytes shorter than
                // that length.
                int valueLength = (int) (pairLength - 4);
                if (valueLength < 0 || valueLength > pairs.remaining()) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
