/*
 * Main screen: a three-page tab pager of order lists, a side drawer holding the profile fragment,
 * and a dropdown popup on the title for switching work status. The status is first read from the
 * stored "user" preference. presenter.getUserInfo then refreshes it, and the result comes back
 * through showUser into setWorkStatusSuccess, which updates the title and the waiting-orders page.
 * For an avatar change, showTakePhotoDialog starts a TakePhoto capture or gallery pick with crop,
 * and takeSuccess uploads the picked file through the presenter. EventBus events (MineEvent,
 * UserEvent) re-read the title or reload the user.
 */
package com.pellavan.master

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.common.basic.data.event.MineEvent
import app.util.PrefsHelper
import app.util.SpeechManager
import com.common.basic.ui.base.ui.fragment.BaseFragment
import com.common.basic.utils.upgrade.CheckUpdateService
import com.pellavan.master.contract.MainContract
import com.pellavan.master.data.entity.UserInfo
import com.pellavan.master.event.UserEvent
import com.pellavan.master.di.component.DaggerActivityComponent
import com.pellavan.master.di.module.ServiceModule
import com.pellavan.master.contract.MainPresenter
import com.pellavan.master.ui.base.BaseMvpActivity
import com.pellavan.master.ui.activity.MessageActivity
import com.pellavan.master.ui.fragment.MineFragment
import com.pellavan.master.ui.fragment.OrderFragment
import com.pellavan.master.ui.fragment.WaitOrderFragment
import com.pellavan.master.ui.widget.MapListDialog
import com.pellavan.master.util.parseUserInfo
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.model.CropOptions
import com.jph.takephoto.model.InvokeParam
import com.jph.takephoto.model.TContextWrap
import com.jph.takephoto.model.TResult
import com.jph.takephoto.permission.InvokeListener
import com.jph.takephoto.permission.PermissionManager
import com.jph.takephoto.permission.TakePhotoInvocationHandler
import com.zyyoona7.popup.EasyPopup
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import java.io.File

