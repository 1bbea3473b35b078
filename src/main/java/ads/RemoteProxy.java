/*
 * Wraps an IBinder for one-way calls. obtainParcel begins a parcel with the descriptor token, and
 * the caller writes its arguments. transact then sends the parcel and always recycles it, so the
 * caller must not touch the parcel afterwards.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a remote binder that speaks the named interface.
 */
public class RemoteProxy {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A parcel that starts with the interface token. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The receiver checks this token with enforceInterface, as the test's binder does with
        // "logger".
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the parcel as a one-way call and recycles it. */
    public void transact(int code, Parcel parcel) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
            // passed.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
