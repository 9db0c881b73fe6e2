package com.pelvavex.live.imkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.oimcore.OIMServer;
import com.pelvavex.live.im.ImTestSupport;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imkit.ui.OIMFileDownloadActivity;
import com.pelvavex.live.imkit.view.OIMCirclePercentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {
    OIMServer server;

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheServersFileThroughTheServiceAndOpensIt() throws Exception {
        byte[] content = new byte[10000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        server.files.put("u2/m1/report.pdf", content);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MessageInfo info = new MessageInfo();
        info.setName("report.pdf");
        info.setMimeType("pdf");
        info.setSize(content.length);
        info.setThumbUrl(server.url() + "files/u2/m1/report.pdf");

        Intent open = new Intent(app, OIMFileDownloadActivity.class).putExtra("message_info", info);
        OIMFileDownloadActivity activity = Robolectric.buildActivity(OIMFileDownloadActivity.class, open).setup().get();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(OIMFileDownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(OIMFileDownloadService.class, start).create().startCommand(0, 1);

        OIMCirclePercentView percent = activity.findViewById(com.pelvavex.live.imkit.R.id.tv_percent);
        // the success event opens the file once the record is complete
        ImTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(100, percent.getPercent());
        File file = new File(((MessageInfo) start.getSerializableExtra("message_info")).getFilepath());
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        OIMFileDownloadBean record = OIMFileDownloadDaoUtil.getInstance(app).queryByUrl(info.getThumbUrl());
        assertTrue(record.isDownloaded());
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }
}
