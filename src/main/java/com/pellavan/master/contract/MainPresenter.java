/*
 * Types the presenter to MainContract.View, so it can use the methods under the activity's own
 * names. MainContract.MainPresenter extends it with setWorkStatus.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import org.jetbrains.annotations.NotNull;

/**
 * The main screen's presenter as MainActivity calls it (DI gives it UploadPresenter).
 */
public interface MainPresenter extends BasePresenter<MainContract.View> {
    void getUserInfo();

    /** status "0" = taking orders, "1" = off; userId is the cached user's id. */
    void onChangeWorkStatus(@NotNull String status, @NotNull String userId);

    /**
     * Takes a local file path and may not be given null.
     */
    void uploadHeader(@NotNull String path);
}
