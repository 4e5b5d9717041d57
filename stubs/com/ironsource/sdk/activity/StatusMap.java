// Stand-in for ironSource network SDK session-state map (not served): session pattern state to command state, one to one.
package com.ironsource.sdk.activity;

final class StatusMap {
    static final int[] map = {1, 2, 3};
}
