/*
 * Three result callbacks; orderWithCommodityCallback reports payment as a success flag plus a
 * value that may be null.
 */
package unnamed

/**
 * 会员购买页：DramaInnerBuyPresenter 把商品、轮播短剧和支付结果交回页面。
 */
interface DramaInnerBuyView {

    fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>)

    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
