/*
 * A process-wide event bus over one RxJava subject: post pushes any object to the current
 * subscribers, and ofType gives a stream filtered to one class. With the default PublishSubject,
 * only events posted after subscribing arrive.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.jetbrains.annotations.NotNull;

/*
        全局事件总线，单例模式，基于 RxJava2 的 PublishSubject 实现。
        EventBus对外的核心方法有两个：post和ofType()，事件需要经过post方法进行发射。*/

public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();
    @NotNull
    private static Subject<Object> bus;

    @NotNull
    public final Subject<Object> getBus() {
        return bus;
    }

    public final boolean hasObservers() {
        return bus.hasObservers();
    }

    @NotNull
    public final Observable<Object> asObservable() {
        return bus;
    }

    /**
     * Replaces the shared subject; subscriptions made on the old one keep listening to it.
     */
    public final void setBus(@NotNull Subject<Object> bus) {
        EventBus.bus = bus;
    }

    public final void post(@NotNull Object any) {
        bus.onNext(any);
    }

    @NotNull
    public final <T> Observable<T> ofType(@NotNull Class<T> tClass) {
        // Passes instances of tClass and its subclasses, cast to T.
        return bus.ofType(tClass);
    }

    private EventBus() {

    }

    static {
        bus = PublishSubject.create();
        bus.toSerialized();


    }
}
