// Stand-in for Ogury ads file storage (not served): part of the ad request context only.
package com.ogury.ed.internal;

public class FileStorage {
}
