/*
 * Declares twenty-two string constants on an interface, each the result of StringDecoder.decode on
 * two byte arrays. Interface fields are implicitly public, static and final, so the modifiers
 * written here add nothing. Any class may read the constants through the interface name or by
 * implementing it.
 */
package unnamed;

public interface ConstantStrings2
{
  /**
   * These values are set when the interface itself is initialized, which happens on the first read
   * of one of its non-constant fields. Implementing the interface does not by itself run these
   * decode calls, since the interface has no default methods. A decode failure surfaces as an
   * ExceptionInInitializerError at that first read.
   */
  public final static String stringConst01 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst02 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst03 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst04 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst05 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst06 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst07 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst08 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst09 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst10 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst11 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst12 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst13 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst14 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst15 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst16 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst17 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst18 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst19 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst20 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst21 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public final static String stringConst22 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
