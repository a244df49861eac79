/*
 * BASE_VALUE parses the decrypted string as an int and adds 100000; text that is not a number
 * makes interface initialization fail.
 */
package unnamed;

public interface Settings2 {
    interface Defaults {
        String KEY = StringFog.decrypt(new byte[]{

                },
                new byte[]{

                });
        int BASE_VALUE = Integer.parseInt(StringFog.decrypt(new byte[]{

                },
                new byte[]{

                })) + 100000;
    }
}
