// Stand-in for the crash SDK's crash step context (not served): the context a crash step is made with.
package com.ralnevan.insight.runtime.a;

public class d {
}
