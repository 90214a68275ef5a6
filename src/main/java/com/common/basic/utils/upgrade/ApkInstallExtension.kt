/*
 * An RxDownload3 extension bound to one mission: init captures the mission and its context, and
 * action defers to ApkInstallOnSubscribe, which is created when the Maybe is subscribed. The
 * installer runs in a separate activity, so its answers travel back through the static
 * installResults subject as (installed, package name) pairs. observeInstallResult attaches
 * ApkStatusConsumer to that subject, for one extension at a time. apkFile and apkPackageName are
 * private, so other classes reach them through the companion's static accessors.
 */
package com.common.basic.utils.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import zlc.season.rxdownload3.core.RealMission
import zlc.season.rxdownload3.core.Status
import zlc.season.rxdownload3.extension.Extension
import zlc.season.rxdownload3.helper.UtilsKt
import java.io.File

/**
 * The install step after an APK's download: reads the package name from the file, marks the
 * mission InstallingStatus, opens the system installer through ApkInstallActivity, and turns the
 * installer's answer for that package into InstalledStatus (installed) or Succeed (not installed).
 */
class ApkInstallExtension : Extension {
    /**
     * Both are lateinit and are set in init; reading them earlier throws.
     */
    lateinit var mission: RealMission
    lateinit var context: Context

    private var apkFile: File? = null
    private var apkPackageName: String? = null

    override fun init(mission: RealMission) {
        this.mission = mission
        this.context = mission.context
    }

    override fun action(): Maybe<Any> = Maybe.create(ApkInstallOnSubscribe(this))

    /**
     * A marker type: UpdateDialog tells the install phases apart from the download phases by this
     * class and InstalledStatus.
     */
    class InstallingStatus(status: Status) : Status(status)

    class InstalledStatus(status: Status) : Status(status)

    class ApkFileMissingException : RuntimeException("The downloaded APK file is missing")

    /**
     * Opens the system installer for the APK at EXTRA_APK_PATH (through this app's FileProvider) and
     * reports whether it was installed, with the APK's package name, to installResults.
     */
    class ApkInstallActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // After a restore, the first instance has already started the installer, so it is not
            // started again; the result still arrives in onActivityResult.
            if (savedInstanceState != null) return
            // A missing extra becomes an empty path; the same lookup is repeated when the result
            // comes back.
            val file = File(intent.getStringExtra(EXTRA_APK_PATH) ?: "")
            // From Android N on, file Uris can't be passed to another app. The file therefore goes
            // through the FileProvider whose authority is this app's package plus .provider, and
            // the manifest must declare a provider under that authority.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "$packageName.provider", file)
            } else {
                Uri.fromFile(file)
            }
            @Suppress("DEPRECATION")
            val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(uri, APK_MIME_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_RETURN_RESULT, true)
            startActivityForResult(install, REQUEST_INSTALL)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_INSTALL) {
                val file = File(intent.getStringExtra(EXTRA_APK_PATH) ?: "")
                // The package name is read from the APK file again, so subscribers can match the
                // answer to their own package. Any result code other than RESULT_OK, a cancel
                // included, counts as not installed.
                installResults.onNext(Pair(resultCode == RESULT_OK, UtilsKt.getPackageName(this, file)))
                finish()
            }
        }

        companion object {
            const val EXTRA_APK_PATH = "apk_path"
            const val APK_MIME_TYPE = "application/vnd.android.package-archive"
            private const val REQUEST_INSTALL = 1

            /** (installed, package name) for each installer answer. */
            internal val installResults: PublishSubject<Pair<Boolean, String>> = PublishSubject.create()

            fun start(context: Context, apkPath: String) {
                context.startActivity(
                    Intent(context, ApkInstallActivity::class.java)
                        .putExtra(EXTRA_APK_PATH, apkPath)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    companion object {
        /** One follower of the installer's answers at a time, or each install retry answers once more. */
        private var installResultSubscription: Disposable? = null

        @JvmStatic
        fun setApkFile(extension: ApkInstallExtension, file: File?) {
            extension.apkFile = file
        }

        @JvmStatic
        fun getApkFile(extension: ApkInstallExtension): File? = extension.apkFile

        @JvmStatic
        fun setApkPackageName(extension: ApkInstallExtension, packageName: String?) {
            extension.apkPackageName = packageName
        }

        @JvmStatic
        fun getApkPackageName(extension: ApkInstallExtension): String? = extension.apkPackageName

        /** Follows the installer's answers for this extension's package (ApkStatusConsumer). */
        @JvmStatic
        fun observeInstallResult(extension: ApkInstallExtension) {
            // The previous subscription is disposed first, so the newest extension's consumer
            // replaces the old one; the subscription lives in the companion and outlasts any
            // single extension.
            installResultSubscription?.dispose()
            installResultSubscription = ApkInstallActivity.installResults.subscribe(ApkStatusConsumer(extension))
        }
    }
}
