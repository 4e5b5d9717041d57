// Stand-in for AdColony internal session (not served): keeps the session's values by name.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

class s0 {
    final Map<String, Object> d = new HashMap<>();
}
