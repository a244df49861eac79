/*
 * Hosts a content page. It reads a title, content id and session id from the launching Intent,
 * fetches a ContentConfig for that id over the network, and places a fragment chosen by the
 * config's type and platform into the content container. onCreate runs initData, setContentView,
 * initView and initSetup in that order, because the views must exist before listeners are attached
 * and reset starts loading. The loading and error views are shared state switched by the network
 * callbacks, by showContent and, through the LoadingHandler methods, by the hosted fragment.
 * onNewIntent repeats parsing and reset so a reused instance shows the new content.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdComponent;
import unnamed.AppLogger;
import unnamed.ContentLoaderFactory;
import unnamed.LoadingHandler;
import unnamed.ModuleRegistry;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.TextConfig;
import unnamed.ViewUtils;

public class ContentActivity extends BaseActivity implements LoadingHandler {
    /**
     * The three view fields are resolved in initView and are null until then, so anything touching
     * them must run after setContentView and initView.
     */
    private CommonActionBar mActionBar;
    /**
     * The three string fields are filled by parseData and can be null. An empty mContentId stops
     * reset from starting any request.
     */
    private String          mContentId;
    private CommonErrorView mLayoutError;
    private View            mLayoutLoading;
    private String          mSessionId;
    private String          mTitle;

    /**
     * 解析Intent数据
     */
    private void initData() {
        // Reads the extras before setContentView. It writes only fields, not views, so it can run
        // before the layout exists.
        long start = System.currentTimeMillis();
        Intent intent = getIntent();
        parseData(intent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置监听并加载内容
     */
    private void initSetup() {
        long start = System.currentTimeMillis();
        // 标题栏返回按钮
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                ContentActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174043197L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        // 刷新按钮
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                // Retrying reruns the whole request with the current mContentId and mSessionId,
                // switching from the error view back to loading.
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174043197L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        // reset needs mActionBar from initView, so it must come last. It sets the title before any
        // request starts.
        reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找视图
     */
    private void initView() {
        long start = System.currentTimeMillis();
        // The casts assume the layout declares these ids with these view classes. A mismatched
        // class fails with ClassCastException, and a missing id leaves the field null.
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadDataFromNetwork() {
        long start = System.currentTimeMillis();
        // Swaps any earlier error for the loading view before the request, so a retry from the
        // error view shows loading right away.
        ViewUtils.hide(mLayoutError);
        ViewUtils.show(mLayoutLoading);

        // 加载网络数据
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setListener(new RequestCallbacks.SuccessListener() {
                    // Not part of the listener interface; onSuccess routes the response here. A
                    // null config ends on the error view. Otherwise the session id from the Intent
                    // is copied onto the config, so it travels on to showContent and into the
                    // fragment arguments.
                    public void onConfigLoaded(ContentConfig result) {
                        long start = System.currentTimeMillis();
                        if (result == null) {
                            ViewUtils.hide(mLayoutLoading);
                            ViewUtils.show(mLayoutError);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716174043197L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }

                        result.setSessionId(mSessionId);
                        showContent(result);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174043197L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long start = System.currentTimeMillis();
                        // The cast throws ClassCastException if the response is not a
                        // ContentConfig. A null response passes the cast and is handled as the
                        // error case.
                        onConfigLoaded((ContentConfig) response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174043197L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long start = System.currentTimeMillis();
                        // On network failure, loading is replaced by the error view, whose refresh
                        // button calls loadDataFromNetwork again, and the VolleyError is logged.
                        ViewUtils.hide(mLayoutLoading);
                        ViewUtils.show(mLayoutError);
                        AppLogger.logException(error);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174043197L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies three string extras into mTitle, mContentId and mSessionId. getStringExtra yields
     * null for an absent extra, so with a non-null Intent each field is overwritten, possibly with
     * null. A null Intent leaves all three as they were.
     */
    private void parseData(Intent intent) {
        long start = System.currentTimeMillis();
        if (null == intent) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 标题
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Content页ID
        mContentId = intent.getStringExtra(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 会话ID
        mSessionId = intent.getStringExtra(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the parsed fields to the screen. An empty title keeps whatever the action bar
     * already shows; for example, after onNewIntent without a title the old one remains. An empty
     * content id starts no request and leaves the views unchanged.
     */
    private void reset() {
        long start = System.currentTimeMillis();
        // 设置标题栏
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            // 从网络加载Content配置
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示不同资讯类型Fragment
     */
    private void showContent(ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // A null config shows the error view, the same outcome as the null check in the success
        // callback.
        if (null == contentConfig) {
            ViewUtils.hide(mLayoutLoading);
            ViewUtils.show(mLayoutError);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043198L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // type selects the fragment kind, and platform must match BAIDU. contentPosId is used only
        // to build the hot-search TextConfig.
        String contentConfigType = contentConfig.type;
        String contentConfigPlatform = contentConfig.platform;
        String contentConfigId = contentConfig.contentPosId;

        // INFO with BAIDU builds ContentBaiduInfoFragment directly, and HOT_SEARCH with BAIDU asks
        // the ContentLoaderFactory module for a fragment. Any other combination only logs an error
        // with the type appended, leaving the loading and error views as they are. The constants
        // sit on the left of equals, so a null type or platform falls to a logging branch instead
        // of throwing.
        if (ContentConfigType.INFO.getType().equals(contentConfigType)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(contentConfigPlatform)) {
                ContentBaiduInfoFragment baiduInfoFragment = new ContentBaiduInfoFragment();
                // 传递内容配置
                Bundle args = new Bundle();
                // The whole config is stored as a Serializable in the fragment arguments, under a
                // decoded key.
                args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig);  // 配置
                baiduInfoFragment.setArguments(args);
                // The loading view stays visible here. Hiding it is left to this activity's
                // changeLoading or changeError, which the fragment can reach through the handler
                // given in setLoading.
                baiduInfoFragment.setLoading(this);  // Loading效果
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                // replace removes any fragment already in the content container, so a retry or a
                // new Intent swaps the content instead of stacking it.
                fragmentTransaction
                        .replace(R.id.content_sdk_content_layout_content, baiduInfoFragment);
                // This runs from the network callback, which can arrive after the activity has
                // saved its state. commit() would then throw IllegalStateException, while this
                // call goes ahead and accepts that the change may be lost if the activity is
                // recreated.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                AppLogger.logErrorMessage(StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}) + contentConfigType);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(contentConfigType)) {
            // Builds a TextConfig from contentPosId. The loader is then created with this
            // activity, that TextConfig and the full ContentConfig, and createFragment returns the
            // fragment to place.
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(contentConfigPlatform)) {
                // 构建配置
                TextConfig textConfig = TextConfig.builder(contentConfigId)
                        .build();

                // 加载Content
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class)
                        .createLoader(this, textConfig, contentConfig).createFragment(String.valueOf(1090));

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                fragmentTransaction
                        .replace(R.id.content_sdk_content_layout_content, fragment);
                fragmentTransaction.commitAllowingStateLoss();

                // A fragment implementing AdComponent receives this activity and can end loading
                // itself. Any other fragment gets no handler, so the loading view is hidden here
                // straight away.
                if (fragment instanceof AdComponent) {
                    // 设置loading效果
                    ((AdComponent) fragment).setLoading(this);
                } else {
                    ViewUtils.hide(mLayoutLoading);
                }
            } else {
                AppLogger.logErrorMessage(StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}) + contentConfigType);
            }
        } else {
            AppLogger.logErrorMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + contentConfigType);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always hides loading. The error view is shown only for View.VISIBLE, and any other value,
     * such as View.GONE or View.INVISIBLE, hides it.
     */
    @Override
    public void changeError(int visibility) {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutLoading);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors changeError: it always hides the error view, then shows loading only for
     * View.VISIBLE. Each call therefore leaves at most one of the two visible; for example,
     * changeLoading(View.GONE) leaves both hidden.
     */
    @Override
    public void changeLoading(int visibility) {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to super.finish(). The action bar's back button reaches here through
     * ContentActivity.this.finish().
     */
    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // 初始化数据
        initData();
        // The layout is set after initData and before initView, because findViewById in initView
        // would find nothing before this.
        setContentView(R.layout.content_sdk_activity_content);

        // 初始化View
        initView();

        // 配置ActionBar
        initSetup();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a new Intent delivered to an existing instance. The fields are re-read and reset
     * runs without initView or initSetup, so the existing views and listeners are reused. If the
     * new Intent carries no content id, no request is made and the current content stays.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long start = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043198L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
