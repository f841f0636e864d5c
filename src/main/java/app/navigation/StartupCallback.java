/*
 * Singleton event listener; onEvent returns without using the event.
 */
package app.navigation;

import events.Event;
import events.EventListener;

public final class StartupCallback implements EventListener {

	public static final StartupCallback INSTANCE = new StartupCallback();

	@Override
	public final void onEvent(Event newEvent) {
	}
}
