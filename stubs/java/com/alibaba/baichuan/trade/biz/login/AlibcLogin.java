/* Stand-in for the Alibaba Baichuan SDK's AlibcLogin (not served on Maven Central). There is no Taobao sign-in
 * here: isLogin() is false and getSession() returns an empty Session (all fields null).
 * Test hook: AlibcLogin.setTestSession(Session) signs a session in (null signs out); then isLogin() is true and
 * getSession() returns that session. logout() signs it out again. */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private static volatile Session testSession;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Test hook: sets the signed-in session, or signs out with null. */
    public static void setTestSession(Session session) {
        testSession = session;
    }

    public boolean isLogin() {
        return testSession != null;
    }

    /** Signs the current session out: isLogin() is false afterwards. */
    public void logout() {
        testSession = null;
    }

    public Session getSession() {
        Session session = testSession;
        return session != null ? session : new Session();
    }
}
