/*
 * Process-wide controller created lazily: on its first call, getInstance builds it with a new
 * SessionFactory and SessionHelper, and every later call returns that same object.
 */
package app.tracking;

import factories.SessionFactory;

import observers.StateListener;
import observers.StateObserver;

import support.SessionHelper;

/**
 * ForegroundMonitor.Callback declares no methods, so implementing it only lets this object fill
 * the monitor's listener field.
 */
public class AppSessionController implements StateListener, ForegroundMonitor.Callback {

    public StateObserver observer;
    public ActivityRegistry activityRegistry;
    public final SessionFactory factory;
    public final SessionHelper helper;
    public float scale = 0f;

    public static AppSessionController INSTANCE;

    public AppSessionController(SessionFactory factory, SessionHelper helper) {
        this.factory = factory;
        this.helper = helper;
    }

    public static AppSessionController getInstance() {

        if (INSTANCE == null) {
                SessionHelper helper = new SessionHelper();
                INSTANCE = new AppSessionController(new SessionFactory(), helper);
        }

        return INSTANCE;
    }

}
