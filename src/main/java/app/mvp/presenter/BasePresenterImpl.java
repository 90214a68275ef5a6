/*
 * Base presenter that keeps an optional view and a CompositeDisposable of running requests.
 * attachView sets the view, and detachView both drops the view and cancels everything added
 * through addDisposable.
 */
package app.mvp.presenter;

import app.ui.callback.ToastView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BasePresenterImpl<V extends ToastView> implements BasePresenter<V> {

    @Nullable
    private V view;
    @NotNull
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void addDisposable( @NotNull Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        this.compositeDisposable.add(d);
    }

    protected final void setView( @Nullable V view) {
        this.view = view;
    }

    @NotNull
    protected final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Nullable
    protected final V getView() {
        return this.view;
    }

    @Override
    public void attachView(@NotNull V view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // clear() disposes the held items but leaves the container usable, so a presenter that is
        // attached again can keep adding disposables.
        this. compositeDisposable.clear();
    }


}
