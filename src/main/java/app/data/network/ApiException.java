package app.data.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Throwable, so catch (Exception) misses it; super gets the error text, so
 * getMessage() and getErrorMessage() read the same.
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
        super(error);
        Intrinsics.checkParameterIsNotNull(error, "error");

        this.code = code;
        this.errorMessage = error;
    }
}
