// Stand-in for ironSource internal event-send callback (not served): the events that were sent and whether sending worked.
package com.ironsource.b;

import java.util.ArrayList;

public interface c_2 {
    void a(ArrayList<com.ironsource.mediationsdk.a.c_2> events, boolean success);
}
