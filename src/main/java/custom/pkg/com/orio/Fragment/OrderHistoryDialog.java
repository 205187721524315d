/*
 * Shows one order's items in a title-less dialog. The caller passes orderId, orderNo and orderDate
 * as arguments; onCreateView starts the item request with the id, then binds the views and writes
 * the number and date. When the reply arrives, the callback fills orderDetails, switches between
 * the empty message and the grid, sums the final prices into a total and item count, and attaches
 * the adapter. The views the callback uses are bound by initControls, which runs after the request
 * is started.
 */
package custom.pkg.com.orio.Fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.adaptermaster.MasterOrderitemListAdapter;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.libs.expandablehightgridview.ExpandableHeightGridView;
import custom.pkg.com.orio.model.Order_detailListitem;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryDialog extends DialogFragment
{



    private TextView mNoOrderItemTxt,mOrderItemTotalTxt;
    private TextView mFirstTxt,mLastTxt,mItemTxt,mOrderDateTxt,mOrderNoTxt;
    private View mView;
    private ExpandableHeightGridView mOrderItemList;
    private OrderMgmt mOrderMgmt;

    private String mGetOrderId,mGetOrderNo,mGetOrderDate;
    private MasterOrderitemListAdapter masterOrderItemListAdapter;
    /**
     * Replaced by the reply's list when it has items and cleared when it has none; the adapter is
     * built over whichever list is current at that moment.
     */
    private List<Order_detailListitem> orderDetails = new ArrayList<>();


    public OrderHistoryDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_order_history_dialog, container, false);
       // requestFeature has to run before the dialog's content is set, which is why it is called
       // here while the view is being created.
       getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mOrderMgmt = (OrderMgmt)getActivity().getApplication();
        // Without arguments no request is made, and the header reads "Order #null" because the
        // number field stays null.
        if(getArguments()!=null)
        {
            mGetOrderId = getArguments().getString("orderId");
            mGetOrderNo = getArguments().getString("orderNo");
            mGetOrderDate = getArguments().getString("orderDate");

            getOrderItemList(mGetOrderId);
        }
        System.out.println("data -->"+mGetOrderNo+"--"+mGetOrderDate);
        initControls();
        return mView;
    }

    private void initControls()
    {
        mOrderItemList = (ExpandableHeightGridView)mView.findViewById(R.id.order_item_list);
        mNoOrderItemTxt = (TextView)mView.findViewById(R.id.txt_no_order_item);

        mOrderNoTxt = (TextView)mView.findViewById(R.id.txt_order_no);
        mOrderDateTxt = (TextView)mView.findViewById(R.id.txt_order_date);

        mOrderItemTotalTxt = (TextView)mView.findViewById(R.id.txt_total);

        mFirstTxt = (TextView)mView.findViewById(R.id.txt_f);
        mFirstTxt.setText("Order");
        mLastTxt = (TextView)mView.findViewById(R.id.txt_l);
        mLastTxt.setText(" History");

        mItemTxt = (TextView)mView.findViewById(R.id.txt_item);

        mOrderNoTxt.setText("Order #"+mGetOrderNo);
        mOrderDateTxt.setText(mGetOrderDate);
    }

    private void setOrderItemListAdapter()
    {
     masterOrderItemListAdapter = new MasterOrderitemListAdapter(this,orderDetails);
        mOrderItemList.setAdapter(masterOrderItemListAdapter);
    }
    /**
     * The Object overload handles a status "1" reply carrying the item list; the String overload
     * only shows the title in an alert when status is "0" and otherwise does nothing.
     */
    public void getOrderItemList(String orderId)
    {
        try
        {
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.getOrderitemList(getActivity(), new ReqRespCallBack() {
                @Override
                public void onResponse(Object obj, String title, String status) {
                    if(status.equals("1")) {
                        List<Order_detailListitem> details = (List<Order_detailListitem>) obj;
                        // A null or empty list clears the old items and shows the empty message
                        // instead of the grid; the adapter is still set below, over the empty
                        // list.
                        if(details == null || details.size() == 0)
                        {
                            orderDetails.clear();
                            mNoOrderItemTxt.setVisibility(View.VISIBLE);
                            mOrderItemList.setVisibility(View.GONE);

                        }
                        else
                        {
                            orderDetails = details;
                            mNoOrderItemTxt.setVisibility(View.GONE);
                            mOrderItemList.setVisibility(View.VISIBLE);

                            //calculate
                            int total = 0;
                            for(int i=0; i<orderDetails.size(); i++)
                            {

                                // Each final price must be a plain integer string for
                                // Integer.parseInt; for example "120" and "80" give total 200,
                                // shown as "₹ 200.00".
                                total = total+Integer.parseInt(orderDetails.get(i).getFinal_price());
                            }
                            mOrderItemTotalTxt.setText( "₹ " + String.format("%.2f", (double) total));

                            // The count is the number of list entries, not a sum of quantities.
                            mItemTxt.setText(String.valueOf(orderDetails.size()));
                        }
                        // Rebuilt on every status "1" reply so the grid reads the current
                        // orderDetails reference, which may have just been swapped.
                        setOrderItemListAdapter();
                    }



                }

                @Override
                public void onResponse(String obj, String title, String status) {
                    if(status.equals("0"))
                        mOrderMgmt.showAlertDialog(getActivity(),title,"Ok");
                }
            },orderId);
        }
        catch (Exception e)
        {
            // A failure here is only printed; the dialog stays open showing the header without
            // items.
            e.printStackTrace();
        }
    }
}
