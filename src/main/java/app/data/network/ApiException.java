package app.data.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Throwable, so catch (Exception) misses it; super gets no message, so read
 * getErrorMessage(), not getMessage().
 */
public final class ApiException extends Throwable {

    private final int code;
    @NotNull
    private final String errorMessage;

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public ApiException(int code, @NotNull String error) {
        super();
        Intrinsics.checkParameterIsNotNull(error, "error");

        this.code = code;
        this.errorMessage = error;
    }
}
