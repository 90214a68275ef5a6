/*
 * Presenter contract for paged lists that adds loadData() to BasePresenter for views that are a
 * PagedView of item type I. The nested defaults class null-checks the disposable and then forwards
 * addDisposable to BasePresenter.BasePresenterDefaults.
 */
package app.mvp.presenter;

import app.ui.callback.PagedView;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface BaseListPresenter<I, V extends PagedView<I>> extends BasePresenter<V> {

    void loadData();

    public final class BaseListPresenterDefaults {

        public static  <I, V extends PagedView<I>> void addDisposable(@NotNull BaseListPresenter<I,V> presenter,
                                                                      @NotNull Disposable d) {
            Intrinsics.checkParameterIsNotNull(d, "d");
            BasePresenter.BasePresenterDefaults.addDisposable(presenter, d);
        }
    }
}
