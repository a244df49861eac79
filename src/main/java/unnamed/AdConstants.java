/*
 * Groups the keys used by the ad code into four nested constant interfaces: event keys, extra
 * keys, load states and config keys. Each string key is computed by a StringDecoder.decode call
 * when its nested interface is initialized. Because of that, the string keys are not compile-time
 * constants and are read from the field at run time. The load states are plain int literals, which
 * the compiler copies into each class that reads them.
 */
package unnamed;

public interface AdConstants {

    /**
     * Every field here is implicitly public, static and final. The first read of any decoded key
     * initializes its whole interface, which runs all of that interface's decode calls at once.
     */
    interface  EventKeys {
        String EventKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EventKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface  ExtraKeys {
        String ExtraKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ExtraKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ExtraKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * STATE_1 to STATE_4 are compile-time constants, so changing a value means recompiling each
     * class that uses it. The four values are distinct, so comparing against one of them never
     * matches another.
     */
    interface LoadState{
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
    }

    /**
     * ConfigKey1 to ConfigKey25 are built the same way as the event keys. Each key added here is
     * one more decode call that runs during this interface's initialization.
     */
    interface ConfigKeys {
        String ConfigKey1= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey2= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey3= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey4= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey5= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey6= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey7= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey8= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey9= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey10= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey11= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey12= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey13= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey14= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey15= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey16= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey17= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey18= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey19= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey20= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey21= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey22= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey23= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey24= StringDecoder.decode(new byte[]{}, new byte[]{});
        String ConfigKey25= StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
