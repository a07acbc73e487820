/*
 * Base for binder client proxies. A subclass builds each call by getting a parcel from
 * obtainAndWriteInterfaceToken, writing its arguments, and passing that parcel with a method code
 * to transactAndReadException. That method sends it over the remote IBinder and returns the reply,
 * read past its exception header. The descriptor given at construction is the token written first
 * into every call.
 */
package l4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The caller owns the returned reply and must recycle it. The data parcel is always recycled
     * here, and the reply is recycled here on any RuntimeException, including one rethrown by
     * readException.
     */
    protected final Parcel transactAndReadException(int method, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that waits for the remote side to fill reply.
            remote.transact(method, data, reply, 0);
            // A reply that reports an exception throws here, so a returned reply always carried
            // the no-exception status and is positioned at the first result value.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Every outgoing call starts with the interface token, so the remote side can check the
     * descriptor before reading arguments.
     */
    protected final Parcel obtainAndWriteInterfaceToken() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
