// Stand-in for Ogury ads response handler (not served): part of the ad request context only.
package com.ogury.ed.internal;

public class AdResponseHandler {
}
