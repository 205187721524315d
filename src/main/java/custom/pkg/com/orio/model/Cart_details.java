package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one row of view_cart.php. Quantity and final price (price times quantity) stay
 * the raw strings the server sends.
 */
public class Cart_details implements Serializable {

    @SerializedName("product_id")
    private String product_id;

    @SerializedName("product_name")
    private String product_name;

    @SerializedName("product_thumb")
    private String product_thumb;

    @SerializedName("product_qty")
    private String product_qty;

    @SerializedName("final_price")
    private String final_price;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_thumb() {
        return product_thumb;
    }

    public String getProduct_qty() {
        return product_qty;
    }

    public String getFinal_price() {
        return final_price;
    }
}
