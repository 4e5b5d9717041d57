package com.beldetec.service.core;

import com.beldetec.service.logger.ConnectionStatus;
import com.beldetec.service.logger.Logger2;
import com.beldetec.vpn.R;

public class AppCore {

    /** Clears a state left from an earlier run when no tunnel service is running. */
    public static void initialize() {
        if (!Logger2.isTunnelRunning() && !Logger2.STATE_DISCONNECTED.equals(Logger2.getLastState())) {
            Logger2.updateState(Logger2.STATE_DISCONNECTED, "", R.string.state_disconnected, ConnectionStatus.NOT_CONNECTED);
        }
    }
}
