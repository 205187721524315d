package custom.pkg.com.orio.adaptermaster;

import custom.pkg.com.orio.Home.ProductListActivity;
import custom.pkg.com.orio.model.Sub_ProductDetails;

import java.util.List;

/**
 * The constructor keeps neither argument; the class holds no state.
 */
public class Sub_master_product {

    public Sub_master_product(ProductListActivity productListActivity, List<Sub_ProductDetails> data) {

    }
}
