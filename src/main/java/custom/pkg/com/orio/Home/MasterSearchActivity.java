/*
 * A search screen. Each onResume fetches the full search list through getSearchviewList and wraps
 * it in a new MasterSearchListAdapter. As the user types, onTextChanged filters that adapter and
 * switches between the list and a "No results found." message. A status "0" response shows the
 * server message in an alert through the application's OrderMgmt. The public static
 * masterSearchactivity field exposes the most recently created instance.
 */
package custom.pkg.com.orio.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.adaptermaster.MasterSearchListAdapter;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.model.Search_list;

import java.util.List;

public class MasterSearchActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener {

    private RecyclerView mSearchList;
    private EditText mSearchEdt;
    private TextView mNoSearchTxt;
    private MasterSearchListAdapter searchListAdapter;
    private ImageView mClearSearchImg, mBackImg;
    private OrderMgmt mOrderMgmt;
    private Session_manager mAppManager;

    private Toolbar mToolbar;

    /**
     * Assigned in each onCreate; nothing in this class resets it when the activity finishes.
     */
    public static MasterSearchActivity masterSearchactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view_);
        masterSearchactivity = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);


        mOrderMgmt = (OrderMgmt) getApplication();
        mAppManager = new Session_manager(MasterSearchActivity.this);

        initControls();
    }

    private void initControls() {
        mSearchList = (RecyclerView) findViewById(R.id.list_search);
        mSearchEdt = (EditText) findViewById(R.id.edt_search_item);
        // The activity is its own TextWatcher; only onTextChanged has a body, and the other two
        // callbacks are empty.
        mSearchEdt.addTextChangedListener(this);

        mClearSearchImg = (ImageView) findViewById(R.id.img_clear_search);
        mClearSearchImg.setOnClickListener(this);

        mNoSearchTxt = (TextView) findViewById(R.id.txt_no_search);
        mBackImg = (ImageView) findViewById(R.id.back_icon);
        mBackImg.setOnClickListener(this);


    }

    private void setSearchListAdapter(List<Search_list> searchList) {
        searchListAdapter = new MasterSearchListAdapter(searchList, MasterSearchActivity.this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MasterSearchActivity.this);
        mSearchList.setLayoutManager(mLinearLayoutManager);
        mSearchList.setItemAnimator(new DefaultItemAnimator());
        mSearchList.setAdapter(searchListAdapter);
    }


    /**
     * Runs from onResume, so the list is fetched again every time the screen returns to the
     * foreground, not just once in onCreate.
     */
    private void getSearchList() {
        try {
            ReqResAPICallBacks mReqResAPICallBacks = new ReqResAPICallBacks();
            mReqResAPICallBacks.getSearchviewList(MasterSearchActivity.this, new ReqRespCallBack() {
                @Override
                public void onResponse(Object object, String message, String Status) {
                    if (Status.equals("1")) {
                        List<Search_list> searchList = (List<Search_list>) object;
                        // A new adapter starts from the fresh, unfiltered list; text already in
                        // the search box is not applied to it until the next edit fires
                        // onTextChanged.
                        setSearchListAdapter(searchList);
                    }
                }

                @Override
                public void onResponse(String s, String message, String Status) {
                    if (Status.equals("0")) {
                        // Only status "0" reaches the user, as an alert with the server's message
                        // and an "Ok" button; other statuses on this overload are ignored.
                        mOrderMgmt.showAlertDialog(MasterSearchActivity.this, message, "Ok");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int mListcount;
        // filter returns the number of matching rows, and 0 hides the list and shows "No results
        // found.". The adapter exists only after the first status "1" response; before it, typing
        // changes nothing.
        if (searchListAdapter == null) return;
        mListcount = searchListAdapter.filter(s.toString());
        // The clear icon is visible only while the box holds text, so it reappears on the first
        // typed character and hides when the box is emptied.
        if (mSearchEdt.getText().length() > 0) {

            mClearSearchImg.setVisibility(View.VISIBLE);
        } else
            mClearSearchImg.setVisibility(View.GONE);

        if (mListcount == 0) {
            mNoSearchTxt.setVisibility(View.VISIBLE);
            mNoSearchTxt.setText("No results found.");
            mSearchList.setVisibility(View.GONE);
        } else {
            mNoSearchTxt.setVisibility(View.GONE);
            mSearchList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                startActivity(new Intent(MasterSearchActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.img_clear_search:
                // Setting empty text fires onTextChanged again, which filters with "" and already
                // hides the clear icon; the next line repeats that hide.
                mSearchEdt.setText("");
                mClearSearchImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The fetch is placed here rather than in onCreate so that returning from another screen
        // refreshes the list.
        super.onResume();
        getSearchList();
    }

    public void onBackPressed() {

        Intent i = new Intent(MasterSearchActivity.this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task instead of
        // stacking another copy. The back arrow at the top starts MainActivity without this flag,
        // so the two exits behave differently.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
