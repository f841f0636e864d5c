/*
 * Stand-in for the view-binding library's initial-value text-change observable under a renamed
 * name. SkipInitial leaves out the text the field holds at subscription time; debounce delivers a
 * value only once the field has been quiet for the given time. Values arrive on the main thread,
 * and dispose stops watching the field.
 */
package observables;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import callbacks.ProgressListener;

import reactive.Disposable;

/**
 * Each settled value is posted through a main-looper Handler and passed as a String copy of the
 * text. The library's debounce, given no scheduler, instead emits on its computation thread, and
 * its text-change stream emits the field's CharSequence itself.
 */
public class TextChangeObservable {
    public final TextView view;

    public TextChangeObservable(TextView view) {
        this.view = view;
    }

    public class SkipInitial {
        public Debounced debounce(long time, TimeUnit unit) {
            return new Debounced(unit.toMillis(time));
        }
    }

    public class Debounced {
        public final long delayMillis;

        public Debounced(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        public Disposable subscribe(ProgressListener consumer) {
            Subscription subscription = new Subscription(consumer, delayMillis);
            view.addTextChangedListener(subscription);
            return subscription;
        }
    }

    final class Subscription implements TextWatcher, Disposable {
        final Handler handler = new Handler(Looper.getMainLooper());
        final ProgressListener consumer;
        final long delayMillis;
        Runnable pending;
        boolean disposed;

        Subscription(ProgressListener consumer, long delayMillis) {
            this.consumer = consumer;
            this.delayMillis = delayMillis;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (disposed) {
                return;
            }
            if (pending != null) {
                handler.removeCallbacks(pending);
            }
            final String text = s.toString();
            pending = new Runnable() {
                @Override
                public void run() {
                    pending = null;
                    if (!disposed) {
                        consumer.accept(text);
                    }
                }
            };
            handler.postDelayed(pending, delayMillis);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void dispose() {
            disposed = true;
            view.removeTextChangedListener(this);
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }
}
