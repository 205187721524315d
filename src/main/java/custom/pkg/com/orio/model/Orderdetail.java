package custom.pkg.com.orio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one order of invoice_list.php. The date is kept as received,
 * "yyyy-MM-dd HH:mm:ss".
 */
public class Orderdetail implements Serializable {

    @SerializedName("invoice_id")
    private String invoiceId;

    @SerializedName("invoice_no")
    private String invoiceNo;

    @SerializedName("date")
    private String date;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getDate() {
        return date;
    }
}
