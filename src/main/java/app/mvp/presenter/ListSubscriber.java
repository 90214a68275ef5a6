/*
 * Handles ListPresenterImpl requests: each emitted BaseListInfo hides loading, moves the
 * presenter's page forward when more pages remain, and hands the items and a last-page flag to the
 * presenter's current view.
 */
package app.mvp.presenter;

import app.data.network.RequestSubscriber;
import app.ui.callback.PagedView;
import app.ui.callback.ToastView;

import com.common.basic.data.protocol.BaseListInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ListSubscriber extends RequestSubscriber {
    final ListPresenterImpl presenter;

    /**
     * Overridden empty, so completion touches no view; loading is hidden in onListLoaded instead.
     */
    @Override
    public void onComplete() {
    }

    public void onListLoaded(@NotNull BaseListInfo result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        PagedView view = (PagedView)this.presenter.getView();
        if (view != null) {
            view.hideLoading();
        }

        boolean isLastPage;
        // Example: page 1 with pageCount 3 moves to page 2 and is not last; page 3 with pageCount
        // 3 stays at 3 and marks the last page.
        if (ListPresenterImpl.getPage(this.presenter) < result.getPageCount()) {
            ListPresenterImpl.setPage(this.presenter, ListPresenterImpl.getPage(this.presenter) + 1);
            isLastPage = false;
        } else {
            isLastPage = true;
        }

        PagedView pagedView = (PagedView)this.presenter.getView();
        if (pagedView != null) {
            pagedView.loadData(result.getItems(), isLastPage);
        }
    }

    @Override
    public  void onNext(Object t) {
        this.onListLoaded((BaseListInfo)t);
    }

    ListSubscriber(ListPresenterImpl presenter, ToastView view) {
        // Mask 2 selects the default loadType of 0.
        super(view, 0, 2, null);
        this.presenter = presenter;
    }
}
