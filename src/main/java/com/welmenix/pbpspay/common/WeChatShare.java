/*
 * Shares content to WeChat through the Tencent open SDK's IWXAPI. ShareTarget supplies the name,
 * icon, scene, title and content, and ResourceShareTarget takes its icon from a resource id. Image
 * sharing decodes that icon or a stored file, scales a thumbnail, shrinks it with compressBitmap
 * and sends a SendMessageToWX request; construction, instance lookup, text and link sharing and
 * API setup go to JniLib1630566668.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.utils.PrefsUtil;
import com.welmenix.pbpspay.utils.ToastUtil2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 微信分享工具类
 */

public class WeChatShare {

    public static WeChatShare instance;

    public IWXAPI api;

    /**
     * First encodes as PNG, where the quality argument has no effect. While the bytes exceed
     * maxBufSize it re-encodes as JPEG at quality 100, 90 and so on down to 20, which is nine
     * tries at most, and stops when quality reaches 10. A small enough PNG is returned as PNG, and
     * the result can still exceed maxBufSize.
     */
    public static byte[] compressBitmap(Bitmap orgBitmap, int maxBufSize) { // 压缩位图到指定缓冲大小
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        orgBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] ret = out.toByteArray();
        int quality = 100;
        while (ret.length > maxBufSize) { // 循环判断压缩后图片是否大于指定大小,大于继续压缩
            if (quality == 10) break; // 质量降到10时跳出
            out.reset(); // 重置out即让下一次的写入覆盖之前的内容
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out); // 图像压缩
            ret = out.toByteArray();
            quality -= 10; // 每次都减少10
        }
        return ret; // 返回压缩后大小内的图片数据
    }

    public WeChatShare(Context context) {
        JniLib1630566668.cV(this, context, 407);
    }
    public Context context;

    public static WeChatShare getInstance(Context context) {
        return (WeChatShare) JniLib1630566668.cL(context, 408);
    }

    //判断是否安装微信APP
    public boolean isWeChatInstalled() {
        // Scans the installed packages for the WeChat package name; context must be non-null by
        // now or this throws.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;   //返回当前已经安装程序的包名
                if (packageName.equals("com.tencent.mm"))        //判断程序包名是否等于微信的包名
                    return true;                                          //如果等于，则返回TRUE
            }
        }
        // Reached only when no package matches, so the user sees a toast before false is returned.
        ToastUtil2.show(context, context.getString(R.string.str_weixin_not_install));
        return false;
    }

    public ShareTarget getTarget(int id) {
        return (ShareTarget) JniLib1630566668.cL(this, id, 405);
    }

    /**
     * Describes one share destination; subclasses supply the values, and of these shareImage reads
     * only getIconRes.
     */
    public abstract class ShareTarget {
        public ShareTarget() {
            JniLib1630566668.cV(this, WeChatShare.this, 400);
        }

        public abstract String getName();

        public abstract int getIconRes();

        public abstract int getSceneId();

        public abstract String getTitle();

        public abstract String getContent();
    }

    public void share(ShareTarget target, int sceneId) {
        JniLib1630566668.cV(this, target, sceneId, 406);
    }

    public ShareTarget target;

    private void shareText(ShareTarget target, int scene) {
        JniLib1630566668.cV(this, target, scene, 411);
    }
//image分享  

    private void shareImage(ShareTarget target, int scene) {

        //要分享的图片，先取资源图片

        Bitmap bmp = BitmapFactory.decodeResource(this.context.getResources(), target.getIconRes());


        // If the icon resource does not decode, it falls back to the file whose path is stored
        // under spInfo/shareImgFile.
        if (bmp == null) {
            bmp = BitmapFactory.decodeFile(PrefsUtil.getString(context, "spInfo", "shareImgFile"));
        }
        WXImageObject imgObj = new WXImageObject(); //本地图片
        // The shared image itself always comes from that stored path, even when the thumbnail came
        // from the resource.
        imgObj.setImagePath(PrefsUtil.getString(context, "spInfo", "shareImgFile"));//设置文件

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        if (bmp != null) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();

            Bitmap thum;
            if (width == 0 || height == 0) {
                thum = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            } else {
                // Each pass shrinks both sides by 10%, truncating, until neither exceeds 250, so
                // the aspect ratio is roughly kept; for example, 500x300 becomes 237x142 after
                // seven passes.
                double scale = 0.9;
                while (width > 250 || height > 250) {
                    width = (int) (width * scale);
                    height = (int) (height * scale);
                }
                thum = Bitmap.createScaledBitmap(bmp, width, height, true);
            }
            // createScaledBitmap can return the source itself when the size is unchanged, so the
            // source is recycled only when a new bitmap was made.
            if (thum != bmp) bmp.recycle();
            // 32768 bytes is only a target, and the thumbnail may stay larger if quality 20 is not
            // small enough.
            msg.thumbData = compressBitmap(thum, 32768);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("imgshareappdata");
            req.message = msg;
            req.scene = scene;

            api.sendReq(req);
        }
    }

    private void shareLink(ShareTarget target, int scene) {
        JniLib1630566668.cV(this, target, scene, 412);
    }

    /**
     * Share target whose icon is the resource id given at construction; its other values come from
     * JniLib1630566668.
     */
    public class ResourceShareTarget extends ShareTarget {
        public ResourceShareTarget(int resId) {
            this.resId = resId;
        }

        public int resId;

        @Override
        public String getName() {
            return (String) JniLib1630566668.cL(this, 401);
        }

        @Override
        public int getIconRes() {
            return resId;
        }

        @Override
        public int getSceneId() {
            return JniLib1630566668.cI(this, 402);
        }

        @Override
        public String getTitle() {
            return (String) JniLib1630566668.cL(this, 403);
        }

        @Override
        public String getContent() {
            return (String) JniLib1630566668.cL(this, 404);
        }

    }

    private String buildTransaction(String type) {
        return (String) JniLib1630566668.cL(this, type, 409);
    }

    private void initApi(Context context) {
        JniLib1630566668.cV(this, context, 410);
    }

}
