package custom.pkg.com.orio.model;

/**
 * Public class that declares no fields or methods.
 */
public class Product_details {
}
