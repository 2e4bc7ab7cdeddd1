/*
 * Groups nested constant namespaces for API, persistence, order flow and the SDK, all currently
 * empty.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

public interface AppConstants {
    interface Api {
        interface MBoss {

        }
    }

    interface Persistence {

    }

    interface OrderFlow {

    }
    
    interface MBossSDK {

    }
}
