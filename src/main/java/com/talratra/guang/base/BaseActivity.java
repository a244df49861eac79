package com.talratra.guang.base;

/**
 * 内容 SDK 页面 Activity 的基类（所有页面的基类之上没有再加的东西）
 */
public abstract class BaseActivity extends com.syvetor.basis.base.activity.BaseActivity {
}
