// Stand-in for Vungle internal delayed executor name (not served): the same executor as utility.p.
package com.vungle.warren.utility;

public class j extends p {
}
