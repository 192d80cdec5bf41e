/*
 * Delivers events to subscribers by class match: register stores a type and subscriber pair,
 * unregister drops that subscriber's pairs, and post copies the list under the lock, then calls
 * each matching subscriber on the posting thread.
 */
package zcool.fy.utils.listplay;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app bus for list playback events. post() hands the event, on the posting thread, to
 * every subscriber registered for its class (or a superclass of it).
 */
public class RxBus {

    public interface Subscriber<T> {
        void onEvent(T event);
    }

    private static class Entry {
        final Class<?> type;
        final Subscriber<?> subscriber;

        Entry(Class<?> type, Subscriber<?> subscriber) {
            this.type = type;
            this.subscriber = subscriber;
        }
    }

    private static class RxBusHolder {
        /**
         * The holder class is only initialised on the first getDefault call, so the JVM creates
         * the single bus lazily and once.
         */
        static RxBus INSTANCE = new RxBus();
    }

    public static RxBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    private final List<Entry> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> type, Subscriber<T> subscriber) {
        entries.add(new Entry(type, subscriber));
    }

    public synchronized void unregister(Subscriber<?> subscriber) {
        // Walks backwards so that removing index i does not shift entries still to be checked;
        // each pair of that subscriber goes, compared by identity.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).subscriber == subscriber) {
                entries.remove(i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        List<Entry> targets;
        synchronized (this) {
            // Subscribers run outside the lock on this snapshot, so one may register or unregister
            // during post and the change applies from the next post.
            targets = new ArrayList<>(entries);
        }
        for (Entry entry : targets) {
            // isInstance also matches subclasses, and it is false for a null event, so null
            // reaches no subscriber.
            if (entry.type.isInstance(event)) {
                ((Subscriber<Object>) entry.subscriber).onEvent(event);
            }
        }
    }
}
