/*
 * Stores one on/off flag in the preferences opened by PrefsHelper.openPrefsFourth for the
 * application, reading false when the key is unset; setEnabled writes the flag and returns what
 * commit2 reports. getInstance hands out one shared instance, created when the nested holder class
 * is first initialized.
 */
package unnamed;

public class ConfigSwitch implements unnamed.Switchable {
    @Override
    public boolean isEnabled() {
        return PrefsHelper.openPrefsFourth(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PrefsHelper spfFourth = PrefsHelper.openPrefsFourth(AppUtils3.getApplication());
        spfFourth.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        return spfFourth.commit2();
    }

    public static class SingletonHolder {
        private static final ConfigSwitch INSTANCE = new ConfigSwitch();

        private SingletonHolder() {
        }

        public static ConfigSwitch getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigSwitch getInstance() {
        return SingletonHolder.getInstance();
    }
}
