package com.pelvavex.redcamp.view.folder.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.FileEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;

/** The materials: the tabs (folders, recently viewed files) and one list of them, by pages. */
public class FolderDataViewModel extends BaseViewModel {
    /**
     * Rows asked for per page, by both lists.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The tab titles, in tab order: folders, then recently viewed.
     */
    public final List<String> mTabList = Arrays.asList("文件夹", "最近查看");
    /**
     * The loaded rows. Both requests derive the page number from this list, so it holds only the
     * pages loaded so far.
     */
    public final ObservableArrayList<ItemRecentDataWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public FolderDataViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** What the folder with this id holds ("" for the top). */
    public Single<BaseJson<List<FileEntity>>> getFolderList(boolean isRefresh, String folderId) {
        return repo.getFolderFiles(folderId, page(isRefresh, mList), PAGE_SIZE);
    }

    public Single<BaseJson<List<FileEntity>>> getRecentList(boolean isRefresh) {
        return repo.getRecentFiles(page(isRefresh, mList), PAGE_SIZE);
    }
}
