package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** Stand-in for a widget of the content SDK (com.bytedance.sdk.dp); see DPWidget. */
public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int page);
}
