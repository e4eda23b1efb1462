package com.norvilix.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void initList();

    /**
     * @param loadType 70004 for the first load (shows the loading view), 70001 for pull to refresh
     */
    void loadList(int loadType);

    void setCurrentPosition(int position);
}
