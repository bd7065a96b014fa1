/*
 * This is a Runnable that, when run, passes its stored SessionManager to SessionManager.clear.
 */
package com.unicom.xiaowo.login.b;

final class ClearTask implements Runnable {
  private SessionManager sessionManager;

  ClearTask(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final void run() {
    SessionManager.clear(this.sessionManager);
  }
}
