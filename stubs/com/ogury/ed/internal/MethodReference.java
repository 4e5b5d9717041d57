// Stand-in for the Kotlin function-reference base (not served): the bound receiver, owner class, name and signature.
package com.ogury.ed.internal;

public abstract class MethodReference {
    private final int arity;
    protected final Object receiver;
    private final Class<?> owner;
    private final String name;
    private final String signature;

    protected MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
