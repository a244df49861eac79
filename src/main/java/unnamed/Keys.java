/*
 * Holds one shared string constant, computed once when the interface is first initialized.
 */
package unnamed;

public interface Keys {
    String PREFIX = StringFog.decrypt(new byte[]{

    },
            new byte[]{

            });
}
