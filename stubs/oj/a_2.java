/*
 * Stand-in for RxBinding's InitialValueObservable of a text field's text under its obfuscated
 * name. a_3 is the stream without the initial value (skipInitialValue); its a(time, unit)
 * debounces it, and b(consumer) subscribes, delivering each settled text on the main thread until
 * the returned subscription is disposed.
 */
package oj;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rn.b_2;

public class a_2 {

    /** RxJava's Consumer: takes each value. */
    public interface Consumer {
        void accept(Object value) throws Exception;
    }

    public final TextView view;

    public a_2(TextView view) {
        this.view = view;
    }

    /** The text changes after subscription, without the text the field holds at that moment. */
    public class a_3 {

        public Debounced a(long time, TimeUnit unit) {
            return new Debounced(unit.toMillis(time));
        }
    }

    /** The text changes, each delivered once no newer change came for the given time. */
    public class Debounced {
        public final long delayMs;

        public Debounced(long delayMs) {
            this.delayMs = delayMs;
        }

        public b_2 b(Consumer consumer) {
            Handler handler = new Handler(Looper.getMainLooper());
            TextWatcher watcher = new TextWatcher() {
                CharSequence latest;
                final Runnable deliver = () -> {
                    try {
                        consumer.accept(latest);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                };

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    latest = s.toString();
                    handler.removeCallbacks(deliver);
                    handler.postDelayed(deliver, delayMs);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            return () -> {
                view.removeTextChangedListener(watcher);
                handler.removeCallbacksAndMessages(null);
            };
        }
    }
}
