/*
 * Fills the personal-centre tab from three independent requests, one per update method, so each
 * part can be refreshed on its own and a failure in one leaves the others untouched. The three
 * update methods can be called in any order, since each writes only its own views. initData loads
 * nothing; it only wires the point-rules entry to a dialog with the fixed FAQ text.
 */
package com.norvilix.shoppingguide.page.index.personal.presenter;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtils;
import com.dtk.lib_view.imageview.ImageLoader;
import com.norvilix.shoppingguide.model.PersonalCenterBean;
import com.norvilix.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.norvilix.shoppingguide.page.index.personal.components.PersonalGridAdapter;
import com.norvilix.shoppingguide.page.point.help.PointHelpText;
import com.norvilix.shoppingguide.ui.widget.MyGridView;
import com.norvilix.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * The personal centre's data: the user (whoever the API says is signed in), the points and the
 * module config.
 */
public class IndexPersonalCenterPresenter implements IIndexPersonalCenterPresenter {

    private final IndexPersonalCenterView view;

    public IndexPersonalCenterPresenter(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // A new dialog is built on each tap; the OK button has no listener and only closes it.
        view.getPointRulesLayout().setOnClickListener(v -> new AlertDialog.Builder(view.getHostActivity())
                .setTitle(R.string.point_rules)
                .setMessage(PointHelpText.faq)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    @Override
    public void updateUserInfo() {
        ApiClient.get(view.getHostActivity(), "personal/user.json", PersonalCenterBean.User.class,
                new ApiClient.Callback<PersonalCenterBean.User>() {
                    @Override
                    public void onSuccess(PersonalCenterBean.User user) {
                        showUser(user);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Any failure is shown as signed out.
                        showUser(null);
                    }
                });
    }

    private void showUser(PersonalCenterBean.User user) {
        // A null user means signed out; only a non-null user fills the nickname, avatar and sign
        // reminder.
        boolean signedIn = user != null;
        if (signedIn) {
            view.getLoginRegisterView().setText(user.getNickname());
            ImageLoader.getInstance(view.getHostActivity()).loadImage(user.getAvatar(), view.getUserLogo(), 0.0F);
            // sign_days is the format argument of sign_remind, e.g. 5 puts 5 into the reminder
            // text.
            view.getSignRemindView().setText(view.getHostActivity().getString(R.string.sign_remind, user.getSign_days()));
        } else {
            // Only the text is reset here; the avatar and sign reminder keep whatever an earlier
            // success set.
            view.getLoginRegisterView().setText(R.string.login_register);
        }
        // The && keeps isSigned_today from being called on a null user.
        boolean signedToday = signedIn && user.isSigned_today();
        // Exactly one of the two sign layouts shows: the signed one only when the user has signed
        // today.
        view.getSignInLayout().setVisibility(signedToday ? View.VISIBLE : View.GONE);
        view.getNotSignLayout().setVisibility(signedToday ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updatePointInfo() {
        ApiClient.get(view.getHostActivity(), "personal/points.json", PersonalCenterBean.Point.class,
                new ApiClient.Callback<PersonalCenterBean.Point>() {
                    @Override
                    public void onSuccess(PersonalCenterBean.Point point) {
                        // The strings are shown as received; a failure keeps the previous numbers.
                        view.getPointNumView().setText(point.getPoints());
                        view.getEstimateMonthView().setText(point.getMonth_estimate());
                        view.getEstimateTodayView().setText(point.getToday_estimate());
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    @Override
    public void updateModuleConfig() {
        ApiClient.get(view.getHostActivity(), "personal/config.json", PersonalCenterBean.Config.class,
                new ApiClient.Callback<PersonalCenterBean.Config>() {
                    @Override
                    public void onSuccess(PersonalCenterBean.Config config) {
                        // The act banner shows only with a non-empty picture URL, and a later
                        // config without one hides it again.
                        boolean hasAct = !StringUtils.isEmpty(config.getAct_pic());
                        view.getConfigActBase().setVisibility(hasAct ? View.VISIBLE : View.GONE);
                        if (hasAct) {
                            ImageLoader.getInstance(view.getHostActivity()).loadImage(config.getAct_pic(), view.getConfigActImage(), 0.0F);
                        }
                        // Each list drives its own section independently of the others.
                        showGrid(view.getTkToolsBase(), view.getTkToolsGrid(), config.getTk_tools());
                        showGrid(view.getActivityBase(), view.getActivityGrid(), config.getActivity());
                        showGrid(view.getToolsBase(), view.getToolsGrid(), config.getTools());
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    private void showGrid(LinearLayout base, MyGridView grid, List<PersonalTkConfigBean> items) {
        // Null and empty lists both hide the section, so PersonalGridAdapter never receives null.
        boolean hasItems = items != null && !items.isEmpty();
        base.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        if (hasItems) {
            // A new adapter replaces the grid's items; for an empty list the old adapter stays but
            // its section is hidden.
            grid.setAdapter(new PersonalGridAdapter(items));
        }
    }
}
