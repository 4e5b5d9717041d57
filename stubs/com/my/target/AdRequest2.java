// Stand-in for myTarget internal AdRequest2 (not served): an ad request; keeps why its response could not be read.
package com.my.target;

public class AdRequest2 {
    public String error;
    public static class AdRequestParams {
    }
}
