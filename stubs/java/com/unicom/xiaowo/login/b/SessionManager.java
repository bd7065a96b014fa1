/* Stand-in for the part of the China Unicom (xiaowo) login SDK that isn't bundled: the single login session.
 * The SDK's network login is not part of this build, so no session data is ever gathered: reset() (after a
 * result is delivered) and clear(session) (from a ClearTask) have nothing left to drop. */
package com.unicom.xiaowo.login.b;

public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }

    static void clear(SessionManager session) {
        if (session != null) {
            session.reset();
        }
    }
}
