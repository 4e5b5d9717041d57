// Stand-in for OMID (oguryco copy) session registry (not served): the live sessions; nothing in this build adds one.
package com.iab.omid.library.oguryco.b;

import com.iab.omid.library.oguryco.adsession.InternalAdSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AdSessionRegistry {
    private static final AdSessionRegistry instance = new AdSessionRegistry();
    private final ArrayList<InternalAdSession> sessions = new ArrayList<>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public Collection<InternalAdSession> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }
}
