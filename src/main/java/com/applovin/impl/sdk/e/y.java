/*
 * Adapts a plain Runnable into a task whose run just calls it, optionally as a repeating task.
 */
package com.applovin.impl.sdk.e;

import com.beldetec.vpn.StringDecryptor;

public class y extends a_2 {

        private final Runnable a;

        /**
         * Defaults shouldRepeat to false.
         */
        public y(com.applovin.impl.sdk.n sdkCore, Runnable runnable)
        {
            this(sdkCore, false, runnable);
        }

        public y(com.applovin.impl.sdk.n sdkCore, boolean shouldRepeat, Runnable runnable)
        {
            super(StringDecryptor.decrypt(""), sdkCore, shouldRepeat);

            this.a = runnable;
        }

        @Override
        public void run()
        {
            a.run();
        }
}
