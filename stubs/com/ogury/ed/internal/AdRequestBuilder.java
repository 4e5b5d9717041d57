// Stand-in for Ogury ads request builder (not served): part of the ad request context only.
package com.ogury.ed.internal;

public class AdRequestBuilder {
}
