/*
 * onAdShow, onAdClick and onAppForeground get empty bodies here. Subclasses must still implement
 * the rest of IMainBusinessService.
 */
package com.syvetor.basis.componentprovider.main

import unnamed.AdComponent2

/**
 * 主业务服务的基类：广告展示、点击和回到前台的钩子，子类在调用 super 之后加上自己的上报。
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAdShow(component: AdComponent2?) {
    }

    override fun onAdClick(component: AdComponent2?) {
    }

    override fun onAppForeground() {
    }
}
