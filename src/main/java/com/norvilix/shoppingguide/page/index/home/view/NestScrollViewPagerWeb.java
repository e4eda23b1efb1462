/*
 * NestedScrollWebView subclass whose one protected constructor passes a null Context.
 */
package com.norvilix.shoppingguide.page.index.home.view;

import com.tobiasrohloff.view.NestedScrollWebView;

public class NestScrollViewPagerWeb extends NestedScrollWebView{


    protected NestScrollViewPagerWeb() {
        super(null);
    }
}
