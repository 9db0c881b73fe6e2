/*
 * Lets the user attach a camera photo, an album image or a picked file to a chat, wrapping each
 * choice in a MessageInfo posted on the event bus with code 1803. init wires the three containers
 * to onClick. Photos come back through a PhotoUtils callback into sendMessage, which adds pixel
 * dimensions. Files go through KitUtils.chooseFile and return in onActivityResult, which builds
 * the message from the resolved path and then opens the file in QbSdk's reader.
 */
package com.pelvavex.live.imkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quanoto.base.base.BaseFragment;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;
import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLMediaUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.util.PhotoUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

/**
 * Describe: 聊天功能（发文件、发图片）
 */
public class ChatFunctionFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ChatFunctionFragment.class.getSimpleName();

    public LinearLayout ivCamera;
    public LinearLayout ivCapture;
    public LinearLayout ivFile;

    /**
     * Passed to chooseFile and checked in onActivityResult, so both must use this same value.
     */
    public static final int CHOOSE_FILE_CODE = 1110;

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat_function;
    }

    @Override
    public void init(View view) {
        // The album container is stored in ivCapture and the camera container in ivCamera.
        ivCamera = view.findViewById(R.id.container_chat_camera);
        ivCapture = view.findViewById(R.id.container_chat_album);
        ivFile = view.findViewById(R.id.container_chat_file);
        ivCapture.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivFile.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty picks return here, so nothing is posted.
        if (data == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CHOOSE_FILE_CODE) {
            try {
                Uri selectedFile = data.getData();
                // Turns the content Uri into a filesystem path, which File and the reader below
                // need.
                String filePath = KitUtils.getPath(getActivity(), selectedFile);
                ZGLLogUtils.e(TAG, "file path " + filePath);
                MessageInfo fileInfo = new MessageInfo();
                fileInfo.setFilepath(filePath);
                fileInfo.setFileType("file");
                MediaInfo media = ZGLMediaUtils.getMediaInfo(new File(filePath), MediaTypeEnum.FILE);
                // If no media info is found, the message is still posted with only its path and
                // type.
                if (media != null) {
                    fileInfo.setName(media.name);
                    fileInfo.setSize(media.size);
                    fileInfo.setMimeType(media.ext);
                }
                // Uses the same event code as images, so one subscriber handles both kinds.
                EventBusUtil.sendEvent(new EventBusCenter<>(1803, fileInfo));
                // Runs only after the event is posted.
                QbSdk.openFileReader(getActivity(), filePath, null, null);
            } catch (Exception e) {
                // An exception before the post drops the message; it is only logged.
                ZGLLogUtils.e(TAG, "文件选取异常");
            }
        }
    }

    private void sendMessage(String filePath) {
        MessageInfo imageInfo = new MessageInfo();
        imageInfo.setFilepath(filePath);
        imageInfo.setFileType("image");
        // Decodes the whole image only to read its width and height.
        Bitmap bitmap = BitmapFactory.decodeFile(imageInfo.getFilepath());
        imageInfo.setWidth(bitmap.getWidth());
        imageInfo.setHeight(bitmap.getHeight());
        EventBusUtil.sendEvent(new EventBusCenter<>(1803, imageInfo));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.container_chat_camera) {
            // Source code 1 is passed for the camera container and 2 for the album; both results
            // go through sendMessage.
            PhotoUtils.getPhoto(getActivity(), 1, new PhotoUtils.OnPhotoCallback() {
                @Override
                public void onPhoto(File file) {
                    sendMessage(file.getAbsolutePath());
                }
            });
        } else if (id == R.id.container_chat_album) {
            PhotoUtils.getPhoto(getActivity(), 2, new PhotoUtils.OnPhotoCallback() {
                @Override
                public void onPhoto(File file) {
                    sendMessage(file.getAbsolutePath());
                }
            });
        } else if (id == R.id.container_chat_file) {
            // Passing the fragment routes the picker's result back to this fragment's
            // onActivityResult.
            KitUtils.chooseFile(this, CHOOSE_FILE_CODE);
        }
    }
}
