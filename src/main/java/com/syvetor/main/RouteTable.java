/*
 * Builds ARouter route groups from a fixed path-to-class table. ARouter's own group goes in first.
 * Then each listed class that loads is grouped by the first path segment and given a route type
 * based on its class. Each group is registered so that, when loaded, it copies its prebuilt metas
 * into ARouter's map. Any exception is left to register's caller.
 */
package com.syvetor.main;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The routes the code declares with {@code @Route}. ARouter finds its generated route tables by
 * scanning the APK's dex at init, which a JVM run has not; so the start registers them here, with
 * ARouter's own group (its autowired and interceptor services), before ARouter is initialised.
 */
final class RouteTable {

    /**
     * Each row is a path and a fully qualified class name; the path's first segment becomes the
     * group.
     */
    private static final String[][] ROUTES = {
            {"/Drama/DramaMainFragment", "com.syvetor.drama.main.DramaMainFragment"},
            {"/Drama/DramaPlayActivity", "com.syvetor.drama.play.DramaPlayActivity"},
            {"/Drama/CSJDramaPlayFragment", "com.syvetor.drama.play.csj.CSJDramaPlayFragment"},
            {"/Drama/KSDramaPlayFragment", "com.syvetor.drama.play.ks.KSDramaPlayFragment"},
            {"/Drama/InnerDramaPlayFragment", "com.syvetor.drama.play.inner.InnerDramaPlayFragment"},
            {"/Drama/DramaInnerBuyActivity", "com.syvetor.drama.innerbuy.DramaInnerBuyActivity"},
            {"/Drama/DramaInnerBuyFragment", "com.syvetor.drama.innerbuy.DramaInnerBuyFragment"},
            {"/Drama/ReviewFragment", "com.syvetor.drama.review.ReviewFragment"},
            {"/Drama/ReviewFragment2", "com.syvetor.drama.review.ReviewFragment2"},
            {"/Drama/ReviewFragment3", "com.syvetor.drama.review.ReviewFragment3"},
            {"/Drama/ReviewFragment4", "com.syvetor.drama.review.ReviewFragment4"},
            {"/Drama/CSJVideoFragment", "com.syvetor.drama.review.CSJVideoFragment"},
            {"/Drama/MyVideoFragment", "com.syvetor.drama.review.MyVideoFragment"},
            {"/main_business/service/main", "com.syvetor.drama.router.DramaMainBusinessService"},
            {"/thridAd/provider/thridAdSdk", "com.hh.pangle.provider.ThirdGGSdkService"},
    };

    static void register() throws Exception {
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        Map<String, Map<String, RouteMeta>> groups = new LinkedHashMap<>();
        for (String[] route : ROUTES) {
            Class<?> destination;
            try {
                // A row whose class cannot be loaded is skipped rather than failing the whole
                // registration.
                destination = Class.forName(route[1]);
            } catch (ClassNotFoundException e) {
                continue; // not in the build yet
            }
            // Takes the text between the first and second slash: /Drama/ReviewFragment gives
            // Drama, and /main_business/service/main gives main_business. A path with no second
            // slash throws StringIndexOutOfBoundsException.
            String group = route[0].substring(1, route[0].indexOf('/', 1));
            Map<String, RouteMeta> metas = groups.get(group);
            // Groups are created on first use, and LinkedHashMap keeps them in the order their
            // first route appears.
            if (metas == null) {
                metas = new HashMap<>();
                groups.put(group, metas);
            }
            // A second row with the same path would replace the first in its group.
            metas.put(route[0], RouteMeta.build(typeOf(destination), destination, route[0], group, null, -1, Integer.MIN_VALUE));
        }
        for (Map.Entry<String, Map<String, RouteMeta>> entry : groups.entrySet()) {
            Map<String, RouteMeta> metas = entry.getValue();
            // The lambda copies this group's metas into ARouter's map whenever ARouter loads the
            // group.
            LogisticsCenter.addRouteGroupDynamic(entry.getKey(), atlas -> atlas.putAll(metas));
        }
    }

    private static RouteType typeOf(Class<?> destination) {
        // Checked in order, Activity and then IProvider; every other class, fragment or not, is
        // typed FRAGMENT.
        if (android.app.Activity.class.isAssignableFrom(destination)) {
            return RouteType.ACTIVITY;
        }
        if (com.alibaba.android.arouter.facade.template.IProvider.class.isAssignableFrom(destination)) {
            return RouteType.PROVIDER;
        }
        return RouteType.FRAGMENT;
    }

    private RouteTable() {
    }
}
