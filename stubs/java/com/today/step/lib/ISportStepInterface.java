/* Stand-in for the TodayStep library's AIDL interface ISportStepInterface (not served on Maven Central): the
 * step-count binder handed out by TodayStepService. Only in-process (local) binders are supported:
 * Stub.asInterface returns the local interface found by queryLocalInterface, or null for a null or foreign binder. */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    /** Steps counted so far today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** Today's step records as a JSON array string. */
    String getTodaySportStepArray() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISportStepInterface) {
                return (ISportStepInterface) local;
            }
            // Generated AIDL code returns a Proxy for a remote binder here; this stub gives null,
            // so a binding from another process yields no interface.
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
