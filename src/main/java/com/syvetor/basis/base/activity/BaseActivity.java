package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面 Activity 的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
