/*
 * Process-wide event hub with two channels. Typed objects go through a serialized PublishSubject,
 * and the last sticky event of each exact class is replayed to new sticky subscribers. String
 * tokens map to lists of Actions that sendEvent runs synchronously, and each registration records
 * its owner so unregister can drop everything one object added.
 */
package com.zalrivel.lib.bus;

import com.zalrivel.lib.binding.command.Action;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One process-wide bus (RxJava 2). Events are delivered on the posting thread. A sticky event is
 * kept per class, delivered to current subscribers and again first to each later
 * observeStickyEvent subscriber until removed. Token registrations run their Action on
 * sendEvent(token).
 */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    /**
     * toSerialized lets several threads post without breaking the subject's one-at-a-time
     * delivery.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final Map<String, List<Registration>> registrations = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void postSticky(Object event) {
        // Keyed by the exact runtime class, so observeStickyEvent finds the event only under that
        // class and not under a supertype; a null event throws here.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes instances of subclasses of eventType.
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observeStickyEvent(Class<T> eventType) {
        Observable<T> observable = toObservable(eventType);
        Object event = stickyEvents.get(eventType);
        // startWith emits the stored event first on every subscription, then the live events.
        return event == null ? observable : observable.startWith(eventType.cast(event));
    }

    public void removeStickyEvent(Class<?> eventType) {
        stickyEvents.remove(eventType);
    }

    public void register(Object owner, String token, Action action) {
        List<Registration> list = registrations.get(token);
        if (list == null) {
            // putIfAbsent followed by a re-read keeps two threads from installing different lists
            // for the same token.
            registrations.putIfAbsent(token, new CopyOnWriteArrayList<Registration>());
            list = registrations.get(token);
        }
        list.add(new Registration(owner, action));
    }

    /**
     * Drops every token registration of owner.
     */
    public void unregister(Object owner) {
        for (List<Registration> list : registrations.values()) {
            for (Registration registration : list) {
                // Compares by identity, not equals; removing during the loop is allowed because a
                // CopyOnWriteArrayList iterates over a snapshot.
                if (registration.owner == owner) {
                    list.remove(registration);
                }
            }
        }
    }

    public void sendEvent(String token) {
        List<Registration> list = registrations.get(token);
        if (list != null) {
            for (Registration registration : list) {
                // Actions run on the caller's thread in registration order, and an action
                // registered twice runs twice.
                registration.action.call();
            }
        }
    }

    private static final class Registration {
        final Object owner;
        final Action action;

        Registration(Object owner, Action action) {
            this.owner = owner;
            this.action = action;
        }
    }
}
