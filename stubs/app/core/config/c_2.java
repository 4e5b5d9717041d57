// Stand-in for the video library's preload task (not served): no loader hands out tasks here, so its members do nothing and answer empty.
package app.core.config;

public class c_2 {
    public void o(int connectTimeout) {
    }

    public void s(int readTimeout) {
    }

    public void t(int writeTimeout) {
    }

    public Object r(String key) {
        return null;
    }

    public String a() {
        return null;
    }

    public String A() {
        return null;
    }

    public String z() {
        return null;
    }

    public int B() {
        return 0;
    }

    public int F() {
        return 0;
    }

    public int h() {
        return 0;
    }

    public long v() {
        return 0L;
    }

    public boolean x() {
        return false;
    }

    public boolean y() {
        return false;
    }

    public b_2 G() {
        return null;
    }

    public b_2 H() {
        return null;
    }
}
