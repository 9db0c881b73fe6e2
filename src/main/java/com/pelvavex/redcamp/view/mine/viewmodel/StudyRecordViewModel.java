package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** The user's study record by pages; in edit mode rows are selected and the selected ones deleted. */
public class StudyRecordViewModel extends BaseViewModel {
    /**
     * Sent with every page request.
     */
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<RecordItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;
    private final ObservableField<String> deleteText = new ObservableField<>("删除");
    private final ObservableBoolean isEdit = new ObservableBoolean();
    private final ObservableBoolean isSelectedAll = new ObservableBoolean();

    public StudyRecordViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getDeleteText() {
        return deleteText;
    }

    public ObservableBoolean isEdit() {
        return isEdit;
    }

    public ObservableBoolean isSelectedAll() {
        return isSelectedAll;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> getList(boolean isRefresh) {
        return repo.getStudyRecords(page(isRefresh, mList), PAGE_SIZE);
    }

    /** Enters or leaves edit mode; leaving it clears the selection. */
    public void setEdit(boolean edit) {
        isEdit.set(edit);
        for (RecordItemWrapper item : mList) {
            item.isEditable().set(edit);
            // Only leaving edit mode clears the selection; entering it keeps the current flags.
            if (!edit) item.isSelected().set(false);
        }
        // Called after the loop so the delete text and "select all" match the new state.
        updateSelection();
    }

    /** Selects every row, or none when all are selected already. */
    public void toggleSelectAll() {
        // When only some rows are selected, all become selected: 3 of 5 selected gives 5.
        boolean all = !isSelectedAll.get();
        for (RecordItemWrapper item : mList) item.isSelected().set(all);
        updateSelection();
    }

    /** The delete button counts the selected rows; "select all" turns to "cancel" once all are. */
    public void updateSelection() {
        int count = getSelected().size();
        // For example, 3 selected rows give "删除(3)".
        deleteText.set(count == 0 ? "删除" : "删除(" + count + ")");
        // The count > 0 check keeps an empty list from counting as all selected, since 0 == 0.
        isSelectedAll.set(count > 0 && count == mList.size());
    }

    public List<RecordItemWrapper> getSelected() {
        List<RecordItemWrapper> selected = new ArrayList<>();
        for (RecordItemWrapper item : mList) if (item.isSelected().get()) selected.add(item);
        return selected;
    }

    public Single<BaseJson<Object>> delete(List<RecordItemWrapper> items) {
        List<String> ids = new ArrayList<>();
        // The ids follow the order of the given list, which getSelected takes from mList.
        for (RecordItemWrapper item : items) ids.add(item.entity.getId());
        return repo.deleteStudyRecords(ids);
    }
}
