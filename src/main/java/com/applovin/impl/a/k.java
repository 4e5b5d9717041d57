package com.applovin.impl.a;

public class k
{
    public static final String[] a = {com.beldetec.vpn.c_2.a(""),
            com.beldetec.vpn.c_2.a(""),
            com.beldetec.vpn.c_2.a(""),
            com.beldetec.vpn.c_2.a(""),
            com.beldetec.vpn.c_2.a(""),
            com.beldetec.vpn.c_2.a("")
    };
}
