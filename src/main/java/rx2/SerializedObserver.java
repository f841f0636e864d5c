/*
 * Wraps an observer so that its next, error and complete calls (e, a, b) reach the downstream one
 * at a time, even when callers race on several threads. A caller that finds another thread
 * emitting adds its signal to queue and returns. The emitting thread drains the queue in emitLoop
 * until none is left. Once done is set, later next and complete calls are dropped.
 */
package rx2;

import ao.c_2;

import qn.e_2;

import rn.b_2;

public final class SerializedObserver<T> implements e_2<T>, b_2 {
	public final e_2<? super T> downstream;

    public b_2 upstream;

	public boolean emitting;
    public ao.a_2<Object> queue;
	/**
	 * Volatile so that the unlocked checks at the top of e, a and b see it. Each check is repeated
	 * under the lock.
	 */
	public volatile boolean done;

	public SerializedObserver(e_2<? super T> actual) {
		this.downstream = actual;
	}

    @Override
    public void c(b_2 upstream) {
        if (un.a_2.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.c(this);
        }
    }

    @Override
	public void e(T t) {
		if (done) {
			return;
		}
        // A null item disposes upstream and is turned into an error.
        if (t == null) {
            upstream.dispose();
            a(ao.b_2.a("onNext called with a null value."));
            return;
        }
		synchronized (this) {
			if (done) {
				return;
			}
			if (emitting) {
				ao.a_2<Object> q = queue;
				if (q == null) {
					q = new ao.a_2<Object>(4);
					queue = q;
				}
				q.a(c_2.next(t));
				return;
			}
			emitting = true;
		}

		downstream.e(t);

		emitLoop();
	}

    @Override
	public void a(Throwable t) {
		if (done) {
			co.a_2.a(t);
			return;
		}
		boolean reportError;
		synchronized (this) {
			if (done) {
				reportError = true;
			} else {
				done = true;
				if (emitting) {
                    queue = (queue == null) ? new ao.a_2<>(4) : queue;
					// the error overwrites the first slot, so it is delivered ahead of anything still queued
					queue.a[0] = c_2.error(t);
					return;
				}
				reportError = false;
				emitting = true;
			}
		}
		if (reportError) {
			co.a_2.a(t);
			return;
		}

		downstream.a(t);
	}

    @Override
	public void b() {
		if (done) {
			return;
		}
		synchronized (this) {
			if (done) {
				return;
			}
			if (emitting) {
                queue = (queue == null) ? new ao.a_2<>(4) : queue;
				queue.a(c_2.complete());
				return;
			}
			// Set before the lock is released, so signals that arrive afterward are dropped.
			done = true;
			emitting = true;
		}

		downstream.b();
	}

    @Override
    public void dispose() {
        done = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    /**
     * The queue is taken and cleared under the lock but delivered outside it. emitting is cleared
     * only while the lock is held and the queue is empty, so no queued signal is left without a
     * thread to deliver it.
     */
    void emitLoop() {
		for (;;) {
			ao.a_2<Object> q;
			synchronized (this) {
				q = queue;
				if (q == null) {
					emitting = false;
					return;
				}
				queue = null;
			}

			// chunks hold four items each; the fifth slot links to the next chunk
			for (Object[] chunk = q.a; chunk != null; chunk = (Object[]) chunk[4]) {
				for (int index = 0; index < 4; index++) {
					Object item = chunk[index];
					// A null slot marks the unfilled end of the last chunk.
					if (item == null) {
						break;
					}
					// When acceptFull returns true, draining stops and emitting stays set.
					if (c_2.acceptFull(item, downstream)) {
						return;
					}
				}
			}
		}
	}
}
