/*
 * Scans QR codes, either live from the camera view or from one image picked from the gallery, and
 * acts on the decoded text. Both paths end in onScanQRCodeSuccess, which asks the view model to
 * parse the text into a map and then opens an activity detail screen, signs in to an activity, or
 * opens a questionnaire URL. The camera follows the lifecycle: onStart sets QR-only mode, onResume
 * starts preview when camera permission is already held, onStop stops the camera, and onDestroy
 * releases the view. The first start goes through the permission check that @RuntimePermissions
 * generates.
 */
package com.pelvavex.redcamp.view.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.mini.scanbar.core.BarcodeType
import com.pelvavex.mini.scanbar.core.QRCodeView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ScanActivityBinding
import com.pelvavex.redcamp.helper.extens.async
import com.pelvavex.redcamp.helper.extens.bindLifeCycle
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.remote.URL_ACTIVITY_WEN_JUAN
import com.pelvavex.redcamp.view.activities.ActivityDetailActivity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import io.reactivex.Flowable
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ScanActivity : BaseActivity<ScanActivityBinding>(),QRCodeView.Delegate{
    private val mViewModel: ScanViewModel by viewModel()
    /**
     * Read once, on first use; if the extra is missing, the default "intent_extra_from_0" is used.
     */
    private val mEnterType by lazy { autoWired("intent_extra_from", "intent_extra_from_0") }

    override fun getLayoutId() = R.layout.scan_activity

    override fun initView() {

        mBinding.vm = mViewModel
        // The PC tip is shown only when the caller passed exactly "intent_extra_from_1".
        mViewModel.mPcTipVisible.set(mEnterType == "intent_extra_from_1")
        mBinding.mZBarView.setDelegate(this)
        mBinding.titleBar.setTitleText("扫一扫")
        mBinding.titleBar.setRightText("相册")
        mBinding.titleBar.setDelegate(object: CommonTitleBar.Delegate{
            override fun onClickLeftCtv() {

            }

            override fun onClickRightCtv() {
                val intent = Intent(this@ScanActivity, ImageGridActivity::class.java)
                // Request code 100 is the only code that onActivityResult accepts when decoding a
                // picked image.
                startActivityForResult(intent, 100)
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickTitleCtv() {

            }

        })
        mBinding.flashTV.setOnClickListener {
            if (mViewModel.flashState.get()) {
                // 关闭手电筒
                mBinding.mZBarView.closeFlashlight()

            } else {
                // 打开手电筒
                mBinding.mZBarView.openFlashlight()
            }
            // The toggle comes after the branch, so the branch acts on the old state: if the flag
            // was false, the light is opened and the flag becomes true.
            mViewModel.flashState.set(!mViewModel.flashState.get())
        }
        
        mBinding.copyTv.setOnClickListener {
            // 复制粘贴到剪切板
            val cipManager =
                    this@ScanActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever linkTV shows right now, including empty text.
            val mClipData = ClipData.newPlainText("Label", mBinding.linkTV.text)
            cipManager.setPrimaryClip(mClipData)
            toast("已复制到剪贴板")
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // This wrapper is generated from @NeedsPermission. It calls startSpotAndShowRect if the
        // camera is allowed, and otherwise requests the permission, with the result routed through
        // onRequestPermissionsResult.
        startSpotAndShowRectWithPermissionCheck()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled picker, is ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null || requestCode != 100) {
                toast("没有数据")
            } else {
                // Only the first selected image is decoded. The result comes back through the same
                // onScanQRCodeSuccess callback as a camera scan.
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                mBinding.mZBarView.decodeQRCode(images[0].path)
            }
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = mBinding.mZBarView.scanBoxView.tipText
        // While the flash is on, its button stays visible even in bright light, so the user can
        // still turn it off.
        if (mViewModel.flashState.get()){
            mViewModel.flashVisibleState.set(true)
        }else{
            mViewModel.flashVisibleState.set(isDark)
        }
        val ambientBrightnessTip = "\n" + "环境过暗，请打开闪光灯"
        if (isDark) {
            // This check stops repeated dark callbacks from appending the same tip many times.
            if (!tipText.contains(ambientBrightnessTip)) {
                mBinding.mZBarView.scanBoxView.setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // The text is cut at the tip's first occurrence. For example, "base" + "\n" + tip
                // becomes "base" again.
                var tip = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                mBinding.mZBarView.scanBoxView.setTipText(tip)
            }
        }
    }

    override fun onDestroy() {
        mBinding.mZBarView.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the generated dispatcher, which calls startSpotAndShowRect or
        // permissionDenied.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @SuppressLint("NoDelegateOnResumeDetector")
    override fun onResume() {
        super.onResume()
        // This only checks the permission and never asks for it, so returning from the system
        // dialog does not prompt again. The first prompt happens in loadData.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)){
            mBinding.mZBarView.startSpotAndShowRect()
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        toast("打开相机失败！请检查权限设置")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.e("swc", "scan $result")
        // Each branch below dismisses this loading dialog before it navigates, signs in or shows a
        // toast.
        DialogUtils.showLoadingDialog(this)
        result?.let {content->
            val map = mViewModel.parseScanValue(content)//0 活动详情页回顾 1签到
            map?.let {
                // A "header" of activity with a "type" of "0" opens the detail screen. Any other
                // type signs in with the id.
                if (map["header"] == "activity") {
                    if (map["type"] == "0") {
                        DialogUtils.dismissLoadingDialog()
                        val intent = Intent(this, ActivityDetailActivity::class.java)
                        // If "id" is missing, checkNotNull throws an IllegalStateException instead
                        // of putting null into the intent.
                        intent.putExtra("intent_extra_from", checkNotNull(map["id"]) { "" })
                        startActivity(intent)
                    } else {
                        DialogUtils.dismissLoadingDialog()
                        signActivity(map["id"]!!)
                    }
                } else if (map["header"] == "questionnaire"){
                    DialogUtils.dismissLoadingDialog()
                    // The id is appended to URL_ACTIVITY_WEN_JUAN as "id=<value>".
                    intentToUrl(URL_ACTIVITY_WEN_JUAN + "id=" + checkNotNull(map["id"]) { "" })
                } else {
                    DialogUtils.dismissLoadingDialog()
                    toast("暂不支持的二维码！")
                    startSpotDelay()
                }
            }?:let {
                DialogUtils.dismissLoadingDialog()
                toast("暂不支持的二维码！")
                startSpotDelay()
            }
        }
        // Scanning is restarted after a null or empty result or an unsupported code. Successful
        // decodes leave it stopped while the next screen or URL opens.
        if (result.isNullOrEmpty()) {
            toast("解码失败")
            DialogUtils.dismissLoadingDialog()
            startSpotDelay()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the view is back in QR mode after the activity returns to
        // the foreground.
        mBinding.mZBarView.changeToScanQRCodeStyle()//切换到二维码

        //设置码类型
        mBinding.mZBarView.setType(BarcodeType.ONLY_QR_CODE, null)//只识别二维码
    }

    override fun onStop() {
        // The camera is stopped before super. onResume restarts it when the activity comes back.
        mBinding.mZBarView.stopCamera()
        super.onStop()
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun startSpotAndShowRect(){
         // Called only through the generated permission wrapper, after the camera permission is
         // known to be granted.
         mBinding.mZBarView.startSpotAndShowRect()//显示扫描框，并且延迟开始预览



    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun permissionDenied(){
        toast("请授予本应用相关权限！")
        finish()
    }

    private fun startSpotDelay() {
        // A single item goes through the project's async extension with 1000 and is tied to this
        // activity by bindLifeCycle. Only then does scanning restart. The empty error handler
        // drops any failure.
        Flowable.just(1)
                .async(1000)
                .bindLifeCycle(this)
                .subscribe( {
                        mBinding.mZBarView.startSpotAndShowRect()
                }, {
                })
    }

    private fun signActivity(activityId: String) {
        // On success, the detail screen opens with the same id. On failure, only the error message
        // is shown. Scanning is not restarted in either case.
        mViewModel.sign(activityId).requestBaseJson(this).subscribe({
            val intent = Intent(this, ActivityDetailActivity::class.java)
            intent.putExtra("intent_extra_from", activityId)
            startActivity(intent)
        }, {
            it.message?.let { msg -> toast(msg) }
        })
    }

    private fun showDialog(tip: String) {
        MaterialDialog(this).show {
            title(text = tip)
            positiveButton(text = "知道了～") {
                dismiss()
            }
            cancelOnTouchOutside(false)
            // Closing the dialog by any means restarts scanning, because tapping outside is
            // disabled and the button dismisses it.
            onDismiss {
                startSpotDelay()
            }
        }
    }


    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200)
    }
}
