/*
 * Computes hex digests of files and strings using a MessageDigest whose algorithm name comes from
 * StringDecoder.decode. fileMd5 digests a memory-mapped file and formats the result through
 * BigInteger. The string methods hash the text's platform-default-charset bytes and format them
 * with bytesToHex. fileMd5, shortMd5 and md5Hex catch exceptions, print the trace and return a
 * fallback instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils
{
  private static final String[] hexDigits = {};
  
  public static String fileMd5(File file)
  {
    String hash = null;
    FileInputStream input = null;
    try
    {
      input = new FileInputStream(file);
      // The whole file is mapped read-only from offset 0 to its length, so the digest reads it
      // without copying it into a heap array.
      MappedByteBuffer buffer = input.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
      digest.update(buffer);
      // Signum 1 keeps the value non-negative, and toString(16) drops leading zeros, so a digest
      // whose first byte is 0x0f gives a string one character short.
      BigInteger value = new BigInteger(1, digest.digest());
      hash = value.toString(16);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      try
      {
        if (input != null) {
          input.close();
        }
      }
      catch (IOException closeError)
      {
        closeError.printStackTrace();
      }
    }
    return hash;
  }
  
  public static String shortMd5(String text)
  {
    String hex = null;
    try
    {
      hex = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {})).digest(text.getBytes()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // middle 16 characters of a 32-character hex digest, else the input unchanged
    return (hex != null) && (hex.length() == 32) ? hex.substring(8, 24) : text;
  }
  
  private static String byteToHex(byte value)
  {
    int i = value;
    // Adding 256 maps a signed byte into 0..255; for example, -1 becomes 255, which splits into
    // high 15 and low 15.
    if (i < 0) {
      i += 256;
    }
    int high = i / 16;
    int low = i % 16;
    return hexDigits[high] + hexDigits[low];
  }
  
  public static String bytesToHex(byte[] bytes)
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      buffer.append(byteToHex(bytes[i]));
    }
    return buffer.toString();
  }
  
  public static String md5Hex(String text)
  {
    String result = null;
    try
    {
      // on failure after this copy, the copy of the input is returned
      result = new String(text);
      result = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {})).digest(result.getBytes()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
}
