// Stand-in for OMID (oguryco copy) tree-walker registry (not served): one entry is a view's info and its session ids.
package com.iab.omid.library.oguryco.walking;

import com.iab.omid.library.oguryco.b.SessionInfo;

import java.util.ArrayList;
import java.util.List;

public class WalkingRegistry {
    public static class AdSessionData {
        private final SessionInfo info;
        private final List<String> ids = new ArrayList<>();

        public AdSessionData(SessionInfo info, String id) {
            this.info = info;
            this.ids.add(id);
        }

        public SessionInfo getInfo() {
            return info;
        }

        public List<String> getIds() {
            return ids;
        }
    }
}
