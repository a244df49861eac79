package unnamed;

/**
 * The device report's config (AdRequestSender, ReportRequest). Nothing in the program selects a report
 * address, so none is selected.
 */
public class ConfigLoader {
    private static volatile ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    public String getSelectedUrl() {
        return null;
    }
}
