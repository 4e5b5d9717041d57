// Stand-in for ironSource internal auction helper (not served): impression reports go to the auction server, which is not reached here.
package com.ironsource.mediationsdk;

import android.util.Log;

public class h {
    public String j;

    // Asks the auction server for a waterfall; the server is not reached here.
    public void a(android.content.Context context, java.util.Map<String, Object> instances, java.util.List<String> fallback,
                  P.Queue events, int sessionDepth, String auctionId) {
        Log.d("ironSource auction", "auction not requested (no server)");
    }

    public static void a(com.ironsource.mediationsdk.server.b_2 data, String auctionId, String fallback, String placement) {
        Log.d("ironSource auction", "impression of " + data.a + " not reported (no server)");
    }
}
