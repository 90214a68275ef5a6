/*
 * Feedback contract a screen implements so callers can show toasts from resources, text or API
 * errors, and show or hide a loading indicator.
 */
package app.ui.callback;

import androidx.annotation.StringRes;

import app.data.network.ApiException;

import org.jetbrains.annotations.NotNull;

public interface ToastView {
    void showToastRes(@StringRes int resId);

    void showApiError(@NotNull ApiException exception);

    void showToastText(@NotNull String text);

    void showLoading();

    void hideLoading();
}
