// Stand-in for ironSource internal report params provider (not served): the common values of each report.
package com.ironsource.a;

import java.util.Map;

public interface c_2 {
    Map<String, Object> a();
}
