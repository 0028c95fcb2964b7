// Stand-in for the SkyWalking agent, which rewrites this class to return the current trace id.
package org.apache.skywalking.apm.toolkit.trace;

import java.util.UUID;

public class TraceContext {

    /**
     * Each call returns a new random id, unlike the agent's per-trace id.
     */
    public static String traceId() {
        return UUID.randomUUID().toString();
    }
}
