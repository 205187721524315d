/*
 * Shows the signed-in user's cart. It fetches the cart lines for the session user's id through
 * ReqResAPICallBacks, fills an expanded grid with them, and writes the sum of their final prices
 * as a rupee grand total. Results come back through a ReqRespCallBack with two onResponse
 * overloads: an object one that carries the list, and a string one that carries only status and
 * message. The cart_details field is shared state: the list callback replaces or clears it, and
 * the checkout button reads its size to decide whether to open PlaceOrderDialog. The list is
 * fetched in onCreate and again on every onResume, so the first display issues two requests.
 */
package custom.pkg.com.orio.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.adaptermaster.Master_CartVIewListAdapter;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.libs.expandablehightgridview.ExpandableHeightGridView;
import custom.pkg.com.orio.model.Cart_details;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    /**
     * Starts as an empty list so the checkout size check in onClick works before any response has
     * arrived.
     */
    private List<Cart_details> cart_details = new ArrayList<>();
    private ExpandableHeightGridView mCartProductList;
    private Master_CartVIewListAdapter master_cartVIewListAdapter;
    private Button mCheckoutBtn, mAddMoreItemsBtn;
    private Session_manager mAppManager;
    private OrderMgmt mOrderMgmt;
    private String mGetId, mGetUsername;
    private LinearLayout mEmptyCartLl;
    private TextView mEmptyCartTxt, mEmptyCartDescTxt, mGrandTotalTxt, mbtn_checkout, mFirstTxt, mLastTxt;
    private ImageView mBackImg;
    private SwipeRefreshLayout mRefreshLayout;
    private EditText mRemarkEdt;
    /**
     * Holds the grand total as Double.toString output, set only by the list callback; for example,
     * final prices "120.5" and "80" give "200.5", and an empty cart gives "0.0".
     */
    String mGetTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        mAppManager = new Session_manager(getApplication());
        // The Application object is cast directly, so the app's application class must be
        // OrderMgmt or this line throws ClassCastException.
        mOrderMgmt = (OrderMgmt) getApplication();

        // The request's callback writes to views that initControls looks up, so those views must
        // be bound before a response is handled.
        getCartItemList();
        // The total shown on screen is computed inside getCartItemList's callback, not here.
        getGrandTotal();

        initControls();
    }

    private void initControls() {
        mCartProductList = (ExpandableHeightGridView) findViewById(R.id.list_cart_product);
        mCartProductList.setExpanded(true);

        mCheckoutBtn = (Button) findViewById(R.id.btn_chk_items);
        mCheckoutBtn.setOnClickListener(this);

        mAddMoreItemsBtn = (Button) findViewById(R.id.btn_add_more_item);
        mAddMoreItemsBtn.setOnClickListener(this);

        mEmptyCartLl = (LinearLayout) findViewById(R.id.ll_empty_cart);
        mEmptyCartTxt = (TextView) findViewById(R.id.txt_empty_cart);
        mEmptyCartDescTxt = (TextView) findViewById(R.id.txt_empty_cart_desc);
        mGrandTotalTxt = (TextView) findViewById(R.id.txt_total);

        mBackImg = (ImageView) findViewById(R.id.img_back);
        mBackImg.setOnClickListener(this);

        mFirstTxt = (TextView) findViewById(R.id.txt_f);
        // The header is split across two TextViews; the leading space in " Cart" makes them read
        // "My Cart" side by side.
        mFirstTxt.setText("My");
        mLastTxt = (TextView) findViewById(R.id.txt_l);
        mLastTxt.setText(" Cart");
        mGrandTotalTxt = (TextView) findViewById(R.id.txt_total);

        mRemarkEdt = (EditText) findViewById(R.id.edt_remark);
    }

    /**
     * Builds a new adapter on every call because the callback may point cart_details at a
     * different list object, and a fresh adapter picks up that new reference.
     */
    private void setCartListAdapter() {
        master_cartVIewListAdapter = new Master_CartVIewListAdapter(CartActivity.this, cart_details);
        mCartProductList.setAdapter(master_cartVIewListAdapter);
    }

    /**
     * Reads the user id from the session map and sends it to getCartItemList; all view updates
     * happen later in the callback, not in this method.
     */
    public void getCartItemList() {
        try {
            HashMap<String, String> user = mAppManager.getUserDetails();
            String mGetId = user.get("id");
            final ReqRespCallBack call = new ReqRespCallBack() {
                @Override
                public void onResponse(Object data, String msg, String status) {
                    // Only status "1" is handled in this overload; any other status leaves the
                    // grid, panel and total as they were.
                    if (status.equals("1")) {
                        // Unchecked cast that relies on ReqResAPICallBacks delivering a List of
                        // Cart_details for this request.
                        List<Cart_details> list = (List<Cart_details>) data;
                        if (list != null && list.size() != 0) {
                            // The field now refers to the response list itself, and the adapter
                            // built below is given this same object.
                            cart_details = list;
                            mEmptyCartLl.setVisibility(View.GONE);
                            mCartProductList.setVisibility(View.VISIBLE);

                            // Reading index 0 is only reached when the list is non-empty, as
                            // checked just above.
                            System.out.println("IDDD--->" + cart_details.get(0).getProduct_id());

                            // sum of the final prices of all cart items
                            double grandTotal = 0.0;
                            // Rows whose final price is null or empty are skipped rather than
                            // counted as zero; for example, prices "250", "" and "99.5" give
                            // 349.5, which is shown as "₹349.50".
                            for (int i = 0; i < cart_details.size(); i++) {
                                if (cart_details.get(i).getFinal_price() != null && !cart_details.get(i).getFinal_price().equals("")) {
                                    grandTotal += Double.parseDouble(cart_details.get(i).getFinal_price());
                                }
                            }
                            mGetTotal = String.valueOf(grandTotal);
                            mGrandTotalTxt.setText("\u20b9" + String.format("%.2f", grandTotal));
                        } else {
                            // The list is cleared in place, so the adapter below shows no rows and
                            // the checkout button falls through to its "add items" toast.
                            cart_details.clear();
                            mEmptyCartLl.setVisibility(View.VISIBLE);
                            mEmptyCartTxt.setText("No submaster listed");
                            mEmptyCartDescTxt.setText("Your list of submaster is not found yet.");
                            mCartProductList.setVisibility(View.GONE);
                            mGetTotal = String.valueOf(0.0);
                            mGrandTotalTxt.setText("\u20b90.00");
                        }
                        // Runs for both the filled and the empty branch, so the grid always
                        // reflects the latest response whenever status is "1".
                        setCartListAdapter();
                    }
                }

                @Override
                public void onResponse(String result, String msg, String status) {
                    // Status "0" on the string overload shows the empty panel and resets the label
                    // to ₹0.00. Clearing cart_details sends checkout to the "add items" toast.
                    if (status.equals("0")) {
                        cart_details.clear();
                        mEmptyCartLl.setVisibility(View.VISIBLE);
                        mCartProductList.setVisibility(View.GONE);

                        mGrandTotalTxt.setText("\u20b90.00");
                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getCartItemList(this, call, mGetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the user id, username, email, phone, address and City from the session map to
     * AddCheckout. Status "0" shows the server message in an OrderMgmt alert dialog; any other
     * status shows it as a toast.
     */
    private void getCheckoutdetails() {
        try {
            HashMap<String, String> user = mAppManager.getUserDetails();
            String mGetId = user.get("id");
            String mUsername = user.get("username");
            String mEmail = user.get("email");
            String mPassword = user.get("password");
            String mPhone = user.get("phone");
            String mAddress = user.get("address");
            String mCity = user.get("City");
            final ReqRespCallBack call = new ReqRespCallBack() {
                @Override
                public void onResponse(Object data, String msg, String status) {

                }

                @Override
                public void onResponse(String result, String msg, String status) {
                    if (status.equals("0")) {
                        mOrderMgmt.showAlertDialog(CartActivity.this, msg, "ok");
                    } else {
                        Toast.makeText(CartActivity.this, msg, Toast.LENGTH_SHORT).show();
                        System.out.println("*************msg****" + msg);
                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.AddCheckout(this, call, mGetId, mUsername, mEmail, mPhone, mAddress, mCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the invoice id for the session user. The only visible effect is a toast with the
     * server message when the string status is not "0".
     */
    private void getinvoicidlist() {
        try {
            HashMap<String, String> user = mAppManager.getUserDetails();
            String mGetId = user.get("id");
            final ReqRespCallBack call = new ReqRespCallBack() {
                @Override
                public void onResponse(Object data, String msg, String status) {
                    if (status.equals("1")) {

                    }
                }

                @Override
                public void onResponse(String result, String msg, String status) {
                    if (status.equals("0")) {

                    } else {
                        Toast.makeText(CartActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getinvoiceid(this, call, mGetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the session user id together with the remark text to checkoutRemark; neither callback
     * overload changes the screen.
     */
    private void checkoutRemark() {
        try {
            HashMap<String, String> user = mAppManager.getUserDetails();
            String mGetId = user.get("id");
            // The remark is read at the moment of the call, so only text already typed into the
            // box is sent.
            String mRemark = mOrderMgmt.getEditTextValue(mRemarkEdt);

            final ReqRespCallBack call = new ReqRespCallBack() {
                @Override
                public void onResponse(Object data, String msg, String status) {
                    if (status.equals("1")) {

                    }
                }

                @Override
                public void onResponse(String result, String msg, String status) {
                    if (status.equals("0")) {

                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.checkoutRemark(this, call, mGetId, mRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getGrandTotal() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chk_items:
                // An empty cart shows a toast instead of the dialog. setCancelable(false) stops
                // the dialog from being dismissed by the back key or an outside tap.
                if (cart_details.size() != 0) {
                    PlaceOrderDialog dialog = new PlaceOrderDialog();

                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "Place Order");
                } else {
                    Toast.makeText(CartActivity.this, "First, Add items in cart", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_add_more_item:
                startActivity(new Intent(CartActivity.this, MainActivity.class));
                // Finishing here keeps the cart off the back stack under MainActivity; the back
                // image and the system back key take the same path.
                finish();
                break;

            case R.id.img_back:
                startActivity(new Intent(CartActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key always goes to MainActivity rather than to whichever screen opened
        // the cart.
        startActivity(new Intent(CartActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the cart each time the activity returns to the foreground, so the grid and
        // total follow server-side changes made elsewhere.
        getCartItemList();
    }
}
