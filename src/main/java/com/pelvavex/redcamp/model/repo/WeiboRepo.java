package com.pelvavex.redcamp.model.repo;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.WeiboCourseEntity;
import com.pelvavex.redcamp.model.remote.GrowApi;

import io.reactivex.Single;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public final class WeiboRepo {
    @NotNull
    public final GrowApi remote;

    @NotNull
    public final GrowApi getRemote() {
        return this.remote;
    }

    @NotNull
    public final Single<BaseJson<List<WeiboCourseEntity>>> searchCourseList(@NotNull String key, int pageNum, int pageSize) {
        return this.remote.searchWeiboCourseList(key, pageNum, pageSize);
    }

    @NotNull
    public final Single<BaseJson<String>> submitWeibo(@NotNull String topicId, @NotNull String courseId, @NotNull String content, @NotNull List<? extends File> fileList) {
        // identity map so that every file part keeps its own entry
        IdentityHashMap params = new IdentityHashMap();
        // The three text parts use plain literal keys, so each appears exactly once.
        params.put("content", RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), content));
        params.put("topicId", RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), topicId));
        params.put("courseId", RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), courseId));
        // With an empty fileList only the three text parts are sent.
        Iterator iterator = fileList.iterator();
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            // The key closes the part name early and adds a filename parameter. For photo.jpg the
            // key is file"; filename="photo.jpg, so a quoted name="…" header reads name="file";
            // filename="photo.jpg". Concatenation makes a new String for each file, so two files
            // with the same name still get separate entries.
            params.put("file\"; filename=\"" + file.getName(), RequestBody.Companion.create(MediaType.Companion.parse("image/*"), file));
        }
        return this.remote.submitWeibo(params);
    }

    public WeiboRepo(@NotNull GrowApi remote) {
        this.remote = remote;
    }
}
