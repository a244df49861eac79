package com.bytedance.sdk.dp;

/** Stand-in for the widget factory of the content SDK (com.bytedance.sdk.dp); see DPSdk. */
public interface IDPWidgetFactory {
    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);
}
