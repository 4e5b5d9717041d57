// Stand-in for myTarget internal e9 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class e9 {
}
