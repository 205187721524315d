/*
 * Shows one order-history row per Orderdetail in a RecyclerView, labelling each with its invoice
 * number and a reformatted timestamp. onBindViewHolder splits the raw timestamp into a date token
 * and a time token, reformats each with SimpleDateFormat, and stores the results in adapter-wide
 * fields before writing them to the row. Tapping a row opens an OrderHistoryDialog whose arguments
 * carry the invoice number, the invoice id and the formatted date. The Context passed in must be a
 * FragmentActivity, because the click handler casts it to reach the support FragmentManager.
 */
package custom.pkg.com.orio.adaptermaster;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import custom.pkg.com.orio.Fragment.OrderHistoryDialog;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.model.Orderdetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class MasterOrderHistoryListAdapter extends RecyclerView.Adapter<MasterOrderHistoryListAdapter.ViewHolder> {


    /**
     * Backing list, read by index on every bind and every click; the adapter keeps the caller's
     * list object rather than a copy.
     */
    private List<Orderdetail> mdata;
    private Context context;
    /**
     * These are instance fields rather than locals, so their values persist from one bind to the
     * next.
     */
    Date date = null;
    String outputDate;
    String outputTime;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mOrderNoTxt, mOrderDateTxt;
        LinearLayout mRootLl;
        public ViewHolder(final View view) {
            super(view);


            mRootLl = (LinearLayout)view.findViewById(R.id.ll_root_layout);
            mOrderNoTxt = (TextView)view.findViewById(R.id.txt_order_no);
            mOrderDateTxt = (TextView)view.findViewById(R.id.txt_order_date);
        }
    }


    public MasterOrderHistoryListAdapter(List<Orderdetail> data, Context mcontext) {
        this.mdata = data;
        this.context = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_order_history_list_master, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label reads "Order #" plus the invoice number; a null or empty number skips the
        // setText call.
        if (mdata.get(position).getInvoiceNo() != null && !mdata.get(position).getInvoiceNo().equals(""))
            {
                holder.mOrderNoTxt.setText("Order #" + mdata.get(position).getInvoiceNo());
            }

        if (mdata.get(position).getDate() != null && !mdata.get(position).getDate().equals("")){
            String dateTime = mdata.get(position).getDate();
            // The default StringTokenizer splits on whitespace, so the raw value must hold a date
            // token followed by a time token; a value with only one token makes the second
            // nextToken call throw.
            StringTokenizer stringTokenizer = new StringTokenizer(dateTime);
            String datePart = stringTokenizer.nextToken();
            String timePart = stringTokenizer.nextToken();

            try {
                SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = inputFormatter.parse(datePart); //parse input
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // In an English locale a yyyy-MM-dd token for the 7th of March comes out as "Mar
                // 07", then a comma, a space and the four-digit year.
                SimpleDateFormat outputFormatter = new SimpleDateFormat("MMM dd, yyyy"); // for output format
                outputDate = outputFormatter.format(date); //format output
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // timeInputFormatter parses the 24-hour "HH:mm:ss" token and timeOutputFormatter writes
            // it back with an AM/PM marker, so "13:05:00" becomes "01:05 PM".
            SimpleDateFormat timeInputFormatter = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat timeOutputFormatter = new SimpleDateFormat("hh:mm a");

            try {
                Date mTime = timeInputFormatter.parse(timePart);
                outputTime = timeOutputFormatter.format(mTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.mOrderDateTxt.setText(outputDate + " " + outputTime);
        }

        // Copied into a final local so the click handler sends the date formatted for this row,
        // not whatever the shared field holds when the tap happens.
        final String rowDate = outputDate;
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                OrderHistoryDialog orderHistoryDialog = new OrderHistoryDialog();
                orderHistoryDialog.show(fm, "Order History");

                // The dialog receives the keys orderNo, orderId and orderDate, all taken from the
                // position captured at bind time.
                Bundle bundle = new Bundle();

                bundle.putString("orderNo", mdata.get(position).getInvoiceNo());
                bundle.putString("orderId", mdata.get(position).getInvoiceId());
                bundle.putString("orderDate", rowDate);


                orderHistoryDialog.setArguments(bundle);

            }
        });
    }

    @Override
    public int getItemCount()    {
        // The row count follows the live size of the caller's list.
        return  mdata.size();
    }


}
