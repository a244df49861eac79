package com.syvetor.basis.base.activity;

/**
 * 带标题栏的页面基类
 */
public abstract class BaseTitleBarActivity extends BaseActivity {
}
