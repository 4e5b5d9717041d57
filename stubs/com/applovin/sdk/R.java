// Stand-in for the AppLovin SDK's own resource class R (not served; its resources are not in this project):
// int ids only, so the SDK parts compile. Each id is 0 (no resource): a screen that inflates one of them cannot show.
package com.applovin.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int applovin_sdk_disclosureButtonColor = 0;
    }

    public static final class drawable {
        public static final int applovin_ic_disclosure_arrow = 0;
        public static final int applovin_ic_mediation_placeholder = 0;
        public static final int mute_to_unmute = 0;
        public static final int unmute_to_mute = 0;
    }

    public static final class id {
        public static final int action_share = 0;
        public static final int detailImageView = 0;
        public static final int imageView = 0;
        public static final int listView = 0;
    }

    public static final class layout {
        public static final int list_view = 0;
    }

    public static final class menu {
        public static final int mediation_debugger_activity_menu = 0;
    }

    public static final class raw {
        public static final int omsdk_v_1_0 = 0;
    }
}
