package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one hit of searching.php: type is "category" or "product", and catid holds the
 * category's or the product's id.
 */
public class Search_list implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("catid")
    private String catid;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCatid() {
        return catid;
    }
}
