/*
 * Base presenter for paged lists: loadData() builds page and size parameters, passes them to the
 * subclass's requestData and registers the subscription, and ListSubscriber advances page after
 * each result. A load-more request continues from the stored page; any other load starts from page
 * 1.
 */
package app.mvp.presenter;

import app.money.AndroidUtilsKt;
import app.ui.callback.PagedView;
import com.common.basic.common.Global;

import com.common.basic.data.protocol.BaseListInfo;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public abstract class ListPresenterImpl<I, T extends BaseListInfo<I>, V extends PagedView<I>>
        extends BasePresenterImpl<V> implements BaseListPresenter<I, V> {
    private int page = 1;
    private int lastPage = 1;

    @NotNull
    private String pageSize = "20";

    @NotNull
    public abstract Observable<T> requestData(@NotNull HashMap<String, String> map);

    @Override
    public void loadData() {
        PagedView view = this.getView();
        if (view != null && view.getLoadType() == Global.LoadType.loadMore) {
            // Load more keeps page, which ListSubscriber moved on to the next page after the last result.
        } else {
            this.page = 1;
        }

        HashMap<String, String> options = new HashMap<>();
        // Both values are sent as strings; for example, page 3 and size 20 give {page=3, size=20}.
        options.put("page", String.valueOf(this.page));
        options.put("size", this.pageSize);

        // The returned Disposable joins the composite, so detachView cancels a request that is
        // still in flight.
        this.addDisposable(AndroidUtilsKt.subscribeOnMain(this.requestData(options), new ListSubscriber(this, this.getView())));
    }

    public final void setPageSize(@NotNull String pageSize) {
        Intrinsics.checkParameterIsNotNull(pageSize, "<set-?>");
        this.pageSize = pageSize;
    }

    @NotNull
    public final String getPageSize() {
        return this.pageSize;
    }

    /**
     * These static accessors let ListSubscriber read and move the private page counter.
     */
    public static final int getPage(ListPresenterImpl presenter) {
        return presenter.page;
    }

    public static final void setPage(ListPresenterImpl presenter, int page) {
        presenter.page = page;
    }
}
