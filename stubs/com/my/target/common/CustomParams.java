// Stand-in for myTarget internal CustomParams (not served): members its callers use; answers as no ad is served.
package com.my.target.common;

public class CustomParams {
    public int getAge() {
        return 0;
    }
    public int getGender() {
        return 0;
    }
}
