package com.pelvavex.redcamp.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivityWrapper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The activity form of the create and edit screens (their view model as Koin gives it, against the
 * backend), with what their pickers hand it; the screens wait on ImagePicker's UI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CreateActivitiesViewModelTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void publishesAnActivityAndEditsIt() throws Exception {
        koin(UserRepo.class).login("1001", "13800000001", "123456").blockingGet();
        CreateActivitiesViewModel vm = koin(CreateActivitiesViewModel.class);
        List<ClassTypeEntity> categories = vm.getActivityCate_2().blockingGet().getData();
        assertEquals("全部", categories.get(0).getTitle());
        CreateActivityWrapper info = vm.getMInfo().get();
        info.getTitle().set("志愿清扫");
        info.getAddress().set("社区广场");
        info.getDes().set("义务劳动");
        info.getCategory().set(categories.get(2));
        vm.getWeekOfDate("2030", "07", "01");
        assertEquals("2030-07-01 星期一", info.getDate().get());
        vm.setStartTime("14", "00");
        vm.setEndTime("14", "00");
        assertTrue(!info.isInfoInValid());
        File picture = File.createTempFile("activity", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        vm.getList().add(item);
        assertEquals("结束时间得大于开始时间", vm.create().blockingGet().getMsg());
        vm.setEndTime("16", "30");
        assertTrue(vm.create().blockingGet().isSuccess());

        List<com.google.gson.JsonElement> all = Backend.start().activities("1001").asList();
        String id = ((JsonObject) all.get(all.size() - 1)).get("id").getAsString();
        CreateActivitiesViewModel edit = koin(CreateActivitiesViewModel.class);
        ActivityInfoEntity saved = edit.getActivityDetail(id).blockingGet().getData();
        assertEquals("志愿服务", saved.getCategoryName());
        edit.getMInfo().set(new CreateActivityWrapper(saved));
        edit.setDateInfo();
        assertEquals("16", edit.getEndHour());
        ImageItem remote = new ImageItem();
        remote.path = saved.getPhoto();
        edit.getList().add(remote);
        edit.getMInfo().get().getTitle().set("志愿清扫（改）");
        assertTrue(edit.update().blockingGet().isSuccess());
        ActivityInfoEntity changed = edit.getActivityDetail(id).blockingGet().getData();
        assertEquals("志愿清扫（改）", changed.getName());
        assertEquals(saved.getPhoto(), changed.getPhoto());
        assertEquals(saved.getEndTime(), changed.getEndTime());
    }
}
