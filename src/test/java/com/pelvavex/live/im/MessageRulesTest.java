package com.pelvavex.live.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMMsgSendInfo;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.bean.OIMTypeEnum;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.util.DuplicateManager;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    @Test
    public void duplicateManagerKeepsTheLatest200Ids() {
        DuplicateManager dm = DuplicateManager.getInstance();
        dm.destroy();
        LinkedList<String> ids = new LinkedList<>();
        for (int i = 0; i < 201; i++) {
            ids.add("m" + i);
        }
        dm.addAll(ids);
        assertFalse(dm.contains("m0"));
        assertTrue(dm.contains("m1") && dm.contains("m200"));
        dm.addSend("s1");
        assertTrue(dm.containsSend("s1") && !dm.contains("s1"));
        dm.destroy();
        assertFalse(dm.contains("m200") || dm.containsSend("s1"));
    }

    @Test
    public void existingMessageIsRebuiltFromTheStoreAndUnknownIdsGiveNull() {
        Context context = RuntimeEnvironment.getApplication();
        ZGLDaoManager.INSTANCE = null;
        ZGLIMConstants.USER_ID = "u1";
        OIMMsgSendInfo sent = OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, "u2", "hi", "e");
        OIMMsgBody body = new OIMMsgBody(null, null, 1, "t", 0, sent.getType(), "u1", sent.getMsg_type(), sent.getMsg(), "e", 1);
        body.setMsg_to("u2");
        body.setLocal_msg_id(sent.getLocalMsgId());
        ZGLMsgDaoUtil.getInstance(context).insertMsg(new OIMMsg(OIMTypeEnum.CHAT.getType(), body));

        OIMMsgSendInfo again = OIMMsgBuilder.createExistMsg(context, sent.getLocalMsgId());
        assertEquals(sent.getLocalMsgId(), again.getLocalMsgId());
        assertEquals("u2", again.getMsg_to());
        assertEquals(OIMMsgTypeEnum.TEXT.getType(), again.getMsg_type());
        assertEquals("hi", again.getMsg().getMsg());
        assertNull(OIMMsgBuilder.createExistMsg(context, "unknown"));
    }

    @Test
    public void textPiecesAreAlikeImagesAreNot() {
        ZGLMqttContentDataBean text = new ZGLMqttContentDataBean("a", "text");
        ZGLMqttContentDataBean image = new ZGLMqttContentDataBean("http://x/1.png", "image");
        assertTrue(text.isAlike(new ZGLMqttContentDataBean("b", "text")));
        assertFalse(text.isAlike(image));
        assertFalse(image.isAlike(text));
    }
}
