/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: what the heartbeat drives. Heartbeat
 * calls ping() on each tick and breakDown() when too many pings went unanswered; CoreClient implements both. */
package com.youzan.mobile.zanim;

public interface HeartbeatDial {

    void ping();

    void breakDown();
}
