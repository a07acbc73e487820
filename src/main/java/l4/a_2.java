package l4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder o;
    private final String p;

    protected a_2(IBinder binder, String descriptor) {
        this.o = binder;
        this.p = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return o;
    }

    /**
     * The caller owns the returned reply and must recycle it. The data parcel is always recycled
     * here, and the reply is recycled here on any RuntimeException, including one rethrown by
     * readException.
     */
    protected final Parcel m0(int method, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            o.transact(method, data, reply, 0);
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
    protected final Parcel s0() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(p);
        return data;
    }
}
