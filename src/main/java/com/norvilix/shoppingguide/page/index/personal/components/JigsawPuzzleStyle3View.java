/*
 * Shows up to three banner images in the fixed slots img1 to img3. Construction inflates the
 * layout into this frame, binds the slots and root with ButterKnife, and needs an Activity
 * context. bindData parses the module JSON with Gson into MTopBannerData and pairs banner item i
 * with slot i. It loads the item's image through ImageLoader and sets a click listener that tracks
 * the click and then routes through JumpRouter.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.page.index.home.obj.HomePickData;
import com.norvilix.shoppingguide.page.index.home.obj.MTopBannerData;
import com.norvilix.shoppingguide.util.jump.router.JumpRouter;
import com.norvilix.shoppingguide.util.track.event.click.ClickTrackHelper;
import com.norvilix.shoppingguide.util.track.event.click.StatEvent;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JigsawPuzzleStyle3View extends FrameLayout {

    private Context appContext;
    private Activity activity;
    /**
     * The three image slots, which bindData fills in this order.
     */
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;

    private String moduleTitle;
    private String moduleDataJson;
    private MTopBannerData bannerData;

    private HomePickData pickData;


    @Bind(R.id.root)
    LinearLayout root;

    private int position;

    public JigsawPuzzleStyle3View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached to this frame before ButterKnife.bind, so the ids can be found
        // among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, this, true);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // This cast throws when the context is not an Activity.
        activity = (Activity) getContext();

    }

    public void bindData(HomePickData data, int position) {
        this.position = position;
        this.pickData = data;
        // An exception while reading or parsing is caught. bannerData keeps its earlier value,
        // which is null the first time, and in that case no slot is touched.
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleDataJson = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {

        }

        if (bannerData != null) {
            if (bannerData.getBannerItemList() != null && !bannerData.getBannerItemList().isEmpty()) {
                // The slots are listed in order, so banner item 0 goes to img1, item 1 to img2 and
                // item 2 to img3.
                List<SuperDraweeView> imgViewList = new ArrayList<>();
                imgViewList.add(img1);
                imgViewList.add(img2);
                imgViewList.add(img3);
                for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
                    // Only the first three items are shown. With 5 items, items 3 and 4 are
                    // skipped. With 2 items, img3 keeps whatever image and listener it already
                    // had.
                    if (i < imgViewList.size()) {
                        MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                        ImageLoader.getInstance(appContext).loadImage(item.getBannerImgUrl(), imgViewList.get(i), 0.0F);
                        // A copy of i that the lambda can capture, because i itself changes on
                        // each pass.
                        int index = i;
                        // Setting the listener replaces any listener left on this slot by an
                        // earlier bind.
                        imgViewList.get(i).setOnClickListener(view -> {
                            JumpBean jumpBean = item.getJumpBean();
                            if (jumpBean != null) {
                                int jump_type = jumpBean.getJump_type();
                                StatEvent statEvent = new StatEvent();
                                statEvent.setEventType("click");
                                // The suffix is the slot number counted from 1, so a tap on img2
                                // is recorded with 2.
                                statEvent.setEventName("\u9996\u9875\u8f6e\u64adbanner" + (index + 1));
                                statEvent.setPageName("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");

                                Properties properties = new Properties();
                                // Jump type 1 is tracked as goods with the jump value under gid.
                                // Every other type is tracked as normal, with properties from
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
                                // Tracking is sent before the jump, and the jump source reuses the
                                // same page and event names.
                                String jumpSource = ClickTrackHelper.buildJumpSource(false, statEvent.getPageName(), statEvent.getEventName());
                                JumpRouter.jump(activity, jumpBean, jumpSource);

                            }
                        });
                    }
                }

            }
        }


    }

    /**
     * The color goes to the inner root layout, not to this frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
