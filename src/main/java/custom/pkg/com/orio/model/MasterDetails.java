/*
 * Carries one user's profile between the registration form and register.php. Gson maps the
 * server's keys onto differently named fields. The setters let a caller fill every field except
 * the id, which has no setter and is set by deserialisation.
 */
package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one user as register.php sends and returns it. The field names are the app's;
 * the JSON keys are the server's form fields.
 */
public class MasterDetails implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("email")
    private String email;

    /**
     * The password is sent and read under the key "pass".
     */
    @SerializedName("pass")
    private String pwd;

    /**
     * Phone, address and city use the keys phone, addr and city, even though the fields carry a
     * dealer_ prefix.
     */
    @SerializedName("phone")
    private String dealer_phone;

    @SerializedName("addr")
    private String dealer_address;

    @SerializedName("city")
    private String dealer_city;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDealer_phone() {
        return dealer_phone;
    }

    public void setDealer_phone(String dealer_phone) {
        this.dealer_phone = dealer_phone;
    }

    public String getDealer_address() {
        return dealer_address;
    }

    public void setDealer_address(String dealer_address) {
        this.dealer_address = dealer_address;
    }

    public String getDealer_city() {
        return dealer_city;
    }

    public void setDealer_city(String dealer_city) {
        this.dealer_city = dealer_city;
    }
}
