/*
 * Stand-in for an ad SDK's event hub (ad SDK, not served): its two triggers and the dispatcher that
 * events are posted to.
 */
package adsinternal;

public interface AdEventHub {
    Trigger getPrimaryTrigger();

    Trigger getSecondaryTrigger();

    EventDispatcher getDispatcher();

    interface Trigger {
        void fire();
    }

    interface EventDispatcher {
        void post(Object payload);
    }
}
