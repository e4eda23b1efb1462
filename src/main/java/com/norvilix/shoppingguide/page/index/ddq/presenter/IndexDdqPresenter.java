/*
 * Starts the rush-buy tab's load of its rounds.
 */
package com.norvilix.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}
