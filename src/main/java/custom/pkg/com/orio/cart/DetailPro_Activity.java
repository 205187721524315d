/*
 * Shows one product's details and lets the signed-in user add it to the cart. The intent extra
 * under Constants.ProductDetails decides where the product id comes from: "searchDetail" reads
 * "searchProId", and any other value reads "proId". The same extra later decides where back
 * navigation goes. The detail request fills the name, image, price and SKU from the first returned
 * row, and a separate request sets the cart badge to the count string the server returns. Adding
 * to the cart and opening the cart both need a session user id; without one, a login dialog is
 * shown instead.
 */
package custom.pkg.com.orio.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nex3z.notificationbadge.NotificationBadge;
import com.squareup.picasso.Picasso;

import custom.pkg.com.orio.Fragment.Dilog_login;
import custom.pkg.com.orio.Home.MasterSearchActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.libs.expandablehightgridview.ExpandableHeightGridView;
import custom.pkg.com.orio.model.Sub_ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailPro_Activity extends AppCompatActivity implements View.OnClickListener {
    private ExpandableHeightGridView mProDetailsImgList;
    private DetailPro_Activity detailPro_activity;
    private static int REQUEST_PRODUCT;
    private RecyclerView.LayoutManager layoutManager;
    private List<Sub_ProductDetails> mProductDetails = new ArrayList<>();

    private ProductDetails productDetails;
    private TextView mProNameTxt, mProPriceTxt, mProDetailTxt, mTitleTxt, mDiscountTxt, mSetTxt;

    private Session_manager mAppManager;
    private OrderMgmt mOrderMgmt;
    private String mUserId, mGetClass, mGetProId;
    private Button mAddToCartBtn;
    private ImageView mProImg, mBackImg, mCartImg;

    private NotificationBadge mItemCountTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prodetails);

        mOrderMgmt = (OrderMgmt) getApplication();
        mAppManager = new Session_manager(DetailPro_Activity.this);

        HashMap<String, String> user = mAppManager.getUserDetails();
        // Null when no user is stored in the session; the add-to-cart and open-cart actions check
        // this to choose between acting and showing the login dialog.
        mUserId = user.get("id");

        if (getIntent() != null) {
            mGetClass = getIntent().getStringExtra(Constants.ProductDetails);

            // Callers must supply this extra, because equals is called on it directly here, in
            // onClick and in onBackPressed.
            if (mGetClass.equals("searchDetail")) {
                mGetProId = getIntent().getStringExtra("searchProId");
                // The request is started before initControls runs, and its callback writes to
                // views that initControls binds.
                getProductDetail(mGetProId);
            } else {
                mGetProId = getIntent().getStringExtra("proId");
                getProductDetail(mGetProId);
            }
            System.out.println("data--->" + mGetProId);
        }
        initControls();

        // Fills the badge when the screen opens; the add-to-cart button asks again after each add.
        getCartItemCount();
    }

    private void initControls() {
        mProDetailsImgList = (ExpandableHeightGridView) findViewById(R.id.list_Product);
        mProNameTxt = (TextView) findViewById(R.id.txt_product_name);
        mProImg = (ImageView) findViewById(R.id.img_pro);
        mProPriceTxt = (TextView) findViewById(R.id.txt_product_price);
        mSetTxt = (TextView) findViewById(R.id.settext);

        mAddToCartBtn = (Button) findViewById(R.id.btn_add_cart);
        mBackImg = (ImageView) findViewById(R.id.img_backto);
        mBackImg.setOnClickListener(this);
        mCartImg = (ImageView) findViewById(R.id.img_cart);
        mTitleTxt = (TextView) findViewById(R.id.titlemodel);

        mAddToCartBtn.setOnClickListener(this);
        // The field now refers to the img_back view, but the click listener set earlier stays on
        // the img_backto view.
        mBackImg = (ImageView) findViewById(R.id.img_back);
        mCartImg.setOnClickListener(this);
        mItemCountTxt = (NotificationBadge) findViewById(R.id.item_count);
    }

    private void getProductDetail(String proid) {
        try {
            HashMap<String, String> user = mAppManager.getUserDetails();
            String mGetId = user.get("id");
            final ReqRespCallBack call = new ReqRespCallBack() {
                @Override
                public void onResponse(Object data, String msg, String status) {
                    if (status.equals("1")) {
                        List<Sub_ProductDetails> list = (List<Sub_ProductDetails>) data;
                        // Only the first row is used. Each field is written only when it is
                        // non-null and non-empty, so a missing value keeps the layout's default
                        // text.
                        if (list != null && list.size() != 0) {
                            mProductDetails = list;
                            if (mProductDetails.get(0).getProduct_thumb() != null && !mProductDetails.get(0).getProduct_thumb().equals("")) {
                                // Loads the thumbnail by file name from the server's uploads path
                                // into the product image, with a placeholder drawable shown while
                                // it loads.
                                Picasso.with(DetailPro_Activity.this).load("http://catalog.example/uploads//" + mProductDetails.get(0).getProduct_thumb()).placeholder(R.drawable.placeyourholder).into(mProImg);
                            }
                            if (mProductDetails.get(0).getProduct_name() != null && !mProductDetails.get(0).getProduct_name().equals("")) {
                                mProNameTxt.setText(mProductDetails.get(0).getProduct_name());
                            }
                            if (mProductDetails.get(0).getProduct_price() != null && !mProductDetails.get(0).getProduct_price().equals("")) {
                                // The price and the currency sign go into separate views; for
                                // example, a price of "499" shows "499/-" next to "₹".
                                mProPriceTxt.setText(mProductDetails.get(0).getProduct_price() + "/-");
                                mSetTxt.setText("₹");
                            }
                            if (mProductDetails.get(0).getProduct_sku() != null && !mProductDetails.get(0).getProduct_sku().equals("")) {
                                mTitleTxt.setText(mProductDetails.get(0).getProduct_sku());
                            }
                        } else {
                            // An empty or null list clears the stored details but leaves whatever
                            // the views already show.
                            mProductDetails.clear();
                        }
                    }
                }

                @Override
                public void onResponse(String result, String msg, String status) {
                    if (status.equals("0")) {
                        // A status "0" string response shows the server's message in an OrderMgmt
                        // alert dialog.
                        mOrderMgmt.showAlertDialog(DetailPro_Activity.this, msg, "Ok");
                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getProductDetails(this, call, mGetId, proid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the session user id, the current product id and a fixed "1" to AddtoCart. Both toasts
     * use fixed local text: status "0" reports that the product is already in the cart, and any
     * other status reports success. The server's own message is not shown.
     */
    private void addTocart() {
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
                        Toast.makeText(DetailPro_Activity.this, "Product is already available in your cart.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DetailPro_Activity.this, "Added to cart successfully.", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.AddtoCart(this, call, mGetId, mGetProId, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for the session user's cart count. On a non-"0" string status the server message is
     * used directly as the badge text; status "0" leaves the badge unchanged.
     */
    private void getCartItemCount() {
        try {
            HashMap<String, String> user = mAppManager.getUserDetails();
            String mGetUserId = user.get("id");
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
                        System.out.println("countttt" + "   Id--->" + msg);
                        mItemCountTxt.setText(msg);
                    }
                }
            };
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getCartItemCount(this, call, mGetUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_backto:
                // "searchDetail" reopens the search screen with the same extra and finishes. Any
                // other origin returns RESULT_OK with ProductList set to "cat" to the activity
                // that started this one.
                if (mGetClass.equals("searchDetail")) {
                    Intent intentSearch = new Intent(DetailPro_Activity.this, MasterSearchActivity.class);
                    intentSearch.putExtra(Constants.ProductDetails, "searchDetail");
                    startActivity(intentSearch);
                    finish();
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(Constants.ProductList, "cat");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case R.id.btn_add_cart:
                if (mUserId != null) {
                    // Both requests go out without waiting on each other, so the badge shows
                    // whatever count the server holds when it answers the second request.
                    addTocart();
                    getCartItemCount();
                } else {
                    Dilog_login dilog = new Dilog_login();
                    dilog.show(getSupportFragmentManager(), "login");
                }

                break;

            case R.id.img_cart:
                if (mUserId != null) {
                    // Finishes after opening the cart; back from the cart then goes to
                    // MainActivity, as CartActivity handles it.
                    startActivity(new Intent(DetailPro_Activity.this, CartActivity.class));
                    finish();
                } else {
                    Dilog_login dilog = new Dilog_login();
                    dilog.show(getSupportFragmentManager(), "login");
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back image in onClick, so the system back key and the on-screen back
        // behave alike.
        if (mGetClass.equals("searchDetail")) {
            Intent intentSearch = new Intent(DetailPro_Activity.this, MasterSearchActivity.class);
            intentSearch.putExtra(Constants.ProductDetails, "searchDetail");
            startActivity(intentSearch);
            finish();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(Constants.ProductList, "cat");
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
}
