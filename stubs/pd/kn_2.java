/*
 * Stand-in for Google Mobile Ads' start-up state under its obfuscated name (ad SDK, not served).
 * a holds the listeners waiting for the start, b is the lock, c the SDK client made by d(context),
 * d tells that a start is under way and e that it has ended, g is the status handed to listeners.
 * The client's start ends at once (no network) and tells every waiting listener.
 */
package pd;

import android.content.Context;
import android.os.RemoteException;

import events.Event;
import events.EventListener;

import java.util.ArrayList;

public class kn_2 {
    private static kn_2 instance;

    public final ArrayList<EventListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Client c;
    public boolean d;
    public boolean e;
    public Event g;

    public static synchronized kn_2 a() {
        if (instance == null) {
            instance = new kn_2();
        }
        return instance;
    }

    /** The SDK version string. */
    public String b() {
        return "20.4.0";
    }

    /** getInitializationStatus */
    public Event c() {
        return g;
    }

    /** Creates the SDK client for the application. */
    public void d(Context context) {
        if (c == null) {
            c = new Client();
        }
    }

    /**
     * The SDK client: takes the start-up callback and the adapter factory, then starts. Its calls
     * are remote calls in the real SDK, hence RemoteException.
     */
    public static class Client {
        public jn_2 callback;
        public ix adapterFactory;

        public void h4(jn_2 callback) throws RemoteException {
            this.callback = callback;
        }

        public void d3(ix adapterFactory) throws RemoteException {
            this.adapterFactory = adapterFactory;
        }

        /** initialize: ends on the main thread, after the caller has released the start-up lock. */
        public void a() throws RemoteException {
            final jn_2 done = callback;
            if (done != null) {
                q40.b.post(new Runnable() {
                    @Override
                    public void run() {
                        done.a();
                    }
                });
            }
        }

        /** Opens the SDK for an application id; there is nothing to open here. */
        public void W0(String applicationId, nd.b_2<?> wrapper) throws RemoteException {
        }
    }
}
