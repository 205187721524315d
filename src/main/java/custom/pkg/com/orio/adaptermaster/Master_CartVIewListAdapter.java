/*
 * Shows each cart line as a ListView row with a thumbnail, name, price and quantity, and lets the
 * user change the quantity or remove the item. Quantity changes go through Qty_Fragment. Removal
 * goes through a confirmation dialog and then an add-to-cart request with quantity "0". Both paths
 * end by asking the hosting CartActivity to reload the cart list, so the Context given here must
 * be a CartActivity, and the quantity path also uses it as a FragmentActivity. The list shown is
 * the one passed in, shared with the ArrayAdapter superclass.
 */
package custom.pkg.com.orio.adaptermaster;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import custom.pkg.com.orio.Fragment.Qty_Fragment;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.cart.CartActivity;
import custom.pkg.com.orio.model.Cart_details;

import java.util.ArrayList;
import java.util.List;

public class Master_CartVIewListAdapter extends ArrayAdapter<Cart_details> implements View.OnClickListener
{
    private LayoutInflater inflater;
    private Context context;
    /**
     * Session store whose user details supply the id sent with cart requests.
     */
    private Session_manager mAppManager;
    private LinearLayout mDeleteLl;
    private OrderMgmt mOrderMgmt;

    List<Cart_details> data = null;
    int _counter = 1;
    private String mGetQty="",mPrice="";

    ArrayList<Cart_details> mdatlist;

    /**
     * Removes an entry by index from the same list the superclass counts; the ListView shows the
     * removal after a notify call.
     */
    public void delete(int position){
        data.remove(position);
    }

    public Master_CartVIewListAdapter(Context mcontext, List<Cart_details> prodata)
    {
        super(mcontext, R.layout.row_order_list, prodata);
        this.context = mcontext;
        this.inflater = LayoutInflater.from(mcontext);
        this.data = prodata;
        mdatlist = new ArrayList<>();
        // mdatlist is a snapshot copy taken here, so later changes to data do not reach it.
        mdatlist.addAll(data);

        mAppManager = new Session_manager(context);

    }


    @Override
    public int getCount()
    {
        // ArrayAdapter counts the same list object that was passed as prodata, so this matches
        // data.size().
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        // A new row is inflated on every call, so the listeners below are attached to a fresh view
        // each time.
        View row = inflater.inflate(R.layout.row_order_list, null);

        ImageView image  = (ImageView) row.findViewById(R.id.img_product);
        TextView mNameTxt = (TextView) row.findViewById(R.id.txt_product_item_name);
        TextView mPriceTxt = (TextView) row.findViewById(R.id.txt_product_item_price);
        TextView mQtyTxt = (TextView) row.findViewById(R.id.txt_qty);
        final TextView mRupeeTxt = (TextView) row.findViewById(R.id.setcarttxt);

        // A null or empty quantity shows the bare label "Qty"; otherwise the row shows, for
        // example, "Qty : 3".
        if (data.get(position).getProduct_qty() != null && !data.get(position).getProduct_qty().equals("")){
            mQtyTxt.setText("Qty : "+data.get(position).getProduct_qty());
        }else{
            mQtyTxt.setText("Qty");
        }

        LinearLayout llQty = (LinearLayout) row.findViewById(R.id.ll_qty);

        llQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fmG = ((FragmentActivity) context).getSupportFragmentManager();
                Qty_Fragment qtyFragment = new Qty_Fragment();

                Bundle bundle = new Bundle();
                // The only thing the quantity screen receives is the product id, under the key
                // proId.
                bundle.putString("proId", data.get(position).getProduct_id());
                qtyFragment.setArguments(bundle);


                // When the quantity screen reports back, the adapter redraws and CartActivity
                // fetches the cart again.
                qtyFragment.setListener(new Qty_Fragment.Listener() {
                    @Override
                    public void returnData() {
                        notifyDataSetChanged();

                        ((CartActivity) context).getCartItemList();
                    }
                });
                qtyFragment.show(fmG, "qty");

            }
        });

        mDeleteLl = (LinearLayout) row.findViewById(R.id.img_delete);
        mDeleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle(Html.fromHtml("<medium>Remove Item</medium>"));
                builder.setMessage(Html.fromHtml("Are you Sure you want to Remove this item?"));
                builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removal sends quantity "0". The list reloads from the response callback.
                        addTocart(data.get(position).getProduct_id());
                        // This runs right after the request is sent and before its reply arrives,
                        // so the rows still show the old data until the reload.
                        notifyDataSetChanged();
                    }
                }).setNegativeButton("Cancel", null).create().show();
            }
        });

        if (data.get(position).getProduct_name() != null && !data.get(position).getProduct_name().equals(""))
        {
            mNameTxt.setText(data.get(position).getProduct_name());
        }
        if (data.get(position).getProduct_thumb() != null && !data.get(position).getProduct_thumb().equals(""))
        {
            Picasso.with(context)
                    .load("http://shop.example/uploads//" + data.get(position).getProduct_thumb())
                    .placeholder(R.drawable.placeyourholder).into(image);
        }
        if (data.get(position).getFinal_price() != null && !data.get(position).getFinal_price().equals(""))
        {
            mPriceTxt.setText(data.get(position).getFinal_price()+"/-");
        }
        // Overwritten on each bind, so it holds the price of the row drawn last.
        mPrice = data.get(position).getFinal_price();

        mRupeeTxt.setText("\u20B9");

        return  row;
    }

    // Sends quantity "0" for the product, which removes it from the cart
    private void addTocart(String prod_id) {
        try {
            // The user id comes from the "id" entry of the session's user details; the request
            // sends the user id, the product id and the quantity "0" in that order.
            String mUserId = mAppManager.getUserDetails().get("id");

            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.AddtoCart(getContext(), new ReqRespCallBack() {

                @Override
                public void onResponse(Object data, String message, String status) {
                }

                @Override
                public void onResponse(String response, String message, String status) {
                    // Only status "0" produces feedback: the message is shown as a toast. Every
                    // reply then reloads the cart.
                    if (status.equals("0")){
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    ((CartActivity) context).getCartItemList();
                }
            },mUserId,prod_id,"0");
        } catch (Exception e) {
            // Any exception while building or sending the request is printed and dropped, so the
            // row stays and no reload happens.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
    }
}
