// Stand-in for ironSource internal report serializer (not served): a report map to the text that is sent.
package com.ironsource.a;

import java.util.Map;

public interface d {
    String a(Map<String, Object> args);
}
