// Stand-in for Ogury ads event base (not served).
package com.ogury.ed.internal;

public abstract class AdEvent {
}
