/*
 * Holds twenty-eight public string constants. Each is computed by passing two byte arrays to
 * StringDecoder.decode when the class is initialized. Because the values come from a method call
 * rather than from literals, they are not compile-time constants. Callers therefore read them at
 * run time instead of having them inlined, and the first such read triggers initialization of the
 * class.
 */
package unnamed;

public class AppConstants9
{
  /**
   * These initializers run once, top to bottom in declaration order, during class initialization.
   * If decode throws for any field, initialization is aborted with an ExceptionInInitializerError,
   * and later uses of the class then fail with NoClassDefFoundError. A new constant follows the
   * same form: another decode call with its own pair of arrays.
   */
  public static final String appConst01 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst02 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst03 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst04 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst05 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst06 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst07 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst08 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst09 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst10 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst11 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst12 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst13 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst14 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst15 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst16 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst17 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst18 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst19 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst20 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst21 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst22 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst23 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst24 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst25 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst26 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst27 = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String appConst28 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
