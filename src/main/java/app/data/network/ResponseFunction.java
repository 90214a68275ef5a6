/*
 * Applies the same mapping as BaseOptionalFunction but emits the body itself. Only status 200
 * succeeds, and every other code, 204 included, becomes an ApiException with the parsed error text
 * or the status message.
 */
package app.data.network;

import com.common.basic.data.protocol.ErrorMessage;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class ResponseFunction<T> implements Function<Response<T>, Observable<T>> {

    @Override
    @NotNull
    public Observable<T> apply(@NotNull Response<T> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Observable<T> result;
        if (t.code() != 200) {
            try {
                Gson gson = new Gson();
                ResponseBody errorBody = t.errorBody();
                // A null or unparseable error body ends in the catch below, through a null
                // ErrorMessage or a parse exception, and yields the HTTP status message instead.
                ErrorMessage message = gson.fromJson(errorBody != null ? errorBody.string() : null, ErrorMessage.class);
                int code = t.code();
                String error = message.getError();
                if (error == null) {
                    error = "";
                }

                result = Observable.error(new ApiException(code, error));
                Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error(BaseExc…de(), error.error ?: \"\"))");
            } catch (Exception e) {
                int code = t.code();
                String statusMessage = t.message();
                Intrinsics.checkExpressionValueIsNotNull(statusMessage, "t.message()");
                result = Observable.error(new ApiException(code, statusMessage));
                Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error(BaseExc…n(t.code(), t.message()))");
            }
        } else {
            // RxJava 2's just rejects null, so a 200 whose body is null throws
            // NullPointerException from this line instead of emitting an error.
            result = Observable.just(t.body());
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(t.body())");
        }

        return result;
    }

}
