/*
 * Small static helpers for player UI: a clamped percentage, a duration text built from minutes and
 * seconds joined by a fixed separator, and system UI visibility flags chosen by the SDK level read
 * once at class load.
 */
package app.media.util;

import android.os.Build;
import android.view.View;

import com.beldetec.vpn.StringDecryptor;

public class MediaUtils {
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Truncates toward zero and clamps to 0..100; a length of 0 or less gives 0. Example: progress
     * 333 with length 1000 gives 33.3, which becomes 33.
     */
    public static int percent(long progress, long length) {
        int result = 0;
        if (length > 0) {
            result = (int) ((progress * 1.0d / length) * 100);
        }
        result = Math.max(0, result);
        result = Math.min(result, 100);
        return result;
    }

    /**
     * Minutes do not wrap at 60. For example, 3725000 ms gives 62 minutes and 5 seconds, and a
     * single digit is padded, so 5 becomes "05". Negative input yields negative parts, which fall
     * into the "00" branches.
     */
    public static String formatDuration(long millSecond) {
        StringBuilder text = new StringBuilder();
        long min = millSecond / (1000 * 60);
        long sec = millSecond % (1000 * 60 * 60) % (1000 * 60) / 1000;
        if (min >= 10) {
            text.append(min);
        } else if (min > 0) {
            text.append(0);
            text.append(min);
        } else {
            text.append(0);
            text.append(0);
        }
        text.append(StringDecryptor.decrypt("eg=="));
        if (sec >= 10) {
            text.append(sec);
        } else if (sec > 0) {
            text.append(0);
            text.append(sec);
        } else {
            text.append(0);
            text.append(0);
        }
        return text.toString();
    }

    /**
     * A true flag clears every flag. False hides system bars, with stronger flag sets on newer SDK
     * levels: immersive on 19 and up, fullscreen plus low profile on 16 to 18, and low profile
     * only below that.
     */
    public static void setImmersive(View view, boolean flag) {
        if (view == null) {
            return;
        }
        if (flag) {
            view.setSystemUiVisibility(0);
            return;
        }
        if (sdkVersion >= 19) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else if (sdkVersion >= 16) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

}
