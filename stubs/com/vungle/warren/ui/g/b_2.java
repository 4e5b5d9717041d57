// Stand-in for Vungle internal ad presenter interface (not served): what an ad view asks of its presenter.
package com.vungle.warren.ui.g;

import com.vungle.warren.error.VungleException;

public interface b_2 {
    void e(com.vungle.warren.ui.state.a_2 state);

    void f(com.vungle.warren.ui.state.a_2 state);

    boolean i();

    void j();

    void m(int flags);

    void q(int flags);

    void s(a_2 listener);

    void start();

    void c(String message, boolean sendUpdate);

    void t(String command);

    interface a_2 {
        void a(String event, String value, String placementId);

        void b(VungleException exception, String placementId);
    }
}
