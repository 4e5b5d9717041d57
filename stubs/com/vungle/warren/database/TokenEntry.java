// Stand-in for Vungle internal token entry (not served): one token.
package com.vungle.warren.database;

public class TokenEntry {
    public final String token;

    public TokenEntry(String token) {
        this.token = token;
    }
}
