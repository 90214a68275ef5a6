/*
 * Screen contract for receiving pages of items, with toast and loading feedback.
 */
package app.ui.callback;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface PagedView<T> extends ToastView {
    void loadData(@Nullable List<? extends T> data, boolean isLastPage);

    int getLoadType();
}
