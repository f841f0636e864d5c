/*
 * Serves unrelated roles through two untyped fields whose meaning is fixed by the constructor.
 * With a stream extractor it parses table sections and registers a reader per new id. With a
 * handler it posts event payloads, and with an ad view controller and view group it forwards JSON,
 * touch and click calls. The int constructor yields either an in-memory data output or a
 * weak-keyed map from throwables to lists. Methods must only be called on instances built for
 * their role.
 */
package app.media;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import dispatch.DispatchRunnable;

import internal.AdViewController;
import internal.BitReader;
import internal.ByteParser;
import internal.EventInfo;
import internal.EventListener;
import internal.EventPayload;
import internal.EventSource;
import internal.EventTarget;
import internal.FixedList;
import internal.PidReader;
import internal.ReadOnlyList;
import internal.ResultCallback;
import internal.SectionConsumer;
import internal.SectionReader;
import internal.StreamExtractor;
import internal.TimeAdjuster;
import internal.TrackIdSource;
import internal.TrackOutputSink;
import internal.ViewInteraction;
import internal.ViewKeys;
import internal.WeakThrowableKey;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ViewTracker implements ViewInteraction, ResultCallback, SectionConsumer {
    public final Object buffer;
    public final Object sink;

    public ViewTracker(StreamExtractor extractor) {
        this.sink = extractor;
        // One 4-byte reader reused for every entry, refilled by readInto before each is decoded.
        this.buffer = new BitReader(new byte[4], 4);
    }

  @Override
  public final void onSectionStart(TimeAdjuster timeAdjuster, TrackOutputSink output, TrackIdSource idSource) {
    }

  // Reads the 4-byte entries of a section and registers a reader for every new non-zero id.
  @Override
  public final void parseSection(ByteParser data) {
        // The && makes the second byte read only when the first is 0; a section failing either
        // test registers nothing.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 128) != 0) {
            data.skipBytes(6);
            // Every remaining 4 bytes form one entry and a remainder under 4 is ignored; for
            // example 14 bytes left give 3 entries.
            int entryCount = data.bytesLeft() / 4;
            for (int i = 0; i < entryCount; i++) {
                data.readInto((BitReader) this.buffer, 4);
                int n = ((BitReader) this.buffer).readBits(16);
                ((BitReader) this.buffer).skipBits(3);
                // An entry whose 16-bit number is 0 registers nothing.
                if (n == 0) {
                    ((BitReader) this.buffer).skipBits(13);
                } else {
                    int n2 = ((BitReader) this.buffer).readBits(13);
                    // An id that already has a reader keeps it, so repeated ids neither replace
                    // readers nor raise pendingCount twice.
                    if (((StreamExtractor) this.sink).readers.get(n2) == null) {
                        StreamExtractor extractor = (StreamExtractor) this.sink;
                        extractor.readers.put(n2, new SectionReader(new PidReader(extractor, n2)));
                        extractor.pendingCount++;
                    }
                }
            }
            ((StreamExtractor) this.sink).readers.remove(0);
        }
    }

    public ViewTracker(Handler handler, EventListener listener) {
        Objects.requireNonNull(handler);
        this.buffer = handler;
        this.sink = listener;
  }

  /**
   * The payload is dispatched later on the handler's thread through a DispatchRunnable in mode 1.
   */
  public final void postTask(EventPayload payload) {
        ((Handler) this.buffer).post(new DispatchRunnable(this, payload, 1, null));
  }

    public ViewTracker(Object obj, Object obj2) {
        this.buffer = obj;
        this.sink = obj2;
    }

  @Override
  public final JSONObject toJsonConfig() {
    return ((AdViewController) this.buffer).configJson();
  }

  @Override
  public final JSONObject toJsonState() {
    return ((AdViewController) this.buffer).stateJson();
  }

  @Override
  public final void onError(Throwable th) {
  }

  /**
   * The controller receives the event with a null view.
   */
  public final void onTouchEvent(MotionEvent motionEvent) {
    ((AdViewController) this.buffer).onTouch((View) null, motionEvent);
  }

  // Clicks once as soon as any of the known view keys is present.
  @Override
  public final void trackImpression() {
        ReadOnlyList<String> keys = ViewKeys.CLICKABLE;
        int i = 0;
        Map<String, WeakReference<View>> views = ((AdViewController) this.buffer).getViews();
        if (views != null) {
            // Keys are tried in order and the first present one triggers onClick and ends the
            // call, so at most one click happens; a null view map means none.
            int size = ((FixedList) keys).count;
            while (i < size) {
                int i2 = i + 1;
                if (views.get((String) ((FixedList) keys).get(i)) != null) {
                    ((AdViewController) this.buffer).onClick((ViewGroup) this.sink);
                    return;
                }
                i = i2;
            }
        }
  }

    // Mode 4 keeps a weak-keyed map of throwables; every other mode buffers output in memory.
    public ViewTracker(int i) {
        if (i != 4) {
            // 512 is only the starting capacity; the stream grows as data is written through the
            // DataOutputStream in sink.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
            this.buffer = stream;
            this.sink = new DataOutputStream(stream);
            return;
        }
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(16, 0.75f, 10);
        this.buffer = concurrentHashMap;
        this.sink = new ReferenceQueue();
    }

    // Drops entries whose throwables were collected, then returns the list for the given one,
    // creating it when asked to.
    public final List listFor(Throwable th, boolean create) {
        while (true) {
            Reference poll = ((ReferenceQueue) this.sink).poll();
            if (poll == null) {
                break;
          } else {
                ((ConcurrentHashMap) this.buffer).remove(poll);
            }
        }
        // The lookup key gets no queue, so it is never enqueued; finding the stored entry relies
        // on WeakThrowableKey equality matching the same throwable.
        List list = (List) ((ConcurrentHashMap) this.buffer).get(new WeakThrowableKey(th, (ReferenceQueue) null));
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector vector = new Vector(2);
        // putIfAbsent settles a race: if another thread stored a list first, that list is returned
        // and the new Vector is dropped.
        List list2 =
            (List) ((ConcurrentHashMap) this.buffer).putIfAbsent(new WeakThrowableKey(th, (ReferenceQueue) this.sink), vector);
        return list2 == null ? vector : list2;
    }

  @Override
  public final void onEvent(Object obj) {
    ((EventTarget) obj).handle((EventSource) this.buffer, (EventInfo) this.sink);
  }
}
