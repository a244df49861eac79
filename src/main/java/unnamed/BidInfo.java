/*
 * A mutable holder for one nullable price, which stays null until setPrice is called.
 */
package unnamed;

/**
 * 广告位这次竞价得到的出价（AdLoadManager.getBidPrice 读它）。
 */
public class BidInfo {
    private Double price;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
