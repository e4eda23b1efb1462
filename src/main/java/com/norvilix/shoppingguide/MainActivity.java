/*
 * Hosts the three index tabs as fragments that are added once and then switched by hiding one and
 * showing another, so a hidden tab keeps its views and state. The tab bar's checked button is
 * mapped by its child position to the tabs list, and that index picks the tab to show. New intents
 * go to every tab. The key handler sends the task to the background unless the shown tab's check
 * says the key is not back.
 */
package com.norvilix.shoppingguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.norvilix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.norvilix.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.norvilix.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: one tab for each index fragment, switched by the bottom tab bar with show and hide.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Order is the tab order: index i must be the i-th child of the tab bar, and index 0 is the
     * tab shown at start.
     */
    private final List<BaseChildFragment> tabs = new ArrayList<>();
    /**
     * The one tab left visible; showTab hides it before showing the next, and onKeyDown picks its
     * key check by this tab's class.
     */
    private BaseChildFragment shownTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs.add(IndexDdqNewFragment.newInstance("ddq"));
        tabs.add(IndexNineNewFragment.newInstance("nine"));
        tabs.add(IndexPersonalCenterFragment.newInstance("personal"));

        // All tabs are added in a single transaction and never removed, so switching only hides
        // and shows.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseChildFragment tab : tabs) {
            // Each tag is read from the fragment's arguments under the key "tag".
            transaction.add(R.id.main_container, tab, tab.getArguments().getString("tag"));
            // Every tab except the first starts hidden.
            if (tab != tabs.get(0)) {
                transaction.hide(tab);
            }
        }
        transaction.commit();
        shownTab = tabs.get(0);

        RadioGroup tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        // The checked button's position among the group's children is the tab index, e.g. the
        // second button shows tabs.get(1), so only tab buttons may be children of the bar.
        tabBar.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
    }

    private void showTab(int index) {
        BaseChildFragment tab = tabs.get(index);
        // Hide and show go in one transaction, so two tabs never end up shown together.
        getSupportFragmentManager().beginTransaction().hide(shownTab).show(tab).commit();
        shownTab = tab;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hidden tabs get the intent too, not only the shown one.
        for (BaseChildFragment tab : tabs) {
            tab.onNewIntent(intent);
        }
    }

    /**
     * Back keeps the app running in the background; the shown tab tells which keys are back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A shown tab of any other class falls through to the rush-buy tab's check.
        boolean notBack = shownTab instanceof IndexNineNewFragment ? IndexNineNewFragment.isNotBackKey(keyCode, event)
                : shownTab instanceof IndexPersonalCenterFragment ? IndexPersonalCenterFragment.isNotBackKey(keyCode, event)
                : IndexDdqNewFragment.isNotBackKey(keyCode, event);
        if (notBack) {
            return super.onKeyDown(keyCode, event);
        }
        // Moving the whole task back keeps this activity alive, and returning true consumes the
        // key.
        moveTaskToBack(true);
        return true;
    }
}
