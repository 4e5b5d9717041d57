// Stand-in for AdColony internal controller (not served): app options, SDK info, session data; nothing configured here.
package com.adcolony.sdk;

class k {
    private final Options options = new Options();
    private final SdkInfo sdkInfo = new SdkInfo();
    private final Session session = new Session();
    private final Sessions sessions = new Sessions();

    Options z() {
        return options;
    }

    SdkInfo s() {
        return sdkInfo;
    }

    Session u() {
        return session;
    }

    Sessions q() {
        return sessions;
    }

    String f() {
        android.content.Context context = a_2.a();
        return context == null ? "" : context.getPackageName();
    }

    static class Options {
        String b() {
            return "";
        }

        String c() {
            return "";
        }

        String d() {
            return "";
        }
    }

    static class SdkInfo {
        String e() {
            return "";
        }
    }

    static class Session {
        private final f1 appInfo = c0.b();

        String a() {
            return "";
        }

        f1 b() {
            return appInfo;
        }
    }

    static class Sessions {
        private s0 current;

        s0 a() {
            return current;
        }
    }
}
