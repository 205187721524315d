package custom.pkg.com.orio.app;

public class Constants {

    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    /**
     * The shop server's address, over HTTPS since logins and registrations carry the password. A
     * run points the app at another server with the system property shop.base.url, for example
     * the stand-in in stubs/ at http://127.0.0.1:8080.
     */
    public static String BASE_URL = System.getProperty("shop.base.url", "https://shop.example");

    /** Set while OrderMgmt.showAlertDialog's alert is on screen, so "No Network" shows once. */
    public static boolean isAlertDialogShown = false;

    /** Intent extra keys: where ProductListActivity and DetailPro_Activity were opened from. */
    public static final String ProductList = "ProductList";
    public static final String ProductDetails = "ProductDetails";
}
