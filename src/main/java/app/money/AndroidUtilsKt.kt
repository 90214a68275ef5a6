/*
 * Top-level helpers that Java code reaches through the class AndroidUtilsKt. They cover Retrofit
 * response unwrapping and RxJava scheduling, JSON request bodies built with Gson, and small
 * Android tasks: the dialer, the clipboard, package info and file paths behind content Uris.
 */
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

/**
 * Serializes the map as a JSON object, so {name=a} becomes {"name":"a"}; a new Gson is made on
 * each call.
 */
fun Map<String, String>.toJsonBody(): RequestBody = RequestBody.create(JSON, Gson().toJson(this))

/**
 * Works like toJsonBody, but the values may be any type Gson can serialize, such as numbers or
 * nested maps.
 */
fun Map<String, Any>.toObjectJsonBody(): RequestBody = RequestBody.create(JSON, Gson().toJson(this))

/** Runs the request on the io scheduler and delivers it to the subscriber on the main thread. */
fun <T> Observable<T>.subscribeOnMain(subscriber: DisposableObserver<T>): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber)

/** The items joined with "," (the order detail's reasons); empty for none. */
fun joinWithComma(items: List<String>?): String = items?.joinToString(",") ?: ""

/**
 * Uses the system's display density, not an activity's configuration: at a density of 2.0, 8dp
 * gives 16.0 pixels.
 */
fun getDpToPixelsFloat(dp: Float): Float =
    dp * android.content.res.Resources.getSystem().displayMetrics.density

/** Opens the dialer with the number filled in. */
fun dialPhone(context: android.content.Context, phone: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone"))
    // Starting an activity from a context that is not an activity, such as the application, needs
    // this flag.
    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * getPackageInfo throws NameNotFoundException for a package it cannot find, and that is turned
 * into false.
 */
fun isAppInstalled(context: android.content.Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: android.content.pm.PackageManager.NameNotFoundException) {
    false
}

/**
 * Reads the int versionCode of this app's own package; the field is deprecated, hence the
 * suppression.
 */
@Suppress("DEPRECATION")
fun getVersionCode(context: android.content.Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0).versionCode

/**
 * The version name from this app's manifest; it is nullable because the platform field may be
 * unset.
 */
fun android.content.Context.getVersionName(): String? =
    packageManager.getPackageInfo(packageName, 0).versionName

fun android.content.Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    // The clip has no label, and the text replaces whatever the clipboard held before.
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text))
}

/** The file path behind a content or file Uri, or null when the provider gives none. */
fun android.content.Context.getFilePath(uri: android.net.Uri): String? {
    // A file Uri needs no lookup, because its path is the file path.
    if ("file" == uri.scheme) return uri.path
    // A content Uri is queried for the DATA column. A null cursor, an empty result or a null
    // column value all end in null, and use closes the cursor on every path, the early return
    // included.
    contentResolver.query(uri, arrayOf(android.provider.MediaStore.MediaColumns.DATA), null, null, null)?.use {
        if (it.moveToFirst()) return it.getString(0)
    }
    return null
}
