/*
 * Lists the personal centre's setup and its three separate refreshes: user, points and module
 * config.
 */
package com.norvilix.shoppingguide.page.index.personal.presenter;

public interface IIndexPersonalCenterPresenter {

    void initData();

    void updateUserInfo();

    void updatePointInfo();

    void updateModuleConfig();
}
