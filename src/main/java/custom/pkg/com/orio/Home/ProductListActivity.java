/*
 * Lists the products of one category in a grid. onCreate reads the caller's Constants.ProductList
 * extra. "search" means the category id and title come from "searchCatId" and "searchCatTitle";
 * any other value means they come from "catId" and "SubmasterTitle". That same mode later decides
 * whether leaving returns to MasterSearchActivity or MainActivity. getProduct fills the grid and
 * getCartItemCount fills the cart badge, both through ReqResAPICallBacks callbacks with two
 * onResponse overloads. Tapping a product opens DetailPro_Activity for a result. The cart icon
 * opens CartActivity only when the session has a user id, and otherwise shows the login dialog.
 */
package custom.pkg.com.orio.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.nex3z.notificationbadge.NotificationBadge;

import custom.pkg.com.orio.Fragment.Dilog_login;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.adaptermaster.Sub_productListAdapter;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.cart.CartActivity;
import custom.pkg.com.orio.cart.DetailPro_Activity;
import custom.pkg.com.orio.libs.expandablehightgridview.ExpandableHeightGridView;
import custom.pkg.com.orio.model.Sub_ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private ExpandableHeightGridView mProductList;
    private TextView mNoSubmasterTxt, mNoSubmasterDescTxt;
    private LinearLayout mNoSubmasterLl;
    private Sub_productListAdapter mSubproduct_Adapter;
    /**
     * Starts empty and non-null so that the clear() calls in both response handlers have a list to
     * work on before any success.
     */
    private List<Sub_ProductDetails> mSubProduct_details = new ArrayList<Sub_ProductDetails>();
    private OrderMgmt morderMgmt;
    private ImageView mimgBack;
    private ImageView mimgcart;
    private String mGetClass, mGetId, mUserId, mGetname;
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    private static int REQUEST_PRODUCT = 0;
    private Sub_ProductDetails sub_productDetails;
    private TextView mcate_name;
    private NotificationBadge mItemCountTxt;
    private Session_manager mAppManager;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        mAppManager = new Session_manager(getApplication());
        morderMgmt = (OrderMgmt) getApplication();
        // The user id is read once here, so a login made later while this screen is open is not
        // seen by the cart check in onClick.
        mUserId = mAppManager.getUserDetails().get("id");


        if (getIntent() != null) {
            System.out.println("Respones-product---->" + sub_productDetails);
            mGetClass = getIntent().getStringExtra(Constants.ProductList);
            // Callers must supply the Constants.ProductList extra, because mGetClass is
            // dereferenced here and again in onClick, onActivityResult and onBackPressed.
            if (mGetClass.equals("search")) {
                mGetId = getIntent().getStringExtra("searchCatId");
                mGetname = getIntent().getStringExtra("searchCatTitle");
                getProduct(mGetId);
            } else {
                mGetId = getIntent().getStringExtra("catId");
                getProduct(mGetId);
                // Reading the title after the request starts is harmless, because mGetname is used
                // only in initControls, which runs later in onCreate.
                mGetname = getIntent().getStringExtra("SubmasterTitle");
            }


        }

        // Both network requests start before initControls, yet their callbacks write to views that
        // initControls finds, so responses must arrive only after onCreate finishes.
        getCartItemCount();
        initControls();
    }

    private void initControls() {
        mProductList = (ExpandableHeightGridView) findViewById(R.id.list_Product);
        mProductList.setExpanded(true);
        mProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                // This local shadows the field of the same name. The tapped item comes from the
                // grid's adapter, and only its id travels to DetailPro_Activity under "proId".
                Sub_ProductDetails sub_productDetails = (Sub_ProductDetails) parent.getItemAtPosition(position);

                Intent i = new Intent(ProductListActivity.this, DetailPro_Activity.class);
                i.putExtra(Constants.ProductDetails, "product");
                i.putExtra("proId", sub_productDetails.getId());
                startActivityForResult(i, REQUEST_PRODUCT);
            }
        });

        mNoSubmasterLl = (LinearLayout) findViewById(R.id.ll_no_cat);
        mNoSubmasterTxt = (TextView) findViewById(R.id.txt_no_submaster);
        mNoSubmasterDescTxt = (TextView) findViewById(R.id.txt_no_sub_desc);
        mimgBack = (ImageView) findViewById(R.id.img_tobackmainhome);
        mimgBack.setOnClickListener(this);


        mimgcart = (ImageView) findViewById(R.id.img_cart_pro);
        mimgcart.setOnClickListener(this);


        mItemCountTxt = (NotificationBadge) findViewById(R.id.item_count);

        mcate_name = (TextView) findViewById(R.id.cat_name);
        // If the title extra is absent, string concatenation yields "null Collection".
        mcate_name.setText(mGetname + " Collection");


    }

    /**
     * A new adapter is built on every successful load and holds whatever list mSubProduct_details
     * currently references.
     */
    private void setProduct_Adapter() {
        mSubproduct_Adapter = new Sub_productListAdapter(ProductListActivity.this, mSubProduct_details);
        mProductList.setAdapter(mSubproduct_Adapter);
    }

    private void getProduct(String Id) {
        try {

            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getProduct(ProductListActivity.this, new ReqRespCallBack() {
                @Override
                public void onResponse(Object object, String message, String Status) {

                    if (Status.equals("1")) {
                        List<Sub_ProductDetails> list_details = (List<Sub_ProductDetails>) object;
                        if (list_details != null && list_details.size() != 0) {
                            // Replaces the reference with the server's list; the previous list
                            // object is dropped, not merged.
                            mSubProduct_details = list_details;
                            mNoSubmasterLl.setVisibility(View.GONE);
                            mProductList.setVisibility(View.VISIBLE);
                            System.out.println("listt --->" + mSubProduct_details.size());
                        } else {
                            // An empty or null result leaves the placeholder and grid visibility
                            // unchanged and gives the new adapter zero items.
                            mSubProduct_details.clear();
                        }
                        setProduct_Adapter();
                    }
                }

                @Override
                public void onResponse(String s, String message, String Status) {
                    if (Status.equals("0")) {

                        // Status "0" empties the list but does not rebuild the adapter; the grid
                        // is hidden instead, and the placeholder shows fixed text.
                        mSubProduct_details.clear();
                        mNoSubmasterLl.setVisibility(View.VISIBLE);
                        mNoSubmasterTxt.setText("No submaster listed");
                        mNoSubmasterDescTxt.setText("Your list of submaster is not found yet.");
                        mProductList.setVisibility(View.GONE);
                    }
                }
            }, Id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The count arrives as the second String argument of the String overload. The Object overload
     * does nothing with status "1".
     */
    public void getCartItemCount() {
        /* Get login user Id */
        try {
            String mGetUserId = mAppManager.getUserDetails().get("id");
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getCartItemCount(ProductListActivity.this, new ReqRespCallBack() {
                @Override
                public void onResponse(Object object, String message, String Status) {

                    if (Status.equals("1")) {

                    }
                }

                @Override
                public void onResponse(String s, String count, String Status) {
                    // Any status other than "0" writes the string into the badge as-is.
                    if (Status.equals("0")) {

                    } else {
                        System.out.println("countttt   Id--->" + count);
                        mItemCountTxt.setText(count);
                    }

                }
            }, mGetUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only calls super, so the badge is not refreshed on return from DetailPro_Activity or the
     * login dialog; the count is loaded once in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_tobackmainhome:
                if (mGetClass.equals("search")) {
                    startActivity(new Intent(ProductListActivity.this, MasterSearchActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(ProductListActivity.this, MainActivity.class));
                    finish();
                }
                break;

            case R.id.img_cart_pro:
                if (mUserId != null) {
                    startActivity(new Intent(ProductListActivity.this, CartActivity.class));
                    // Opening the cart finishes this screen, so returning from the cart does not
                    // come back here.
                    finish();
                } else {
                    new Dilog_login().show(getSupportFragmentManager(), "login");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_PRODUCT) {
            if (resultCode == Activity.RESULT_OK) {
                if (mGetClass.equals("search")) {
                }
            }
        }
    }

    public void onBackPressed() {

        // Mirrors the back arrow in onClick without calling super: the "search" mode returns to
        // MasterSearchActivity and every other mode returns to MainActivity.
        if (mGetClass.equals("search")) {
            startActivity(new Intent(ProductListActivity.this, MasterSearchActivity.class));
            finish();
        } else {
            startActivity(new Intent(ProductListActivity.this, MainActivity.class));
            finish();
        }
    }
}
