/*
 * Carries one product as Gson reads it from listing and detail replies. Every value is a string,
 * including the price, which the grid adapter prints as it arrives.
 */
package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one product of product_fetch.php and product_details.php. The price stays the
 * raw string the server sends.
 */
public class Sub_ProductDetails implements Serializable {

    /**
     * The product_id key lands in a field named id, which is read through getId.
     */
    @SerializedName("product_id")
    private String id;

    @SerializedName("product_name")
    private String product_name;

    @SerializedName("product_thumb")
    private String product_thumb;

    @SerializedName("product_price")
    private String product_price;

    @SerializedName("product_sku")
    private String product_sku;

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_thumb() {
        return product_thumb;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_sku() {
        return product_sku;
    }
}
