/*
 * Fills a ListView with ordered line items. Each row shows the item's name, its quantity with a
 * "pcs" suffix, and its final price to two decimals behind a rupee sign. Rows are read by position
 * from the list given to the constructor.
 */
package custom.pkg.com.orio.adaptermaster;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.model.Order_detailListitem;

import java.util.ArrayList;
import java.util.List;

public class MasterOrderitemListAdapter extends ArrayAdapter<Order_detailListitem> {
    List<Order_detailListitem> data = null;
    private LayoutInflater inflater;
    private Fragment fragment;
    ArrayList<Order_detailListitem> mDataList;


    public MasterOrderitemListAdapter(Fragment fragment, List<Order_detailListitem> data) {
        super(fragment.getActivity(), R.layout.row_order_item_list_master, data);
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.data = data;
        mDataList = new ArrayList<>();
        mDataList.addAll(data);
    }

    @Override
    public int getCount()
    {
        // Counts the constructor's list directly, the same list object that ArrayAdapter was
        // given.
        return data.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){

        // A fresh row is inflated on every call, and convertView is not reused.
        View row= fragment.getActivity().getLayoutInflater().inflate(R.layout.row_order_item_list_master, null);

        TextView mItemNameTxt = (TextView)row.findViewById(R.id.txt_item_name);
        TextView mItemQtyTxt = (TextView)row.findViewById(R.id.txt_item_qty);
        TextView mItemTotalTxt = (TextView)row.findViewById(R.id.txt_item_total);



        mItemNameTxt.setText(data.get(position).getProductname());
        mItemQtyTxt.setText(data.get(position).getProductqty()+" pcs");
        // The price string is parsed as a double, so "120.5" shows as "₹ 120.50"; a null or
        // non-numeric price throws here.
        mItemTotalTxt.setText("\u20B9"+" "+String.format("%.2f", Double.parseDouble(data.get(position).getFinal_price())));

        return  row;

    }




}
