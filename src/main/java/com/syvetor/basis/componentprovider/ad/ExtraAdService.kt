package com.syvetor.basis.componentprovider.ad

/** 第二路广告 SDK 的 [IAdService]，与 [AdService] 同样工作。 */
class ExtraAdService : AdService()
