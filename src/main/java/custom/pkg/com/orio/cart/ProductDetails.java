/*
 * Declares an empty package-private class with no fields or methods.
 */
package custom.pkg.com.orio.cart;

class ProductDetails {
}
