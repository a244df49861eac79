/*
 * Holds one mutable event record as a set of independent fields behind plain accessors, plus a few
 * methods that compute from those fields. Two differences use the timing fields: getElapsed uses
 * startTime and stopTime, and getDuration uses startTime and the nullable endTime. setStatusCode
 * writes the given code into port and derives level from it, and codeToString renders integer
 * codes, naming the two negative constants separately. Every method reads System.currentTimeMillis
 * on entry and again before it returns. It prints the elapsed milliseconds with a
 * StringDecoder.decode result only when the gap exceeds a fixed threshold. Unset fields keep their
 * Java defaults.
 */
package unnamed;

/**
 * There is no explicit constructor, so a new instance starts with numeric fields at zero,
 * primitive booleans false, and every reference field null, endTime and active included.
 */
public class EventRecord {

  private String host;

  private String tag;

  private int limit;
  private String path;

  private int depth;
  private String alias;

  /**
   * Boxed so that null can mean no end time is known; getDuration tests for null and returns -1
   * instead of unboxing it.
   */
  private Long endTime;
  private String kind;

  private String summary;


    /**
     * Also written by setStatusCode, which stores the raw status code here before deriving level,
     * so getPort returns that code afterwards.
     */
    private int port;

  private String region;

  private int mode;


  private double score;

  /**
   * A boxed Boolean, so getActive returns null until setActive is called, unlike ready and
   * enabled, which read false by default.
   */
  private Boolean active;
  /**
   * Same number as HIGH_LEVEL, the level setStatusCode assigns to codes of 1000 and above, so
   * getLevel() == SEVERE_LEVEL holds after such a code.
   */
  public static final int SEVERE_LEVEL = 3;
    /**
     * A primitive that reads 0 until setStopTime is called; getElapsed subtracts startTime from it
     * without checking whether it was set.
     */
    private long stopTime;
    private boolean ready;
    private int count;
    private int version;
    private String name;

    /**
     * Subtracted in both getElapsed and getDuration, so changing it shifts both results by the
     * same amount.
     */
    private long startTime;

  private double weight;
  /**
   * Equal to FALLBACK_LEVEL and BACKGROUND_LEVEL, the value setStatusCode gives any code that
   * matches neither explicit list nor the 1000 bound.
   */
  public static final int DEFAULT_LEVEL = 4;

    /**
     * Equal to BASE_LEVEL, the lowest number setStatusCode assigns.
     */
    public static final int MIN_LEVEL = 1;

    private int retryCount;

  private String owner;

  private String subject;

  private String code;
  private double rate;

    private int rank;
    /**
     * Stays 0 until setLevel or setStatusCode runs; setStatusCode only ever writes 1 to 4, but
     * setLevel stores any int.
     */
    private int level;

  private static final int FALLBACK_LEVEL = 4;
  public static final int BACKGROUND_LEVEL = 4;
  /**
   * Private, but its value is public through MODERATE_LEVEL, and MEDIUM_LEVEL holds the same
   * number, 2.
   */
  private static final int MINOR_LEVEL = 2;

  private static final int HIGH_LEVEL = 3;

  private String url;

  /**
   * Independent of level; setStatusCode does not read or write it.
   */
  private int priority;

  private String title;

    private long sequence;
  /**
   * codeToString handles this single value separately instead of printing its digits.
   */
  public static final int UNKNOWN_CODE = -2;
  private String authToken;
    private boolean enabled;

  public static final int MEDIUM_LEVEL = 2;

    private String description;

  private static final int BASE_LEVEL = 1;
  /**
   * Defined by reference to MINOR_LEVEL, so it follows that constant if its value changes.
   */
  public static final int MODERATE_LEVEL = MINOR_LEVEL;
  /**
   * codeToString prints this as its own decimal text, which matches what its generic branch would
   * produce for the same value.
   */
  public static final int NONE_CODE = -1;