class MainActivity : BaseMvpActivity<MainContract.View, MainPresenter>(), MainContract.View,
        TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily by getTakePhoto; activity results, permission results and saved state are all
     * forwarded to this one instance.
     */
    private var takePhoto: TakePhoto?=null
    private var mLeftFragment :MineFragment?=null
    /**
     * Kept only while a permission request is pending (invoke returned WAIT), so
     * onRequestPermissionsResult can resume that pick.
     */
    private var invokeParam: InvokeParam?=null
    /**
     * Null until the first getTakePhoto call, which sets it along with takePhoto.
     */
    private var cropOptions: CropOptions?=null

    private var mDialog: EasyPopup?=null
    /**
     * Order must match the adapter's titles: index 0 is the waiting page, then OrderFragment(2),
     * then OrderFragment(3).
     */
    private var mListFragment = arrayListOf<BaseFragment>()
    private var mPicPath:String?=null
    companion object {
        /**
         * Values passed to setWorkStatusSuccess; showUser maps workStatus "0" to accepting and any
         * other value to offline.
         */
        const val STATUS_ACCEPTING = 0 //接单
        const val STATUS_OFFLINE = 1 //离线
    }
    private lateinit var mWaitFragment: WaitOrderFragment
    private fun getTakePhoto(): TakePhoto? {
        if (null == takePhoto) {
            // The proxy from TakePhotoInvocationHandler asks this activity's invoke() for
            // permission checks before delegating to TakePhotoImpl.
            takePhoto = TakePhotoInvocationHandler.of(this)
                    .bind(TakePhotoImpl(this, this)) as TakePhoto
            //设置Crop参数
            cropOptions = CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create()
        }
        return takePhoto
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Goes through getTakePhoto so state is saved even if no photo was picked yet.
        getTakePhoto()?.onSaveInstanceState(outState)
    }
    override fun initListener() {
        main_mine_btn.setOnClickListener {
            main_drawer.openDrawer(GravityCompat.START)
        }
        main_message_img.setOnClickListener {
            startActivity<MessageActivity>()
        }
        main_title.setOnClickListener {
            // mDialog is built in initDialog from initView, which must have run before the title
            // can be tapped.
            if(!mDialog!!.isShowing){
                mDialog!!.showAsDropDown(main_title)
            }else{
                mDialog!!.dismiss()
            }
        }
    }

    override fun initView() {
        // The screen has its own title bar (drawer, work status, messages) in place of the base one.
        hideHeader()
        mWaitFragment=WaitOrderFragment()
        mListFragment.add(mWaitFragment)
        mListFragment.add(OrderFragment.newInstance(2))
        mListFragment.add(OrderFragment.newInstance(3))
        main_viewpager.adapter=OrderPageAdapter(supportFragmentManager)
        main_smart_tab.setViewPager(main_viewpager)
        // With three pages, a limit of 2 keeps both other pages alive from any position, so the
        // state adapter does not destroy them while swiping.
        main_viewpager.offscreenPageLimit=2
        initDialog()
        // A missing or unparsable stored user gives null, which is not "0", so the title falls
        // back to the offline text.
        if (PrefsHelper.INSTANCE.getString("user").parseUserInfo()?.workStatus == "0") {
            main_title.text = "接单中"
        } else {
            main_title.text = "未开工"
        }
        // as? gives null if the drawer fragment is absent or of another type; avatar updates are
        // then skipped.
        mLeftFragment=supportFragmentManager?.findFragmentById(R.id.main_left_menu) as? MineFragment
        // The server result arrives in showUser and overrides the title just set from preferences.
        presenter.getUserInfo()

    }

    override fun injectComponent() {
        DaggerActivityComponent.builder()
                .activityComponent(activityComponent)
                .serviceModule(ServiceModule())
                .build()
                .inject(this)
        // Attached only after inject, because the presenter instance comes from the component.
        presenter.attachView(this)
    }
 fun showTakePhotoDialog(){
     val dialog= MapListDialog(list= arrayListOf( "拍照", "从相册选择"),clickListener = object : MapListDialog.OnItemSelected {
         override fun onSelectItem(item: Int) {
             when (item) {
                 0 -> {
                     // getTakePhoto() is evaluated before the argument list, so cropOptions is
                     // already set here; each pick writes to a new timestamp-named file in the
                     // external cache.
                     getTakePhoto()?.onPickFromCaptureWithCrop(Uri.fromFile(File(externalCacheDir, "${System.currentTimeMillis()}.jpg")),cropOptions)
                 }
                 1 -> {
                     getTakePhoto()?.onPickFromGalleryWithCrop(Uri.fromFile(File(externalCacheDir, "${System.currentTimeMillis()}.jpg")),cropOptions)
                 }
             }
         }

     })
     dialog.show(supportFragmentManager,"pic")
}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets TakePhoto finish capture or crop and report back through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Registration is needed for onMineEvent and onUserEvent; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // A background update check each time the main screen opens (no toast when up to date).
        CheckUpdateService.startCheckUpdate(this, false, true)

    }

    private fun initDialog() {
        mDialog= EasyPopup.create(this)
                .setContentView(R.layout.dialog_main_layout)
                .setOnViewListener(object : EasyPopup.OnViewListener{
                    override fun initViews(view: View?, easyPopup: EasyPopup?) {
                        // Accept sends status "0" and offline sends "1", each with the id of the
                        // user stored in preferences.
                        view?.findViewById<TextView?>(R.id.dialog_main_accpt_textview)?.setOnClickListener { presenter.onChangeWorkStatus("0",
                                "${
                                    PrefsHelper.INSTANCE.getString("user")
                                            .parseUserInfo()?.id}") }
                        view?.findViewById<TextView?>(R.id.dialog_main_cancel_textview)?.setOnClickListener { presenter.onChangeWorkStatus("1",
                                "${
                                    PrefsHelper.INSTANCE.getString("user")
                                            .parseUserInfo()?.id}") }
                    }
                })
                .setOnDismissListener(object : PopupWindow.OnDismissListener{
                    override fun onDismiss() {
                        // Clears the title's selected state however the popup closes, including a
                        // second tap on the title.
                        main_title.isSelected=false
                    }
                })
                .createPopup()

    }

    override fun uploadFail() {
        showToastText("修改头像失败")
    }
    override fun changeHeaderSuccess() {
        showToastText("修改头像成功")
        // mPicPath holds the path that takeSuccess uploaded.
        mLeftFragment?.changeHeader(BitmapFactory.decodeFile(mPicPath))
    }
    override fun onDestroy() {
        super.onDestroy()
        SpeechManager.INSTANCE.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Combines the grant result with the saved invokeParam so PermissionManager can resume the
        // pending pick through this listener.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this)
    }
    /**
     * Any value other than STATUS_ACCEPTING is shown as offline.
     */
    override fun setWorkStatusSuccess(work: Int) {
        if (work == STATUS_ACCEPTING) {
            main_title.text = "接单中"
            mWaitFragment.showRestView(false)
        } else {
            main_title.text = "未开工"
            mWaitFragment.showRestView(true)
        }
    }

    override fun showUser(userInfo: UserInfo) {
        if (userInfo.workStatus == "0") {
            setWorkStatusSuccess(STATUS_ACCEPTING)
        } else {
            setWorkStatusSuccess(STATUS_OFFLINE)
        }
    }
    override fun takeSuccess(result: TResult?) {
        // Prefers the compressed file: a compressed image yields compressPath, otherwise
        // originalPath; a null result or image leaves null.
        mPicPath=if(result?.image!=null&&result.image.isCompressed){
            result.image?.compressPath
        }else
            result?.image?.originalPath
        // Stops on a null or empty path, so the upload below never gets one.
        if(mPicPath.isNullOrEmpty()){
            showToastText("获取照片地址失败")
            return
        }
   presenter.uploadHeader(mPicPath!!)
    }

    override fun takeFail(result: TResult?, msg: String?) {
        // A null message shows an empty toast.
        showToastText(msg ?: "")
    }

    /**
     * Cancelling leaves mPicPath and the avatar unchanged.
     */
    override fun takeCancel() {

    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val contextWrap = TContextWrap.of(this)
        val type = PermissionManager.checkPermission(contextWrap, invokeParam!!.method)
        // WAIT means a permission request is in flight; the parameter is stored for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam=invokeParam
        }
        return type
    }

    @Subscribe
    fun onMineEvent(mineEvent:MineEvent){
        // Only re-reads the title from preferences; unlike onUserEvent, it makes no server call.
        if(mineEvent.update){
            PrefsHelper.INSTANCE.getString("user").parseUserInfo()?.also {
            if (it.workStatus == "0") {
                main_title.text = "接单中"
            } else {
                main_title.text = "未开工"
            }
        }
        }
    }
    @Subscribe
    fun onUserEvent(userEvent: UserEvent){
        if(userEvent.update){
            presenter.getUserInfo()
        }
    }
    inner  class  OrderPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
       /**
        * Three titles, so mListFragment must hold at least three fragments; getItem hands out the
        * prebuilt instances rather than new ones.
        */
       override fun getCount()= titles.size

        override fun getItem(position: Int): Fragment = mListFragment[position]

        override fun getPageTitle(position: Int): CharSequence? = titles[position]

        private val titles= arrayOf("新任务","待维修","已完成")

    }

}
