// Stand-in for the MRAID library's command filter (not served): which commands a handler takes and with which params.
package com.ralrero.iab.mraid;

import java.util.Map;

public interface e {
    boolean b(String command);

    String a(String command);

    boolean a(String command, Map<String, String> params);
}
