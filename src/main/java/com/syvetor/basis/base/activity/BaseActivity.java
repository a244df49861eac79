/*
 * Gives every page ARouter injection of its @Autowired fields; injection runs right after
 * super.onCreate, so a subclass can read those fields anywhere in its own onCreate after calling
 * super.
 */
package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 所有页面 Activity 的基类：创建时由 ARouter 注入 @Autowired 字段
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }
}
