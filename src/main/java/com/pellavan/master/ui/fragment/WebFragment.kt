/*
 * Shows a web page in a WebView inside an MVP fragment and connects the page to native features.
 * onViewCreated runs initWeb first, which reads the "web_url" argument and attaches settings,
 * clients and the "nativeCallback" bridge handler, then initView, which sets up the error view and
 * pull-to-refresh and loads mUrl. JSON messages from the page reach parseData and toggle native
 * state such as the header, the title, back-press and refresh. A file input on the page stores
 * uploadCallbackAboveL and checks the camera permission. A camera-or-gallery chooser started by
 * takePhoto returns through onActivityResult, which answers that callback once and then clears it.
 */
package com.pellavan.master.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.basic.ui.base.ui.activity.BaseActivity
import com.common.basic.ui.widget.CustomDialogFragment
import com.common.basic.ui.widget.ErrorView
import com.pellavan.master.utils.jsbridge.DefaultBridgeHandler as DefaultHandler
import com.pellavan.master.R
import com.pellavan.master.contract.WebContract
import com.pellavan.master.data.entity.UserInfo
import com.pellavan.master.di.component.DaggerActivityComponent
import com.pellavan.master.di.module.ServiceModule
import com.pellavan.master.contract.WebContract.WebPresenter
import com.pellavan.master.utils.jsbridge.MyWebViewDownloadListener
import com.pellavan.user.ui.base.BaseMvpFragment
import com.karumi.dexter.Dexter
import io.reactivex.disposables.Disposable
import app.money.copyToClipboard
import app.money.getFilePath
import app.money.getVersionName
import kotlinx.android.synthetic.main.custom_webview.*
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URLDecoder

class WebFragment : BaseMvpFragment<WebContract.View, WebPresenter>(), WebContract.View {


    /**
     * Static entry points that forward to private members, so objects outside this class can call
     * them while passing the fragment explicitly.
     */
    companion object {
        fun newInstance(): WebFragment = WebFragment()

        // The names the Java helpers (bridge handler, view client, dialog actions, permission
        // listener) call this fragment's members by.
        @JvmStatic
        fun parseData(fragment: WebFragment, data: String) = fragment.parseData(data)

        /**
         * Saves the image at url with the system DownloadManager (see downloadImage).
         */
        @JvmStatic
        fun startDownload(fragment: WebFragment, url: String) = fragment.downloadImage(url)

        @JvmStatic
        fun takePhotoFor(fragment: WebFragment) = fragment.takePhoto()

        /** Camera permission denied: the page's file input is answered with nothing, so it works again. */
        @JvmStatic
        fun showPermissionFor(fragment: WebFragment) {
            fragment.uploadCallbackAboveL?.onReceiveValue(null)
            fragment.uploadCallbackAboveL = null
            fragment.showPermissionDialog()
        }

        /** Whether the current load has had no error (loadSucceeded: set by onPageStarted, cleared by showErrorView). */
        @JvmStatic
        fun getFlagLoadSuccess(fragment: WebFragment) = fragment.loadSucceeded

        @JvmStatic
        fun setFlagLoadSuccess(fragment: WebFragment, success: Boolean) {
            fragment.loadSucceeded = success
        }
    }



    private var event: Disposable? = null

    /**
     * Filled from the "web_url" argument in initWeb. When it is null, initView loads a fixed
     * fallback address instead.
     */
    var mUrl: String? = null

    var mIsHideToolbar = false

    var mMyTitle: String? = null

    /**
     * Controls both whether error_console is shown and whether pull-to-refresh starts enabled.
     */
    var mIsShowErrorLoading = true

    var mSwipeRefreshAble = true

    var mFromBanner = false

    private val tag = "WebViewFragment"


    /**
     * Distinct from fileChooserResultCode.
     */
    private val resultRequestCode = 1

    /**
     * The UserInfo type is kept here under the name loginBase.
     */
    private var loginBase: UserInfo? = null

    private var loadSucceeded = true


    protected var isPageLoadFinished = false

    private var defaultUrlLoaded = false

    private var onLoginState = false

    private var rechargeSource = ""

    /**
     * Switched by the page's "backPressEnable" and "backPressUnable" actions.
     */
    var mCanBackPress = true

    var isMonitorBackPress = false

    fun isShowErrorLoading() = mIsShowErrorLoading

    fun setHideToolbar(hide: Boolean) {
        mIsHideToolbar = hide
    }

    /**
     * Finishes the host with RESULT_OK unless its local class name contains "MainActivity", so a
     * page asking to close never finishes the main screen.
     */
    private fun closeActivity() {
        val localClassName = activity?.localClassName
        if (localClassName != null && !localClassName.contains("MainActivity")) {
            activity?.setResult(RESULT_OK)
            activity?.finish()
        }
    }