    /**
     * Returns stopTime minus startTime with no ordering or unset check. For start 2000 and stop
     * 2750 it gives 750. If stopTime was never set, it stays 0 and the result is the negation of
     * startTime.
     */
    public long getElapsed() {
    // The clock is read before any work, so the check before return measures only this method's
    // body; every method in the class opens with the same step.
    long startMillis = System.currentTimeMillis();

        long result = this.stopTime - this.startTime;

    // Prints the elapsed time and the decoded text only when the measured gap exceeds the literal
    // threshold; otherwise this line has no effect on the result.
    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    
    }

    public void setTitle(String value) {
    long startMillis = System.currentTimeMillis();
        this.title = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

      /**
       * Returns the stored level, which is 0 on a fresh instance because the field has no
       * initializer; 0 lies outside the 1 to 4 range setStatusCode produces.
       */
      public int getLevel() {
    long startMillis = System.currentTimeMillis();

    int org = this.level;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    return org;
    }

        /**
         * Accepts null, which returns active to the state getActive reports before any call.
         */
        public void setActive(Boolean value) {
    long startMillis = System.currentTimeMillis();
        this.active = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public int getCount() {
    long startMillis = System.currentTimeMillis();

        int result = this.count;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

     public double getScore() {
    long startMillis = System.currentTimeMillis();
        double result = this.score;
    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * May return null when no end time was set; unboxing the result into a long without checking
     * would throw NullPointerException.
     */
    public Long getEndTime() {
    long startMillis = System.currentTimeMillis();
        
        Long result = this.endTime;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Stores the value as given; negative counts are not rejected.
     */
    public void setRetryCount( int value) {
    long startMillis = System.currentTimeMillis();
        this.retryCount = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public String getKind() {
    long startMillis = System.currentTimeMillis();

        String result = this.kind;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

    public void setLimit(int value) {
    long startMillis = System.currentTimeMillis();
        this.limit = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setName(String value) {

    long startMillis = System.currentTimeMillis();
    
        name = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Chooses by exact match: -2 yields the StringDecoder.decode result, -1 yields "-1", and any
     * other value yields its decimal text, so 404 gives "404".
     */
    public String codeToString(int value) {
    long startMillis = System.currentTimeMillis();

        if (value == UNKNOWN_CODE) {

    // The timing check is repeated inside each branch because each branch returns directly rather
    // than falling through to a shared exit.
    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value == NONE_CODE) {

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            // Produces the same string the else branch would give for -1; only the branch taken
            // differs.
            return String.valueOf(NONE_CODE);
        } else {

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return String.valueOf(value);
        }
        
    }
    

    public String getTitle() {
    long startMillis = System.currentTimeMillis();

        String result = this.title;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

    public void setUrl(String value) {
    long startMillis = System.currentTimeMillis();
        this.url = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public  long getStartTime() {
    long startMillis = System.currentTimeMillis();
        long result = this.startTime;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
       return result;
    }

    public void setRegion(String value) {
    long startMillis = System.currentTimeMillis();
    
        region = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    public int getDepth() {
    long startMillis = System.currentTimeMillis();

        // The local is named itemId but holds depth; no other field is involved.
        int itemId = this.depth;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return itemId;
        
    }

     public void setEnabled(boolean enable) {
    long startMillis = System.currentTimeMillis();
        this.enabled = enable;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setRate(double value) {
    long startMillis = System.currentTimeMillis();
        this.rate = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Keeps the reference as passed, and getAuthToken hands the same string back without any
     * change.
     */
    public void setAuthToken(String authToken) {
    long startMillis = System.currentTimeMillis();
        this.authToken = authToken;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Apart from its own getter, only getElapsed reads stopTime; getDuration uses endTime instead.
     */
    public void setStopTime(long value) {
    long startMillis = System.currentTimeMillis();
        this.stopTime = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Returns endTime minus startTime when endTime is set, else -1. With start 1000 and end 1500
     * it returns 500. With end null it returns -1 whatever startTime holds.
     */
    public  long getDuration() {
    long startMillis = System.currentTimeMillis();
        // The null test must come first because the subtraction unboxes endTime, which would throw
        // on null.
        if (this.endTime != null) {
            // Calculate duration only if endTime is available

        long result = this.endTime - this.startTime;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
            
        } else {
    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return -1;
        }
    }

    public String getDescription() {
    long startMillis = System.currentTimeMillis();

            String result = this.description;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
       return result;
    }

    public void setOwner(String value) {
    long startMillis = System.currentTimeMillis();
        this.owner = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    public void setScore(double value) {
    long startMillis = System.currentTimeMillis();
        this.score = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public  int getVersion() {
    long startMillis = System.currentTimeMillis();

        int result = this.version;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

    public void setSequence(long value) {
    long startMillis = System.currentTimeMillis();
        this.sequence = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setPath(String value) {
    long startMillis = System.currentTimeMillis();
        this.path = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setSummary(String value) {
    long startMillis = System.currentTimeMillis();
        this.summary = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * A primitive flag, false until setReady(true) is called.
     */
    public boolean isReady() {
    long startMillis = System.currentTimeMillis();

        boolean result = this.ready;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setDescription (String value) {
    long startMillis = System.currentTimeMillis();
        this.description = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Writes only the String code; it changes neither port nor level, which only setStatusCode
     * derives.
     */
    public void setCode(String value) {
    long startMillis = System.currentTimeMillis();
        this.code = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Passing null makes getDuration return -1 again, and getEndTime returns null.
     */
    public void setEndTime( Long value) {
    long startMillis = System.currentTimeMillis();

    this.endTime = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setHost(String value) {
    long startMillis = System.currentTimeMillis();
        this.host = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public int getPriority() {
    long startMillis = System.currentTimeMillis();

        int result = this.priority;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

public long getStopTime() {
    long startMillis = System.currentTimeMillis();

        long result = this.stopTime;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }


    /**
     * Shifts the results of both getElapsed and getDuration, since each subtracts this value.
     */
    public void setStartTime(long value) {
    long startMillis = System.currentTimeMillis();
        this.startTime = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setKind(String value) {
    long startMillis = System.currentTimeMillis();
        this.kind = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Also called by setStatusCode; calling it alone changes port without recomputing level.
     */
    public void setPort(int value) {
    long startMillis = System.currentTimeMillis();
        this.port = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * The local aliasName only holds the field for the timing check before it is returned.
     */
    public String getAlias() {
    long startMillis = System.currentTimeMillis();

        String aliasName = this.alias;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return aliasName;
        
    }

    public String getPath() {
    long startMillis = System.currentTimeMillis();

        String path = this.path; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return path;
        
    
    }

    /**
     * Writes the code to port first, then picks one level through setLevel. For example, 503 gives
     * 1, 505 gives 2, 1200 gives 3, and 404, 508, 999 or a negative code gives 4.
     */
    public void setStatusCode(int value) {
    long startMillis = System.currentTimeMillis();

        // Stores the code and derives the level: 1 for 501-504/506/507, 2 for 500/505/509, 3 from 1000 on, else 4.
        this.setPort(value);
        // Exact values are tested before the 1000 bound; the two lists share no value and neither
        // reaches 1000, so the branch order does not change any result.
        if (value == 503 || value == 501 || value == 502 || value == 504 || value == 507 || value == 506) {
            this.setLevel(BASE_LEVEL);
        } else if (value == 500 || value == 509 || value == 505) {
            this.setLevel(MINOR_LEVEL);
        } else if(value >= 1000){
            this.setLevel(HIGH_LEVEL);
        }
        else {
            // Covers every code not matched above, such as 200, 508, 999 or any negative value.
            this.setLevel(FALLBACK_LEVEL);
        }

    // Measured after setPort and setLevel have run, so it includes their time; each of those calls
    // also runs its own check.
    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getRegion() {
    long startMillis = System.currentTimeMillis();
    
        // The local is called name but holds region; it does not read the name field.
        String name = this.region;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return name;
    }

     public void setTag(String value) {
    long startMillis = System.currentTimeMillis();
        this.tag = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    
    public void setCount(int value) {
    long startMillis = System.currentTimeMillis();

        this.count = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
    
    public void setVersion(int value) {
    long startMillis = System.currentTimeMillis();
 
        this.version = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public int getLimit() {
    long startMillis = System.currentTimeMillis();

        int result = this.limit;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    
        
    }

    public double getRate() {
    long startMillis = System.currentTimeMillis();

        double result = this.rate;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

    /**
     * Overwrites whatever setStatusCode derived; any int is stored, including values outside 1 to
     * 4.
     */
    public void setLevel(int value) {
    long startMillis = System.currentTimeMillis();
        this.level = value; 


    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public String getSubject() {
    long startMillis = System.currentTimeMillis();

        String s = this.subject;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return s;
        
    }

    public String getUrl() {
    long startMillis = System.currentTimeMillis();
        
        // The local URL holds the url field unchanged; it does not build or parse an address.
        String URL = this.url;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return URL;
    }

    public void setRank(int value) {
    long startMillis = System.currentTimeMillis();
    
        this.rank = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public String getAuthToken() {
    long startMillis = System.currentTimeMillis();

        String authToken = this.authToken; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return authToken; 
        
    }

    public void setReady(boolean value) {
    long startMillis = System.currentTimeMillis();
        this.ready = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}
    public String getName() {
    long startMillis = System.currentTimeMillis();

        // The local shadows the field, so this.name is needed on the right-hand side to read the
        // field rather than the uninitialized local.
        String name = this.name;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return name;
        
    }

    public long getSequence() {
    long startMillis = System.currentTimeMillis();

        long result = this.sequence;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setPriority(int value) {
    long startMillis = System.currentTimeMillis();
        this.priority = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * After setStatusCode, this returns the status code that method was given, because the code is
     * stored here.
     */
    public int getPort() {
    long startMillis = System.currentTimeMillis();
        
        int result = this.port;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
        
    }

    public String getTag() {
    long startMillis = System.currentTimeMillis();

        String s = this.tag; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return s;
        
    }

    /**
     * Returns 0 until setMode is called, the int default.
     */
    public int getMode() {
    long startMillis = System.currentTimeMillis();

        int PARAM_MODE = this.mode;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return PARAM_MODE;
        
    }

    public String getSummary() {
    long startMillis = System.currentTimeMillis();

        String summary = this.summary;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return summary;
        
    }


    public int getRetryCount() {
    long startMillis = System.currentTimeMillis();

        // The local i holds retryCount, which is stored as given with no bounds.
        int i = this.retryCount;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return i;
        
    }

    public String getHost() {
    long startMillis = System.currentTimeMillis();

        String host = this.host;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return host;
        
    }

    public void setWeight(double value) {
    long startMillis = System.currentTimeMillis();

        this.weight = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setDepth(int value) {
    long startMillis = System.currentTimeMillis();

        this.depth = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public  String getOwner() {
    long startMillis = System.currentTimeMillis();

        String m = this.owner;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return m;
        
    }

    public  double getWeight() {
    long startMillis = System.currentTimeMillis();

        double weight = this.weight;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return weight;
        
    }
    
    /**
     * Stores the value as given, null included; getAlias then returns null.
     */
    public void setAlias(String value) {
    long startMillis = System.currentTimeMillis();
        this.alias = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setMode(int value) {
    long startMillis = System.currentTimeMillis();
        this.mode = value; 

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    public void setSubject(String value) {
    long startMillis = System.currentTimeMillis();
        this.subject = value;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042634L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }}

    /**
     * Can return null, because active is a boxed Boolean with no default; callers that unbox it
     * must check first.
     */
    public Boolean getActive() {
    long startMillis = System.currentTimeMillis();

        Boolean active =this.active;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return active;
        
    
    }

    /**
     * Returns false on a fresh instance, the primitive default, until setEnabled(true) is called.
     */
    public boolean isEnabled() {
    long startMillis = System.currentTimeMillis();

        boolean enabled = this.enabled;

   long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }

   return enabled;
        
    }

    /**
     * Returns the String set by setCode, which is separate from the integer passed to
     * setStatusCode; that integer is read back through getPort.
     */
    public String getCode() {
        long startMillis = System.currentTimeMillis();

        String statusCode = this.code;

        long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return statusCode;
    }

    /**
     * A plain read of rank, which only setRank writes; it stays 0 until then.
     */
    public int getRank() {
    long startMillis = System.currentTimeMillis();

        int rank = this.rank;

    long elapsedMillis = System.currentTimeMillis() - startMillis; if (elapsedMillis > 1716174042635L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return rank;
       
    }

}
