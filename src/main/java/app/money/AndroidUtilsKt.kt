@file:JvmName("AndroidUtilsKt")

package app.money

import app.data.network.BaseOptionalFunction
import app.data.network.ResponseFunction
import com.common.basic.data.protocol.BaseOptional
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

private val JSON = MediaType.parse("application/json; charset=utf-8")

/** The body of a 200 response, or an ApiException built from the error body. */
fun <T> Observable<Response<T>>.unwrapResult(): Observable<T> = flatMap(ResponseFunction<T>())

/** As unwrapResult, for calls whose body may be empty (204). */
fun <T> Observable<Response<T>>.mapOptional(): Observable<BaseOptional<T>> = flatMap(BaseOptionalFunction<T>())

fun Map<String, String>.toJsonBody(): RequestBody = RequestBody.create(JSON, Gson().toJson(this))

fun Map<String, Any>.toObjectJsonBody(): RequestBody = RequestBody.create(JSON, Gson().toJson(this))

/** Runs the request on the io scheduler and delivers it to the subscriber on the main thread. */
fun <T> Observable<T>.subscribeOnMain(subscriber: DisposableObserver<T>): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber)
