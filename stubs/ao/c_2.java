/*
 * Stand-in for RxJava's NotificationLite under its obfuscated name: queued signals as plain
 * objects (an item stands for itself, an error is wrapped, completion is one marker), and
 * acceptFull hands one to an observer, telling whether it ended the stream.
 */
package ao;

import qn.e_2;

public final class c_2 {
    private c_2() {
    }

    static final Object COMPLETE = new Object() {
        @Override
        public String toString() {
            return "NotificationLite.Complete";
        }
    };

    static final class ErrorNotification {
        final Throwable error;

        ErrorNotification(Throwable error) {
            this.error = error;
        }
    }

    public static Object next(Object value) {
        return value;
    }

    public static Object error(Throwable error) {
        return new ErrorNotification(error);
    }

    public static Object complete() {
        return COMPLETE;
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean acceptFull(Object signal, e_2<? super T> observer) {
        if (signal == COMPLETE) {
            observer.b();
            return true;
        }
        if (signal instanceof ErrorNotification) {
            observer.a(((ErrorNotification) signal).error);
            return true;
        }
        observer.e((T) signal);
        return false;
    }
}
