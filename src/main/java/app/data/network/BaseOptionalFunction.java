/*
 * Maps a Retrofit Response to an Observable: status 200 or 204 emits the body wrapped in
 * BaseOptional, and any other status emits an ApiException carrying the HTTP code. The error text
 * comes from the error body parsed by Gson as ErrorMessage, and falls back to the HTTP status
 * message when parsing fails.
 */
package app.data.network;

import com.common.basic.data.protocol.BaseOptional;
import com.common.basic.data.protocol.ErrorMessage;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class BaseOptionalFunction<T> implements Function<Response<T>, Observable<BaseOptional<T>>> {

    @Override
    @NotNull
    public Observable<BaseOptional<T>> apply(@NotNull Response<T> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Observable result;
        // 204 counts as success, so an empty reply reaches the subscriber as a BaseOptional rather
        // than as an error.
        if (t.code() != 200 && t.code() != 204) {
            try {
                Gson gson = new Gson();
                ResponseBody errorBody = t.errorBody();
                // With no error body Gson gets null and returns null, so message.getError() throws
                // and the catch below takes over; malformed JSON or a failed read of the body
                // lands there too.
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
            T body = t.body();
            result = Observable.just(new BaseOptional(body));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(BaseOptional(t.body()))");
        }
        return result;
    }

}
