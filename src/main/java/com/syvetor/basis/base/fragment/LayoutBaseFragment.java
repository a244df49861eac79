/*
 * Inflates each fragment's view from layoutResID, so a subclass only names a layout, and offers a
 * back-press hook that leaves the press unhandled by default.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 以布局 id 创建视图的 Fragment；子类在 onViewCreated 中查找控件
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    /**
     * 布局ID
     */
    @LayoutRes
    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResID(), container, false);
    }

    /**
     * 返回键，返回 true 表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }
}
