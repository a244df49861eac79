/*
 * Keeps the description in a field, so text set before the dialog is created still appears once
 * onCreate builds the view.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * 盖住整页的加载弹窗，带一行说明
 */
public class CoverPageLoadingDialog extends Dialog {

    private CharSequence desc;
    private TextView descView;

    public CoverPageLoadingDialog(@NonNull Context context, CharSequence desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.baseui_cover_page_loading_dialog);
        this.desc = desc;
        // The cancel flags are set in the constructor, so they hold from the first show.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baseui_loading_dialog);
        descView = findViewById(R.id.baseui_loading_hint);
        descView.setText(desc);
    }

    public void showDesc(CharSequence desc) {
        this.desc = desc;
        // descView stays null until onCreate; before then only the field changes, and onCreate
        // applies it later.
        if (descView != null) {
            descView.setText(desc);
        }
    }
}
