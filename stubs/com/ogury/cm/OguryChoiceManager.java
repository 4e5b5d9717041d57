// Stand-in for Ogury choice manager (not served): only its consent answer type.
package com.ogury.cm;

public final class OguryChoiceManager {
    public enum Answer {
        NO_ANSWER
    }
}