    private fun initView() {
        if (!mIsHideToolbar) {
            setupToolbar()
        }

        // The error view starts in its progress state until the page reports otherwise.
        error_console.showProcess(true)

        error_console.visibility = if (mIsShowErrorLoading) View.VISIBLE else View.GONE

        // Both flags must be true. For example, mSwipeRefreshAble = true with mIsShowErrorLoading
        // = false leaves pull-to-refresh disabled.
        web_view_refresh.isEnabled = mSwipeRefreshAble && mIsShowErrorLoading

        web_view_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshPage()
            }
        })

        // A title is applied only when it is non-null and non-empty.
        mMyTitle?.let {
            if (it.isNotEmpty()) {
                setWebToolbarTitle(it)
            }
        }


        // The first load runs only while defaultUrlLoaded is false.
        if (!defaultUrlLoaded) {
            main_content.loadUrl(mUrl ?: "https://wwww.baidu.com")
        }
    }

    private fun initWeb() {
        // Must run before initView reads mUrl, which is why onViewCreated calls initWeb first.
        mUrl = arguments?.getString("web_url")

        initWebSetting()

        main_content.setDownloadListener(MyWebViewDownloadListener(activity))

        main_content.webChromeClient = MyWebChromeClient()

        main_content.webViewClient = WebFragmentViewClient(this, main_content)

        main_content.setDefaultHandler(DefaultHandler())

        // Messages the page sends under the name "nativeCallback" go to WebFragmentBridgeHandler.
        // Other names fall to DefaultHandler.
        main_content.registerHandler(
            "nativeCallback",
            WebFragmentBridgeHandler(this)
        )
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(main_content, true);
        }

        // Appends a suffix with the app's version name, so requests from this view carry the
        // version in their user agent.
        main_content.settings.userAgentString =
            main_content.settings.userAgentString + "; SampleShop/" + activity?.getVersionName()

        main_content.setOnLongClickListener(WebFragmentLongClickListener(this))

        main_content.settings.setSupportZoom(true)
        main_content.settings.setBuiltInZoomControls(true)
        main_content.settings.setDisplayZoomControls(false)
        main_content.settings.setUseWideViewPort(true)


        //设置布局
        main_content.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        // SINGLE_COLUMN set above stays only below KitKat. From KitKat on, it is replaced by
        // TEXT_AUTOSIZING.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            main_content.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        }

        main_content.settings.setLoadWithOverviewMode(true)
        main_content.settings.setJavaScriptEnabled(true)
        main_content.settings.setGeolocationEnabled(true) //获取地理位置


        //开启DOM storage API 功能
        main_content.settings.setDomStorageEnabled(true)

        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            main_content.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    override fun injectComponent() {
        DaggerActivityComponent.builder().activityComponent(mActivityComponent)
            .serviceModule(ServiceModule())
            .build().inject(this)
    }


    /**
     * A one-button dialog whose positive action is EmptyAction.INSTANCE. The cast requires the
     * fragment's context to be an AppCompatActivity.
     */
    private fun showPermissionDialog() {
        val dialogFragment = CustomDialogFragment.Builder()
            .header("权限设置")
            .message("需要您去设置里面打开此应用相机权限")
            .positiveButton("确定", null, EmptyAction.INSTANCE)
            .build()

        dialogFragment.show((context as AppCompatActivity).supportFragmentManager, "permission")
    }


    /**
     * Creates a "MyApp" folder in external storage and names the camera and crop files with the
     * current milliseconds. From Android N, imageUri is a FileProvider content Uri with authority
     * packageName + ".provider"; below N it is a file Uri. Each installed camera app gets its own
     * capture Intent that writes to imageUri and grants read access. These Intents are offered
     * beside a gallery GET_CONTENT picker, and the answer returns under resultRequestCode.
     */
    private fun takePhoto() {
        activity?.let {
            val tempName = "img_${System.currentTimeMillis()}.jpg"
            val tempDirFile = File(Environment.getExternalStorageDirectory(), "MyApp")
            if (!tempDirFile.exists()) tempDirFile.mkdirs()
            cameraFile = File(tempDirFile.toString() + File.separator + tempName)
            val cropName = "crop_${System.currentTimeMillis()}.jpg"
            cropFile = File(tempDirFile.toString() + File.separator + cropName)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraFile?.let {
                    imageUri = FileProvider.getUriForFile(
                        activity!!,
                        activity?.packageName + ".provider",
                        it
                    )
                }

            } else {
                imageUri = Uri.fromFile(cameraFile)
            }

            val cameraIntents: MutableList<Intent> = ArrayList()
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val resolveActivities = it.packageManager.queryIntentActivities(captureIntent, 0)
            for (resolveActivity in resolveActivities) {
                val intent = Intent(captureIntent)
                val packageName = resolveActivity.activityInfo.packageName
                intent.component =
                    ComponentName(resolveActivity.activityInfo.packageName, resolveActivity.activityInfo.name)
                intent.setPackage(packageName)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                cameraIntents.add(intent)
            }
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
            galleryIntent.type = "image/*"

            val chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser")
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toTypedArray<Parcelable>()
            )
            startActivityForResult(chooserIntent, resultRequestCode)
        }
    }


    /**
     * Drives web_progressbar and turns the page's file-input requests into the permission check.
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar hides. Any lower value shows it again if it was hidden, so each new
            // load brings the bar back.
            if (newProgress == 100) {
                web_progressbar?.visibility = View.GONE
            } else {
                if (web_progressbar?.visibility == View.GONE) {
                    web_progressbar?.visibility = View.VISIBLE
                }
                web_progressbar?.progress = newProgress
            }

        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The callback is kept until onActivityResult or the permission-denied path answers
            // it. Returning true tells the WebView that the app will answer.
            uploadCallbackAboveL = filePathCallback
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(
                    WebPermissionListener(this)
                ).check()
            return true
        }

        /**
         * Gives WebPermissionListener, which is built with this client, access to the enclosing
         * fragment.
         */
        val fragment: WebFragment
            get() = this@WebFragment

    }


    override fun getLayoutRes(): Int = R.layout.custom_webview

    fun getWebView(): WebView = main_content

    override fun refreshPage() {
        main_content.reload()
    }


    private fun setupToolbar() {
    }

    private fun setWebToolbarTitle(title: String) {
    }

    /**
     * Clears loadSucceeded and stops the refresh spinner so the error view replaces a pending
     * pull-to-refresh.
     */
    fun showErrorView() {
        loadSucceeded = false
        error_console?.apply {
            visibility = View.VISIBLE
            showErrorType(ErrorView.getTypeNetError())
            // The retry listener receives both the error view and this fragment.
            setOnClickListener(ErrorRetryClickListener(this, this@WebFragment))
        }
        web_view_refresh?.isRefreshing = false
    }


    /**
     * A single-Uri callback. onActivityResult answers it only when no array callback is waiting.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    private var imageUri: Uri? = null
    private var cropFile: File? = null
    /**
     * Chooser results under this code pass only intent.data, and only when the result is
     * RESULT_OK.
     */
    private val fileChooserResultCode = 10001
    private var cameraFile: File? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any code other than resultRequestCode leaves here. For example, 10001 with RESULT_OK and
        // a data Uri answers the array callback with a one-item array. 10001 with a cancel returns
        // without touching the callback.
        if (requestCode != resultRequestCode) {
            if (requestCode == fileChooserResultCode && resultCode == RESULT_OK) {
                if (intent != null) {
                    val dataUri = intent.data
                    if (dataUri != null) {
                        uploadCallbackAboveL?.onReceiveValue(
                            arrayOf(dataUri)
                        )
                    }
                }
                uploadCallbackAboveL = null
            }
            return
        }
        // No page callback is waiting, so the result is dropped.
        if (uploadMessage == null && uploadCallbackAboveL == null) {
            return
        }
        var result: Uri? = null
        if (intent != null && resultCode == RESULT_OK) {
            result = intent.data
        }
        // The array callback takes precedence over uploadMessage. It is always answered, so the
        // page can open its file dialog again: with null after a cancel, and with the camera's
        // imageUri when a shot brings no Intent back.
        if (uploadCallbackAboveL != null) {
            if (resultCode != RESULT_OK) {
                uploadCallbackAboveL?.onReceiveValue(null)
                uploadCallbackAboveL = null
            } else {
                onActivityResultAboveL(requestCode, resultCode, intent)
            }
        } else if (uploadMessage != null) {
            if (result != null) {
                // Resolves the picked content Uri to a file path and answers with a file Uri for
                // it.
                val file = File(activity?.getFilePath(result))
                val realUri = Uri.fromFile(file)
                uploadMessage!!.onReceiveValue(realUri)
            } else {
                // No data Uri means the camera wrote straight to imageUri.
                uploadMessage!!.onReceiveValue(imageUri)
            }
            uploadMessage = null
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != resultRequestCode
            || uploadCallbackAboveL == null
            || resultCode != RESULT_OK
        ) {
            return
        }
        // Any exception while building the result still answers the page with null, so the file
        // input is not left waiting.
        try {
            uploadImage(data)
        } catch (e: Exception) {
            uploadCallbackAboveL?.onReceiveValue(null)
            uploadCallbackAboveL = null
            Toast.makeText(activity, "此图片无法上传", Toast.LENGTH_SHORT).show()
        }
    }

    private fun uploadImage(data: Intent?) {
        // With no Intent, the result is the camera's imageUri. From N on, intent.data is resolved
        // to a path and re-wrapped as a FileProvider Uri; if intent.data is null, cameraFile is
        // used instead. If the path lookup returns null, the page receives null. Below N, a data
        // string gives one Uri; otherwise every clip item is used. For example, three selected
        // images with no data string give an array of three.
        val results: Array<Uri>?
        if (data == null) {
            val uri = imageUri
            results = if (uri != null) arrayOf(uri) else null
        } else {
            val dataString = data.dataString
            val clipData = data.clipData
            results =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    var dataUri: Uri? = null
                    data.data?.let {
                        val path =
                            activity?.getFilePath(it)
                        if (path != null) {
                            val file = File(path)
                            dataUri = FileProvider.getUriForFile(
                                activity!!,
                                activity!!.packageName + ".provider", file
                            )
                        }
                    } ?: let {
                        // cameraFile!! throws if takePhoto never set it. The exception reaches the
                        // catch in onActivityResultAboveL.
                        dataUri = FileProvider.getUriForFile(
                            activity!!,
                            activity!!.packageName + ".provider", cameraFile!!
                        )
                    }

                    val dataUris = dataUri
                    if (dataUris == null) {
                        null
                    } else {
                        arrayOf(
                            dataUris
                        )
                    }
                } else {
                    // checking if multiple pic is selected or not
                    val clipUris = if (clipData != null) {
                        Array(clipData.itemCount) { i ->

                            val item = clipData.getItemAt(i)
                            item.uri
                        }
                    } else {
                        null
                    }
                    // a single data string takes precedence over the clip items
                    if (dataString != null) Array(1) { Uri.parse(dataString) } else clipUris
                }
        }
        // Answered exactly once and then cleared, so a later result cannot reach a stale callback.
        uploadCallbackAboveL?.onReceiveValue(results)
        uploadCallbackAboveL = null
    }


    /**
     * The WebView is stopped, emptied and destroyed after the base class tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        main_content.stopLoading()
        main_content.removeAllViews()
        main_content.destroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWeb()
        initView()
    }


    /**
     * Expects JSON with "action", "value", "encode" and "need_login". Missing keys read as "" or
     * false, and unknown actions do nothing. Data that is not JSON is dropped.
     */
    private fun parseData(data: String){
        // Input that is not JSON returns before any action runs.
        val jsonData = try { JSONObject(data) } catch (e: JSONException) { return }
        val action = jsonData.optString("action")
        var param = jsonData.optString("value")
        val needEncode = jsonData.optBoolean("encode")
        val needLogin = jsonData.optBoolean("need_login")

        // With "encode" true, the value is URL-decoded as UTF-8. For example, "a%20b" becomes "a
        // b".
        param = if (needEncode){
            URLDecoder.decode(param,"utf-8")
        }else{
            param
        }

        val bundle = Bundle()

        // The header actions cast the host to BaseActivity.
        when(action){
            "show_header" ->{
                (activity as BaseActivity).showHeader()
            }

            "hide_header" ->{
                (activity as BaseActivity).hideHeader()
            }

            "set_title" ->{
                setWebToolbarTitle(param)
            }


            "clipboard" ->{
                activity?.let{ it.copyToClipboard(param) }
            }

            "close" ->{
                closeActivity()
            }

            "backPressEnable" ->{
                mCanBackPress = true
            }

            "backPressUnable" ->{
                mCanBackPress = false
            }

            "refresh" ->{
                // "refresh" and "cancel_refresh" override the initial pull-to-refresh setting from
                // initView.
                web_view_refresh.isEnabled = true
            }

            "cancel_refresh" ->{
                web_view_refresh.isEnabled = false
            }

            "toNative" ->{
            }

            "goto" ->{
            }

            "login" ->{
            }
        }
    }


    /**
     * Queues the URL with DownloadManager, shows a notification and lists the download in the
     * Downloads UI. Every download goes to DCIM under the same fixed file name.
     */
    private fun downloadImage(url: String ) {
        // The cast needs a non-null context that provides the download service.
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setVisibleInDownloadsUi(true)
        request.setDescription(url)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DCIM,
            "sample_weixin.jpg"
        )
        downloadManager.enqueue(request)
    }
}
