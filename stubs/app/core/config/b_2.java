// Stand-in for the video library's media-info type (not served): MediaInfo under its short name. No mapping of these short members onto MediaInfo's getters is known, so they answer empty.
package app.core.config;

public interface b_2 {
    default String r() {
        return null;
    }

    default long l() {
        return 0L;
    }

    default String w() {
        return null;
    }

    default double o() {
        return 0.0d;
    }

    default int i() {
        return 0;
    }

    default int f() {
        return 0;
    }

    default String y() {
        return null;
    }

    default String z() {
        return null;
    }
}
