/*
 * Product record; Lombok's @Data generates getters, setters, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class Product {
    private String code;
    private String title;
    private double price;
    private String label;
    private long timestamp;
}
