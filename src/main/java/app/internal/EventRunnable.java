/*
 * Runs one of several jobs chosen by kind, with two untyped slots whose types depend on that kind.
 * Kind 5, built from an EventBus, also acts as a post handler: enqueue adds a pending post and
 * schedules this runnable on the bus executor. Each run then takes one post and invokes its
 * subscriber. The other kinds deliver a billing outcome or a playback event, send an app-launch
 * record to the measurement service, or complete a task after a messaging call.
 */
package app.internal;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smile.android.fragments.WalletFragment;

import completion.TaskCompletion;
import fcm.SenderIds;

import measurement.MeasurementService;
import measurement.ServiceConnector;

import java.util.Objects;

import adsinternal.EventRelay;
import adsinternal.PlaybackEvent;
import adsinternal.PlaybackListener;
import adsinternal.PostQueue;
import adsinternal.RuntimeInfo;

public class EventRunnable implements Runnable, events.PostHandler {
	public final int kind;

    public Object queue;

    public Object bus;

	public EventRunnable(events.EventBus eventBus) {
		this.kind = 5;
		this.bus = eventBus;
        // Each enqueue adds one post and schedules exactly one run, so every run finds a post
        // unless the queue is drained elsewhere.
        this.queue = new PostQueue(6);
    }

	@Override
	public void enqueue(events.SubscriberEntry subscription, Object obj) {
		events.QueuedPost post = events.QueuedPost.obtain(subscription, obj);
		((PostQueue)this.queue).add(post);
		((events.EventBus)this.bus).executorService.execute(this);
    }
	@Override
	public void run() {
		switch (this.kind) {
			case 0:
				BillingClientImpl client = (BillingClientImpl) this.queue;
				BillingOutcome outcome = (BillingOutcome) this.bus;
				((WalletFragment)((PurchasesReceiver)client.receiverManager.receiver).listener).t(FlowResultCode.of(outcome.responseCode, null), null);
				return;
			case 1:
				break;
			case 2:
				EventRelay relay = (EventRelay)this.queue;
				PlaybackEvent event = (PlaybackEvent) this.bus;
				PlaybackListener playbackListener = (PlaybackListener)relay.listener;
				int apiLevel = RuntimeInfo.apiLevel;
				playbackListener.onPlaybackEvent(event);
				break;
			case 3:
				ServiceConnector connector = (ServiceConnector) this.bus;
				MeasurementService service = connector.service;
				// Without a connected service the launch data is dropped and only logged.
				if (service == null) {
					connector.host.getLogger().errorLog.log("Discarding data. Failed to send app launch");
					return;
				}
				try {
					Objects.requireNonNull((zzp) this.queue, "null reference");
					// Order matters: the service is notified first, then the recorder commits,
					// then data is sent and onDataSent runs; a RemoteException stops the sequence
					// and is logged.
					service.notifyAppLaunch((zzp) this.queue);
					((ServiceConnector) this.bus).host.getRecorder().commit();
					((ServiceConnector) this.bus).sendData(service, null, (zzp) this.queue);
					((ServiceConnector) this.bus).onDataSent();
					return;
				} catch (RemoteException e) {
					((ServiceConnector) this.bus).host.getLogger().errorLog.logWithValue("Failed to send app launch to the service", e);
					return;
				}
			case 4:
				FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.queue;
				TaskCompletion taskCompletion = (TaskCompletion) this.bus;
				Objects.requireNonNull(firebaseMessaging);
				try {
					// Any exception fails the task; otherwise it succeeds with null.
					firebaseMessaging.b.a(SenderIds.defaultSenderId(firebaseMessaging.a), "FCM");
					taskCompletion.task.succeed(null);
					return;
				} catch (Exception e2) {
					taskCompletion.task.fail(e2);
					return;
				}
			default:
				events.QueuedPost pendingPost = ((PostQueue)this.queue).poll();
				// An empty queue means a run had no matching enqueue and throws
				// IllegalStateException.
				if (pendingPost == null) {
					throw new IllegalStateException("No pending post available");
				}
				((events.EventBus)this.bus).invokeSubscriber(pendingPost);
				return;
		}
    }
	public EventRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
		this.queue = obj;
		this.bus = obj2;
    }

	/**
	 * The slots are filled in reverse order, so obj goes to bus and obj2 to queue; the marker
	 * argument only selects this overload.
	 */
	public EventRunnable(Object obj, Object obj2, int i, android.support.v4.media.a_2 marker) {
		this.kind = i;
		this.bus = obj;
		this.queue = obj2;
	}
}
