// Stand-in for the crash SDK's crash step settings (not served): the settings a crash step is made with.
package com.ralnevan.insight.runtime.a;

public class b_2 {
}
