package com.syvetor.basis.base.activity;

/**
 * 带加载态的页面基类
 */
public abstract class BaseLoadingActivity extends BaseActivity {
}
