/*
 * Shows the logged-in user's order history. onCreate sets up the toolbar, session and views, then
 * getOrderList asks ReqResAPICallBacks.getSubmasterwiseAllOrderList for orders under the session's
 * "id" value. The callback has two onResponse overloads. The Object one handles status "1" by
 * taking the returned list and building a fresh adapter. The String one handles status "0" by
 * showing the empty-state layout. The back arrow and system back both start MainActivity and
 * finish this screen.
 */
package custom.pkg.com.orio.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.adaptermaster.MasterOrderHistoryListAdapter;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.model.Orderdetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MasterOrderHistoryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    private TextView mNoOrderTxt;
    private TextView mNoOrderDescTxt;
    private TextView mFirstTxt,mLastTxt;
    private LinearLayout mNoOrderLl;
    private RecyclerView mOrderHistoryList;
    private ImageView mBackImg;
    private OrderMgmt mOrderMgmt;
    private Session_manager mAppManager;
    /**
     * Starts as an empty list so that the clear() on an empty response and the first adapter
     * always have a non-null list to work on.
     */
    private List<Orderdetail> orderDetails = new ArrayList<>();

    private MasterOrderHistoryListAdapter masterOrderHistoryListAdapter;
    private int currentMonthIndex;
    private Calendar currentCalendar;
    private Date mDate;
    private Toolbar mToolbar;

    private String mGetSelectedDate = "", mGetDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_order_history);


        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        mAppManager = new Session_manager(MasterOrderHistoryActivity.this);
        mOrderMgmt = (OrderMgmt) getApplication();

        // initControls must run before getOrderList because both response handlers write to views
        // that initControls looks up.
        initControls();
        getOrderList();
    }


    private void initControls() {

        mNoOrderLl = (LinearLayout) findViewById(R.id.ll_no_order);
        mNoOrderTxt = (TextView) findViewById(R.id.txt_no_order);
        mNoOrderDescTxt = (TextView) findViewById(R.id.txt_no_order_desc);
        mOrderHistoryList = (RecyclerView) findViewById(R.id.order_history_list);

        mFirstTxt=(TextView)findViewById(R.id.txt_f);
        mFirstTxt.setText("Order");
        mLastTxt=(TextView)findViewById(R.id.txt_l);
        mLastTxt.setText(" History");

        mBackImg = (ImageView) findViewById(R.id.img_back);
        mBackImg.setOnClickListener(this);

    }


    private void setOrderListAdapter() {

        masterOrderHistoryListAdapter = new MasterOrderHistoryListAdapter(orderDetails, MasterOrderHistoryActivity.this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MasterOrderHistoryActivity.this);
        mOrderHistoryList.setLayoutManager(mLinearLayoutManager);
        mOrderHistoryList.setItemAnimator(new DefaultItemAnimator());
        mOrderHistoryList.setAdapter(masterOrderHistoryListAdapter);

    }


    public void getOrderList() {

        // Whatever the session map holds under "id" is passed unchanged as the request's user key.
        String mGetuserId = mAppManager.getUserDetails().get("id");

        try {
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getSubmasterwiseAllOrderList(MasterOrderHistoryActivity.this, new ReqRespCallBack() {
                @Override
                public void onResponse(Object object, String message, String Status) {
                    if (Status.equals("1")) {
                        List<Orderdetail> myorder_details = (List<Orderdetail>) object;
                        if (myorder_details != null && myorder_details.size() != 0) {
                            System.out.println("respones----->");
                            // The reference is replaced rather than copied, so the adapter built
                            // next reads the server's own list object.
                            orderDetails = myorder_details;
                            mNoOrderLl.setVisibility(View.GONE);
                            mOrderHistoryList.setVisibility(View.VISIBLE);
                        } else
                            orderDetails.clear();

                        // Each status "1" response creates a new adapter and layout manager
                        // instead of updating the previous adapter.
                        setOrderListAdapter();
                    }

                }

                @Override
                public void onResponse(String s, String message, String Status) {
                    // Only status "0" switches to the empty state, with fixed text; the server
                    // message is not shown.
                    if (Status.equals("0")) {
                        mNoOrderLl.setVisibility(View.VISIBLE);
                        mNoOrderTxt.setText("No orders placed");
                        mNoOrderDescTxt.setText("Place your order right now and get your stuffs transported.");
                        mOrderHistoryList.setVisibility(View.GONE);
                    }
                }
            }, mGetuserId);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            startActivity(new Intent(MasterOrderHistoryActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Overrides system back without calling super, so back always opens a new MainActivity instead
     * of returning to the screen below.
     */
    public void onBackPressed() {

        startActivity(new Intent(MasterOrderHistoryActivity.this, MainActivity.class));
        finish();

    }
}
