// Stand-in for the crash SDK's send callback (not served): told whether a custom report was stored and sent.

package com.ralnevan.insight;

public interface SendCallback {
    void onResult(boolean success);
}
