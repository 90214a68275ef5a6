/*
 * Presenters call the main screen through MainView, while View adds the activity's own method
 * names. View's default methods route MainView's callbacks to those names, so the activity needs
 * no code of its own for them.
 */
package com.pellavan.master.contract;

import app.ui.callback.ToastView;
import com.common.basic.ui.base.view.BaseView;
import com.pellavan.master.data.entity.UserInfo;
import org.jetbrains.annotations.NotNull;

/**
 * The main screen. UploadPresenter and its subscribers speak to MainView; MainActivity implements View,
 * whose defaults hand MainView's calls to the activity's own names.
 */
public interface MainContract {
    /**
     * The qualified name is needed because, inside MainContract, the plain name MainPresenter
     * would mean this nested interface itself.
     */
    interface MainPresenter extends com.pellavan.master.contract.MainPresenter {
        void setWorkStatus(int status);
    }

    interface MainView extends ToastView {
        void onUserInfoLoaded(@NotNull UserInfo userInfo);

        void onWorkStatusChanged(int status);

        /** Called when the avatar upload fails. */
        void onHeaderUploadFailed();
    }

    interface View extends MainView, BaseView {
        void uploadFail();

        /**
         * MainView has no callback that leads here, so any caller has to reach it through View
         * directly.
         */
        void changeHeaderSuccess();

        void setWorkStatusSuccess(int work);

        void showUser(@NotNull UserInfo userInfo);

        @Override
        default void onUserInfoLoaded(@NotNull UserInfo userInfo) {
            showUser(userInfo);
        }

        @Override
        default void onWorkStatusChanged(int status) {
            setWorkStatusSuccess(status);
        }

        @Override
        default void onHeaderUploadFailed() {
            uploadFail();
        }
    }
}
