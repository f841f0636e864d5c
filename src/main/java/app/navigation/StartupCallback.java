/*
 * Singleton event listener; onEvent reads the application-wide service registry into a local and
 * returns without using the event.
 */
package app.navigation;

import com.smile.android.MainApplication;

import events.Event;
import events.EventListener;

import services.ServiceRegistry;

public final class StartupCallback implements EventListener {

	public static final StartupCallback INSTANCE = new StartupCallback();

	@Override
	public final void onEvent(Event newEvent) {

		ServiceRegistry registry = MainApplication.serviceRegistry;
	}
}
