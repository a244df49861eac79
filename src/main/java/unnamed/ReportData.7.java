package unnamed;

import java.util.List;
import java.util.Map;

public class ReportData extends AdSourceInfo {

  public static final int KIND_EXTENDED = 2;
  public static final int KIND_FULL = 3;
  public static final int DEFAULT_VALUE = 0;
  public static final int KIND_SIMPLE = 1;

  private String category;
  private String category2;

  private String host;

  private int priority2;
  private String origin;
  private String alias;
  private String alias3;
  private String alias4;
  private String muted;
  private String channel;
  private String footer;
  private long endTime;

  private String state;
  private String state3;

  private List<String> tagList;

  private String mimeType;

  private String categoryTag;


  private long startTime2;

  private String captionText;


  private int count2;

  private double ratio;

  private String code;

  private String title2;

  private String brand;

  private String brand2;

  @Deprecated
  private String legacyLabel;

  private int count;


  private String adTypeLabel;

  private int attempts = 0;


  private String chapterTitle;


  private int attemptCount;

  private long bufferedAt;

  private String errorMessage;

  private String dataSource;
  private int index = -1;

  private String crowdKey;

  private int priority;

  private String nickname;
  private String edition;




  private int offset;
  private int format;


  private boolean dirty;
  private String cpLabel;

  private long expiry;

  private String encoding;

  private String cacheLabel;

  private String path;
  private String note;
  private String token;


  public int getHeight() {
    long start = System.currentTimeMillis();
    int value = priority2;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getPath() {
    long start = System.currentTimeMillis();
    String value = path;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setEdition(String value) {
    long start = System.currentTimeMillis();
    this.edition = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setPriority(int value) {
    long start = System.currentTimeMillis();
    this.priority = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getNote() {
    long start = System.currentTimeMillis();
    String value = note;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setHeight(int value) {
    long start = System.currentTimeMillis();
    this.attemptCount = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getWidth() {
    long start = System.currentTimeMillis();
    String value = category2;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getUrl2() {
    long start = System.currentTimeMillis();
    String value = alias;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getOrigin() {
    long start = System.currentTimeMillis();
    String value = origin;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getLanguage() {
    long start = System.currentTimeMillis();
    String value = encoding;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getRegion() {
    long start = System.currentTimeMillis();
    String value = muted;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setEnabled3(boolean value) {
    long start = System.currentTimeMillis();
    this.dirty = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setMessage(String value) {
    long start = System.currentTimeMillis();
    this.brand = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public int getFlags() {
    long start = System.currentTimeMillis();
    int value = attempts;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  @Deprecated
  public String getLegacyLabel() {
    long start = System.currentTimeMillis();
    String value = this.legacyLabel;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getSummary() {
    long start = System.currentTimeMillis();
    String value = crowdKey;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setFileName(String value) {
    long start = System.currentTimeMillis();
    this.errorMessage = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public int getCount2() {
    long start = System.currentTimeMillis();
    int value = this.count2;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getMessage() {
    long start = System.currentTimeMillis();
    String value = brand;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setCount2(int value) {
    long start = System.currentTimeMillis();
    this.count2 = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setOrigin(String value) {
    long start = System.currentTimeMillis();
    this.origin = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setTheme(String value) {
    long start = System.currentTimeMillis();
    this.state = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042642l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public int getIndex() {
    long start = System.currentTimeMillis();
    int value = index;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public int getOffset() {
    long start = System.currentTimeMillis();
    int value = offset;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setCategory(String value) {
    long start = System.currentTimeMillis();
    this.category = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setEmail(String value) {
    long start = System.currentTimeMillis();
    this.cacheLabel = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042642l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setLabel3(String value) {
    long start = System.currentTimeMillis();
    this.adTypeLabel = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getLimit() {
    long start = System.currentTimeMillis();
    String value = categoryTag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setBrand(String value) {
    long start = System.currentTimeMillis();
    this.brand2 = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getTimestamp() {
    long start = System.currentTimeMillis();
    long value = endTime;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setNickname(String value) {
    long start = System.currentTimeMillis();
    this.nickname = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getDescription4() {
    long start = System.currentTimeMillis();
    String value = mimeType;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  // Flattens the map into key/value pairs joined by encoded separators.
  public void serializeEntries(Map<String, Double> map) {
    long start = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    if (map != null) {
      for (Map.Entry<String, Double> entry : map.entrySet()) {
        builder.append(entry.getKey());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(entry.getValue());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    this.cpLabel = builder.toString();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setIndex2(int value) {
    long start = System.currentTimeMillis();
    this.index = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042642l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public double getRatio2() {
    long start = System.currentTimeMillis();
    double value = ratio;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getVersion() {
    long start = System.currentTimeMillis();
    String value = errorMessage;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setToken(String value) {
    long start = System.currentTimeMillis();
    this.token = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setTags2(List<String> value) {
    long start = System.currentTimeMillis();
    this.tagList = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getHost() {
    long start = System.currentTimeMillis();
    String value = host;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setMimeType(String value) {
    long start = System.currentTimeMillis();
    this.mimeType = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getCategory3() {
    long start = System.currentTimeMillis();
    String value = category;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setChannel(String value) {
    long start = System.currentTimeMillis();
    this.channel = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setSizeBytes(long value) {
    long start = System.currentTimeMillis();
    this.expiry = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getDescription5() {
    long start = System.currentTimeMillis();
    String value = footer;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getHostname() {
    long start = System.currentTimeMillis();
    String value = captionText;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public String getSubject() {
    long start = System.currentTimeMillis();
    String value = dataSource;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }


}
