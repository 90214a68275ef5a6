/*
 * Presenter contract bound to a ToastView, used to attach and detach a view and to register
 * disposables. The nested defaults helper only null-checks the disposable and keeps no state.
 */
package app.mvp.presenter;

import app.ui.callback.ToastView;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface BasePresenter<T extends ToastView> {
    void detachView();

    void attachView(@NotNull T view);

    void addDisposable(@NotNull Disposable d);

    final class BasePresenterDefaults {
        public static  <T extends ToastView> void addDisposable(@NotNull BasePresenter<? super T> presenter, @NotNull Disposable d) {
            Intrinsics.checkParameterIsNotNull(d, "d");
        }
    }
}
