/*
 * Turns each Sub_ProductDetails of a category into a grid cell that shows its name, price and
 * thumbnail. ProductListActivity supplies both the inflater and the context that Picasso loads
 * into. ArrayAdapter's getItem supplies the product for each position.
 */
package custom.pkg.com.orio.adaptermaster;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import custom.pkg.com.orio.Home.ProductListActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.model.Sub_ProductDetails;

import java.util.List;

/**
 * The product grid of one category: name, price and an image loaded by Picasso.
 */
public class Sub_productListAdapter extends ArrayAdapter<Sub_ProductDetails> {

    private ProductListActivity activity;

    public Sub_productListAdapter(ProductListActivity productListActivity, List<Sub_ProductDetails> data) {
        super(productListActivity, R.layout.row_product_list, data);
        this.activity = productListActivity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so nothing from a recycled cell carries over. Any
        // field skipped below keeps the layout's default text.
        View row = activity.getLayoutInflater().inflate(R.layout.row_product_list, null);

        ImageView image = (ImageView) row.findViewById(R.id.img_product);
        TextView mNameTxt = (TextView) row.findViewById(R.id.txt_pro_name);
        TextView mPriceTxt = (TextView) row.findViewById(R.id.txt_pro_price);
        Sub_ProductDetails product = getItem(position);

        if (product.getProduct_name() != null && !product.getProduct_name().equals("")) {
            mNameTxt.setText(product.getProduct_name());
        }
        if (product.getProduct_price() != null && !product.getProduct_price().equals("")) {
            // The raw price string gets a rupee sign before it and "/-" after it, so "380" shows
            // as "₹380/-".
            mPriceTxt.setText("\u20B9" + product.getProduct_price() + "/-");
        }
        if (product.getProduct_thumb() != null && !product.getProduct_thumb().equals("")) {
            // A thumbnail name is loaded only when it is non-empty, appended to the fixed uploads
            // path. The placeholder shows until the image arrives.
            Picasso.with(activity)
                    .load("http://shop.example/uploads//" + product.getProduct_thumb())
                    .placeholder(R.drawable.placeyourholder).into(image);
        }
        return row;
    }
}
