// Stand-in for the SDK's config-value cache under its second name (not served): hands on to ConfigCache.
package ads.config;

public final class AdConfig2 {
    private static final AdConfig2 INSTANCE = new AdConfig2();

    private AdConfig2() {
    }

    public static AdConfig2 getInstance() {
        return INSTANCE;
    }

    public String getConfig() {
        return ConfigCache.getInstance().getConfig();
    }
}
