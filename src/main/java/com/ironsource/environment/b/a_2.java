package com.ironsource.environment.b;

import com.beldetec.vpn.StringDecryptor;

import java.util.List;

import kotlin.o.h;

import org.jetbrains.annotations.NotNull;

public final class a_2 {

    @NotNull
    final List<String> a = h.b(StringDecryptor.decrypt(""));
}
