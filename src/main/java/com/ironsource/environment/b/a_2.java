/*
 * Holds a one-entry read-only list whose string is decrypted each time an instance is built.
 */
package com.ironsource.environment.b;

import com.beldetec.vpn.StringDecryptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class a_2 {

    @NotNull
    final List<String> a = CollectionsKt.listOf(StringDecryptor.decrypt(""));
}
