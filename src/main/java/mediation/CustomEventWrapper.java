/*
 * Holds three untyped references, adapter, listener and callback, whose meaning depends on which
 * constructor built the object. dispatch forwards an event's payload to the listener, which must
 * then be an EventTarget, and logs RemoteException. accept only casts its argument to
 * Response.
 */
package mediation;

import android.os.RemoteException;

import com.google.ads.mediation.customevent.CustomEventAdapter;

import core.ContextHolder;
import core.Dispatcher;
import core.EventAdapter;
import core.EventCallback;
import core.EventContext;
import core.EventSource;
import core.EventTarget;
import core.Lifecycle;
import core.LogEntry;
import core.Registry;
import core.Response;
import core.Router;

import logging.Log;

import observe.Observer;

import results.ResultCallback;

import tasks.Event;

public final class CustomEventWrapper implements EventDispatcher, Observer, Lifecycle {
     public CustomEventWrapper(final CustomEventAdapter adapter, final CustomEventAdapter listener,
                               final ResultCallback callback) {
        this.adapter = adapter;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Wraps the context in a new ContextHolder and builds a Dispatcher from that holder and the
     * source's config, so with this constructor the callback is always tied to the adapter.
     */
    public CustomEventWrapper(final EventSource source, final EventContext context) {
        this.listener = source;
        this.adapter = new ContextHolder(context);
        this.callback = new Dispatcher((ContextHolder) adapter, source.config);
    }

    /**
     * Stores the registry as callback and the router as adapter, not in the order the parameters
     * are declared.
     */
    public CustomEventWrapper(final Registry registry, final EventTarget target, final Router router) {
        this.callback = registry;
        this.listener = target;
        this.adapter = router;
    }

    public CustomEventWrapper(final EventAdapter listener, final EventCallback adapter, final EventCallback callback) {
        this.listener = listener;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void dispatch(final Event event) {
        // A listener that is not an EventTarget fails here with ClassCastException, which is not
        // caught.
        try {
            ((EventTarget) listener).send(event.getPayload());
        } catch (RemoteException e) {
            LogEntry logger = Log.DEFAULT;
            android.util.Log.w("CustomEventWrapper", "Could not dispatch event to listener", e);
        }
    }

    @Override
    public void accept(final Object result) {
        Response response = (Response) result;
    }

    public final Object adapter;
    public final Object listener;
    public final Object callback;
}
