/*
 * Base RxJava observer for requests that drives an optional ToastView. onStart shows a loading
 * indicator and onComplete hides it unless loadType equals Global.LoadType.loadNone. Values go to
 * the onSuccess hook, and onError hides loading and routes the failure to the view. The view may
 * be null, and then every view call is skipped.
 */
package app.data.network;

import app.ui.callback.ToastView;
import com.common.basic.common.Global;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.EOFException;

public class RequestSubscriber<T> extends DisposableObserver<T> {
    private final ToastView view;
    private final int loadType;

    public RequestSubscriber(@Nullable ToastView view, int loadType) {
        this.view = view;
        this.loadType = loadType;
    }

    // Kotlin default-argument constructor: bit 2 of the mask selects loadType = 0
    public RequestSubscriber(ToastView view, int loadType, int mask, DefaultConstructorMarker marker) {
        this(view, (mask & 2) != 0 ? 0 : loadType);
    }

    @Override
    public void onComplete() {
        if (loadType != Global.LoadType.loadNone) {
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (loadType != Global.LoadType.loadNone) {
            if (view != null) {
                view.showLoading();
            }
        }
    }

    public final int getLoadType() {
        return this.loadType;
    }

    @Override
    public void onNext(T t) { onSuccess(t); }

    /**
     * Empty by default; subclasses override it to handle each emitted value, since onNext only
     * forwards here.
     */
    public void onSuccess(T t) {}

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Unlike onComplete, this hides loading on any error whatever loadType is.
        if (view != null) {
            view.hideLoading();
        }

        // ApiException is tested first, so the view gets its code; an EOFException goes to Log.e
        // and never reaches the view.
        if (e instanceof ApiException) {
            if (view != null) {
                view.showApiError((ApiException)e);
            }
        } else if (e instanceof EOFException) {
            Log.e("RequestSubscriber", "服务器返回空数据");
        } else if (view != null) {
            String message = e.getMessage();
            if (message == null) {
                message = "发生其他错误了";
            }
            view.showToastText(message);
        }

    }
}
