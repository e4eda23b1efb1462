/*
 * Shows a module's banner items as a vertical staggered grid whose column count comes from the
 * caller. Construction inflates the layout into this frame and binds root and recyclerView, and it
 * needs an Activity context because the jump routing uses that Activity. bindData reads the module
 * JSON from HomePickData with Gson into MTopBannerData. When that data has at least one banner
 * item, bindData installs a fresh layout manager and adapter and hands the raw data to the
 * adapter. The click listener it registers records a click event with ClickTrackHelper and then
 * navigates with JumpRouter.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.norvilix.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.norvilix.shoppingguide.page.index.home.obj.HomePickData;
import com.norvilix.shoppingguide.page.index.home.obj.MTopBannerData;
import com.norvilix.shoppingguide.util.jump.router.JumpRouter;
import com.norvilix.shoppingguide.util.track.event.click.ClickTrackHelper;
import com.norvilix.shoppingguide.util.track.event.click.StatEvent;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

public class JigsawPuzzleStyle2View extends FrameLayout {

    /**
     * The application context is given to the adapter and the click tracker; the Activity is used
     * only for JumpRouter navigation.
     */
    private Context appContext;
    private Activity activity;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    private String moduleTitle;
    private String moduleDataJson;
    private MTopBannerData bannerData;

    private HomePickData pickData;
    /**
     * Kept so that the spacing decoration is added only once across repeated bindData calls. Each
     * new decoration would otherwise add its spacing on top of the earlier ones.
     */
    private GridSpacingItemDecoration itemDecoration;


    @Bind(R.id.root)
    LinearLayout root;

    private int spanCount;
    private int position;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // frame. ButterKnife.bind has to run after this step, or root and recyclerView would not
        // be found.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // This cast throws unless the view is created with an Activity context.
        activity = (Activity) getContext();

    }

    public void bindData(HomePickData data, int spanCount) {
        this.spanCount = spanCount;
        this.pickData = data;
        // Any exception while reading or parsing the module is caught. bannerData then keeps its
        // previous value, which is null on the first call, and in that case nothing below runs.
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleDataJson = pickData.getModuleDataJsonStr();
            // The anonymous TypeToken subclass records the MTopBannerData type for Gson to parse
            // into.
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {

        }

        if (bannerData != null) {
            // The grid is set up only when the parsed data holds a non-empty banner list.
            // Otherwise the view is left as it was.
            if (bannerData.getBannerItemList() != null && !bannerData.getBannerItemList().isEmpty()) {
                //使用网格布局
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                // A new adapter is created on every bind. It receives the raw HomePickData and the
                // span count through setData, not the parsed bannerData.
                DetailsStillsAdapter adapter = new DetailsStillsAdapter(appContext);
                recyclerView.setAdapter(adapter);
                if (itemDecoration == null) {
                    // The spacing uses the span count from the first bind only, since the
                    // decoration is never recreated.
                    itemDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
                    recyclerView.addItemDecoration(itemDecoration);
                }

                recyclerView.setItemAnimator(new DefaultItemAnimator());//添加动画
                recyclerView.setHasFixedSize(true);//配置适配器item布局是否有改变尺寸的可能
                adapter.setData(data, spanCount);
                adapter.setOnBannerItemClickListener(new DetailsStillsAdapter.OnBannerItemClickListener() {
                    // position is the clicked cell's index in the adapter. The event name appends
                    // position + 1, so the first cell gets the suffix 1.
                    @Override
                    public void onItemClick(MTopBannerData.BannerItem item, int position) {

                        JumpBean jumpBean = item.getJumpBean();
                        if (jumpBean != null) {
                            int jump_type = jumpBean.getJump_type();
                            StatEvent statEvent = new StatEvent();
                            statEvent.setEventType("click");
                            statEvent.setEventName("\u9996\u9875\u8f6e\u64adbanner" + (position + 1));
                            statEvent.setPageName("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");

                            Properties properties = new Properties();
                            // Jump type 1 is tracked as goods with its jump value under gid. Any
                            // other type is tracked as normal, with properties filled in by
                            // ClickTrackHelper.addJumpProperties.
                            if (jump_type == 1) {
                                statEvent.setItemType("goods");
                                properties.put("gid", jumpBean.getJump_value());
                            } else {
                                statEvent.setItemType("normal");
                                properties = ClickTrackHelper.addJumpProperties(properties, jumpBean);
                            }
                            statEvent.setProperties(properties);

                            //点击埋点
                            ClickTrackHelper.trackClick(appContext, statEvent.getEventType(), statEvent.getEventName(), statEvent.getPageName(), statEvent.getItemType(), statEvent.getProperties());
                            // The click is tracked before navigation. The jump source is built
                            // from the same page and event names, so the tracking and the jump
                            // carry matching labels.
                            String jumpSource = ClickTrackHelper.buildJumpSource(false, statEvent.getPageName(), statEvent.getEventName());
                            JumpRouter.jump(activity, jumpBean, jumpSource);

                        }
                    }
                });
            }
        }


    }

    /**
     * Colors the inflated root layout instead of this frame, so the color shows behind the grid.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
