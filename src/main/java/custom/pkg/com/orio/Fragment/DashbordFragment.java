/*
 * Shows the home grid of categories loaded from the server for the user id held in the session.
 * onCreateView builds the session and application helpers, looks up the views, then starts the
 * request. The callback either fills the grid or shows the empty-state panel, and then it sets a
 * fresh adapter. Tapping a category starts ProductListActivity with that category's id and title
 * and finishes the hosting activity.
 */
package custom.pkg.com.orio.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import custom.pkg.com.orio.Home.ProductListActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.adaptermaster.MasterProDetailsImgListAdapter;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.libs.expandablehightgridview.ExpandableHeightGridView;
import custom.pkg.com.orio.model.CategoryDetails;

import java.util.ArrayList;
import java.util.List;

public class DashbordFragment extends Fragment {
    private View mView;

    private OrderMgmt morderMgmt;
    private Session_manager mAppManager;
    private ExpandableHeightGridView mCategoryList;
    /**
     * Starts empty. A successful non-empty response replaces this reference with the server's list
     * object, so the adapter must be rebuilt after each response.
     */
    private List<CategoryDetails> mCategoryDetails = new ArrayList<>();
    private MasterProDetailsImgListAdapter mCategoryAdapter;
    private TextView mNoSubmasterTxt,mNoSubmasterDescTxt;
    private LinearLayout mNoSubmasterLl;
    private Toolbar toolbar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_dashbord, container, false);

        mAppManager = new Session_manager(getActivity());
        morderMgmt = (OrderMgmt) getActivity().getApplication();
        // initControls must run before getCategoryList, because the response handler writes to the
        // grid and the empty-state views that it looks up.
        initControls();
        getCategoryList();


        return  mView;



    }

    private void initControls() {

        mCategoryList = (ExpandableHeightGridView) mView.findViewById(R.id.list_category);
        mCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter at the tapped position, so it is the
                // CategoryDetails shown in that cell.
                CategoryDetails categoryDetails = (CategoryDetails) parent.getItemAtPosition(position);
                Intent intent=new Intent(getActivity() ,ProductListActivity.class);
                // The value "cat" under Constants.ProductList tells ProductListActivity how to
                // read the extras. "catId" and "SubmasterTitle" carry the chosen category.
                intent.putExtra(Constants.ProductList,"cat");
                intent.putExtra("catId", categoryDetails.getCatId());
                intent.putExtra("SubmasterTitle", categoryDetails.getCatTitle());
                startActivity(intent);

               // The dashboard's activity is finished, so Back from the product list does not
               // return to this screen.
               getActivity().finish();

            }
        });
        mNoSubmasterLl = (LinearLayout)mView. findViewById(R.id.ll_no_sub);
        mNoSubmasterTxt = (TextView) mView.findViewById(R.id.txt_no_submaster);
        mNoSubmasterDescTxt = (TextView) mView.findViewById(R.id.txt_no_sub_desc);
    }

    /**
     * A new adapter is built on each response and not notified, because mCategoryDetails is
     * reassigned rather than refilled and an older adapter would keep the old list.
     */
    private void setCategoryListAdapter() {

        mCategoryAdapter = new MasterProDetailsImgListAdapter(this, mCategoryDetails);
        mCategoryList.setAdapter(mCategoryAdapter);
    }

    private void getCategoryList() {

        try
        {
            // The logged-in user's id from the session is passed as the request's last argument.
            String Id=mAppManager.getUserDetails().get("id");

            new ReqResAPICallBacks().getCategoryList(getActivity(), new ReqRespCallBack() {
                @Override
                public void onResponse(Object response, String responseMsg, String success) {

                    // Only "1" builds the grid. Any other value in this callback leaves the screen
                    // as it is.
                    if (success.equals("1")){
                        ///Create adapter
                        List<CategoryDetails> _tmpCategList = (List<CategoryDetails>) response;
                        if (_tmpCategList != null && _tmpCategList.size()!=0){
                            mCategoryDetails = _tmpCategList;
                            mNoSubmasterLl.setVisibility(View.GONE);
                            mCategoryList.setVisibility(View.VISIBLE);
                            System.out.println("IDDD--->" + mCategoryDetails.get(0).getCatId());
                        } else{
                            // For a null or empty result the current list is cleared, so the
                            // adapter set next shows no cells, and the empty-state panel replaces
                            // the grid.
                            mCategoryDetails.clear();
                            mNoSubmasterLl.setVisibility(View.VISIBLE);
                            mNoSubmasterTxt.setText("No submaster listed");
                            mNoSubmasterDescTxt.setText("Your list of submaster is not found yet.");
                            mCategoryList.setVisibility(View.GONE);
                        }
                        // Runs for both branches, so the grid's adapter matches mCategoryDetails
                        // after every successful response.
                        setCategoryListAdapter();
                    }

                }

                @Override
                public void onResponse(String response, String responseMsg, String success) {
                    // The string callback reports failures. Only "0" shows the server's message in
                    // an alert with an "Ok" button.
                    if (success.equals("0")){
                        morderMgmt.showAlertDialog(getActivity(), responseMsg, "Ok");
                    }
                }
            },Id);

        } catch (Exception e) {
            // Exceptions thrown while starting the request are only printed. No adapter is set, so
            // the grid stays empty.
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
