/*
 * Reads everything it shows from UpdateInfoHolder.INSTANCE, at creation and again in
 * onBackPressed. A tap on the update button starts the download. Statuses reach onStatus on the
 * main thread, where they drive the progress bar and the state text, and the first Succeed runs
 * the install extension. installStarted separates a newly finished download from the Succeed that
 * comes back when the installer returns without installing. Every subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.common.basic.utils.upgrade

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.common.basic.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import zlc.season.rxdownload3.RxDownload
import zlc.season.rxdownload3.core.Failed
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.Status
import zlc.season.rxdownload3.core.Succeed
import java.io.File

/**
 * The update offer, as a dialog-styled activity reading UpdateInfoHolder: the version and its
 * content; "立即更新" downloads the APK (RxDownload3) and hands it to ApkInstallExtension; a forced
 * update has no "以后再说" and cannot be closed with back.
 */
class UpdateDialog : AppCompatActivity() {

    private val disposables = CompositeDisposable()
    private var installStarted = false
    private var statuses: Disposable? = null
    private lateinit var updateNow: Button
    private lateinit var progress: ProgressBar
    private lateinit var state: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_dialog)
        val holder = UpdateInfoHolder.INSTANCE
        // Outside taps never close it, even for an optional update; only the later button, or back
        // when the update is not forced, does.
        setFinishOnTouchOutside(false)
        updateNow = findViewById(R.id.update_now)!!
        progress = findViewById(R.id.update_download_progress)!!
        state = findViewById(R.id.update_state)!!
        findViewById<TextView>(R.id.update_version)!!.text = "发现新版本 ${holder.serverVersion}"
        findViewById<TextView>(R.id.update_content)!!.text = holder.versionDescription
        findViewById<View>(R.id.update_later)!!.apply {
            visibility = if (holder.forceUpdate) View.GONE else View.VISIBLE
            setOnClickListener { finish() }
        }
        updateNow.setOnClickListener { download(holder.downloadUrl) }
    }

    private fun download(url: String) {
        // An empty URL from the holder stops here with a toast and leaves the button enabled.
        if (url.isEmpty()) {
            Toast.makeText(this, "下载地址无效", Toast.LENGTH_SHORT).show()
            return
        }
        updateNow.isEnabled = false
        progress.visibility = View.VISIBLE
        // Falls back to internal storage when external storage is not available.
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir
        // The file name is the last path segment without its query, so .../app-2.apk?t=1 gives
        // app-2.apk, and a URL ending in / gives update.apk.
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" }
        // Reset so that the next Succeed is treated as a finished download that still needs
        // installing.
        installStarted = false
        // One status subscription per mission: a retry only starts the download again.
        if (statuses == null) {
            statuses = RxDownload.create(this, Mission(url, name, dir.path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onStatus(url, it) }
            disposables.add(statuses!!)
        }
        // Errors from the start call itself are ignored here; the screen reacts only to statuses.
        disposables.add(RxDownload.start(url).subscribe({}, {}))
    }

    private fun onStatus(url: String, status: Status) {
        // Set before the type switch, so every status, including the install ones, updates the
        // bar.
        progress.progress = status.percent()
        when (status) {
            is ApkInstallExtension.InstalledStatus -> finish()
            is ApkInstallExtension.InstallingStatus -> state.text = "正在安装"
            is Succeed -> {
                state.text = "下载完成"
                if (!installStarted) {
                    installStarted = true
                    // Runs ApkInstallExtension on this URL's mission; errors from that call are
                    // ignored here.
                    disposables.add(RxDownload.extension(url, ApkInstallExtension::class.java).subscribe({}, {}))
                } else {
                    // The installer came back without installing: let the user try again.
                    installStarted = false
                    updateNow.isEnabled = true
                }
            }
            is Failed -> {
                state.text = "下载失败，请重试"
                updateNow.isEnabled = true
            }
            else -> state.text = "正在下载 ${status.percent()}%"
        }
    }

    override fun onBackPressed() {
        // A forced update ignores back completely, so the screen stays until InstalledStatus
        // finishes it.
        if (!UpdateInfoHolder.INSTANCE.forceUpdate) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancels every subscription made by download and onStatus.
        disposables.dispose()
        super.onDestroy()
    }
}
