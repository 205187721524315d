/*
 * Holds one order line item as Gson maps it from JSON, each @SerializedName naming the JSON key
 * for its field. Every value, including quantity, prices and date, is kept as a String. It
 * implements Serializable, so instances can be written with Java serialization. The getters and
 * setters read and write the fields directly, with no checks.
 */
package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order_detailListitem implements Serializable {

    /**
     * Each annotation name must match the server's JSON key exactly; a key missing from the JSON
     * leaves its field null.
     */
    @SerializedName("record_id")
    private String recordid;

    @SerializedName("cart_id")
    private String cartid;

    @SerializedName("product_id")
    private String product_id;

    @SerializedName("product_name")
    private String productname;

    @SerializedName("product_thumb")
    private String productthumb;

    @SerializedName("product_cat")
    private String productcat;

    /**
     * Quantity is text, so callers must parse it before doing arithmetic on it.
     */
    @SerializedName("product_qty")
    private String productqty;

    @SerializedName("product_status")
    private String productstatus;

    /**
     * The class stores both the unit price and the final price as received and derives neither
     * from the other or from quantity.
     */
    @SerializedName("product_price")
    private String productprice;

    @SerializedName("final_price")
    private String final_price;

    @SerializedName("product_sku")
    private String productsku;

    @SerializedName("cart_status")
    private String cartstatus;

    /**
     * The date is kept as raw text, and nothing here parses or checks its format.
     */
    @SerializedName("date")
    private String date;

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductthumb() {
        return productthumb;
    }

    public void setProductthumb(String productthumb) {
        this.productthumb = productthumb;
    }

    public String getProductcat() {
        return productcat;
    }

    public void setProductcat(String productcat) {
        this.productcat = productcat;
    }

    public String getProductqty() {
        return productqty;
    }

    public void setProductqty(String productqty) {
        this.productqty = productqty;
    }

    public String getProductstatus() {
        return productstatus;
    }

    public void setProductstatus(String productstatus) {
        this.productstatus = productstatus;
    }

    public String getProductprice() {
        return productprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    /**
     * Returns the final price exactly as received, which is null if the key was absent.
     */
    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getProductsku() {
        return productsku;
    }

    public void setProductsku(String productsku) {
        this.productsku = productsku;
    }

    public String getCartstatus() {
        return cartstatus;
    }

    public void setCartstatus(String cartstatus) {
        this.cartstatus = cartstatus;
    }

    public String getDate() {
        return date;
    }

    /**
     * Replaces the stored date with no format check, and null is allowed.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
