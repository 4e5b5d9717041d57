// Stand-in for the media proxy's proxy-selector hook (not served): installs no process-wide ProxySelector, so other connections are left as they are.
package app.cache.disk;

final class ForcedProxySelector {
    private ForcedProxySelector() {
    }

    static void install(String host, int port) {
    }
}
