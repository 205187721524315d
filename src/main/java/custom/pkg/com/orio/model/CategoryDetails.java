/*
 * Carries one category as Gson fills it from the keys cat_id, cat_title and cat_img. It has
 * getters only, so its values come from deserialisation, and Serializable lets it travel in an
 * Intent.
 */
package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one category of category_fetch.php.
 */
public class CategoryDetails implements Serializable {

    @SerializedName("cat_id")
    private String catId;

    @SerializedName("cat_title")
    private String catTitle;

    @SerializedName("cat_img")
    private String catImg;

    public String getCatId() {
        return catId;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public String getCatImg() {
        return catImg;
    }
}
