package com.pelvavex.redcamp.view.jifen.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.OrderListItemEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The user's point orders, by pages. */
public class OrderListViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    /**
     * The screen's showPage fills this, one wrapper per order.
     */
    public final ObservableArrayList<OrderListItemEntityWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public OrderListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<OrderListItemEntity>>> getList(boolean isRefresh) {
        // page() is handed mList, so the list must hold only the orders loaded so far for later
        // pages to follow on.
        return repo.getOrderList(page(isRefresh, mList), PAGE_SIZE);
    }
}
