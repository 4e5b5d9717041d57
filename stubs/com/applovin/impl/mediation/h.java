// Stand-in for AppLovin SDK internal mediation event bus h (not served): tells registered listeners of each mediated ad event.
package com.applovin.impl.mediation;

import java.util.ArrayList;
import java.util.List;

public class h {
    public interface a_2 {
        void a(com.applovin.impl.mediation.a.a_2 ad);
    }

    private final List<a_2> listeners = new ArrayList<>();

    public void a(a_2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void b(a_2 listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void a(com.applovin.impl.mediation.a.a_2 ad) {
        List<a_2> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (a_2 listener : copy) listener.a(ad);
    }
}
