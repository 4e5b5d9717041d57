// Stand-in for Vungle internal ad view interface (not served): what a presenter asks of its view.
package com.vungle.warren.ui.g;

public interface a_2 {
    void close();

    void f(String url, com.vungle.warren.ui.f linkCallback);

    void m();

    void i(String url);

    void setOrientation(int orientation);

    void n();

    void b();

    void k();

    void o(long delay);
}
