/*
 * Checks BaseProxy against an in-process Binder. A small subclass sends a parcel that holds only
 * the interface token; onTransact enforces that token, records the method code, and replies with
 * either an exception or a value, which the proxy reads back or rethrows.
 */
package l4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    private static final String TOKEN = "test.IService";

    private static final class Proxy extends BaseProxy {
        Proxy(IBinder binder) {
            super(binder, TOKEN);
        }

        Parcel call(int method) throws RemoteException {
            return transactAndReadException(method, obtainAndWriteInterfaceToken());
        }
    }

    @Test
    public void sendsTokenAndReadsReplyOrException() throws RemoteException {
        int[] seen = new int[1];
        Proxy proxy = new Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException if the token in data differs from
                // TOKEN.
                data.enforceInterface(TOKEN);
                seen[0] = code;
                if (code == 2) {
                    // readException in the proxy turns this reply into a thrown
                    // IllegalStateException with the same message.
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                    reply.writeInt(42);
                }
                return true;
            }
        });

        Parcel reply = proxy.call(1);
        assertEquals(42, reply.readInt());
        // The caller owns the returned reply, so the test recycles it.
        reply.recycle();
        assertEquals(1, seen[0]);

        assertEquals("refused", assertThrows(IllegalStateException.class, () -> proxy.call(2)).getMessage());
        // The code is recorded as 2, so the transaction reached the binder before the exception
        // came back.
        assertEquals(2, seen[0]);
    }
}
