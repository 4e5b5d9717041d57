// Stand-in for ironSource internal HTTP result (not served): status code and body.
package com.ironsource.d;

public class c_2 {
    public int a;
    public String b;
}
