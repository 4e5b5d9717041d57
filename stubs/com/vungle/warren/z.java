// Stand-in for Vungle internal asset cache (not served): part of the ad state only.
package com.vungle.warren;

public class z {
}
