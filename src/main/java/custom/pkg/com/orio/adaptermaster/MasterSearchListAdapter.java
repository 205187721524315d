/*
 * Lists search suggestions in a RecyclerView, and filter narrows them by rebuilding the displayed
 * list from a full copy taken at construction. Tapping a suggestion opens either the product list
 * for a category or the product detail screen, depending on the entry's type, and then finishes
 * the current activity. The displayed list is the caller's own list object, so filter clears and
 * refills that list in place. The Context must be an Activity, since the click handler casts it in
 * order to finish it.
 */
package custom.pkg.com.orio.adaptermaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import custom.pkg.com.orio.Home.ProductListActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.cart.DetailPro_Activity;
import custom.pkg.com.orio.model.Search_list;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MasterSearchListAdapter extends RecyclerView.Adapter<MasterSearchListAdapter.ViewHolder> {

    /**
     * Unfiltered snapshot of the constructor's list; filter reads from it and never changes it.
     */
    ArrayList<Search_list> masterData;
    /**
     * Displayed list, mutated by filter; the positions used in bind and click refer to this list.
     */
    List<Search_list> mData;
    private String mGetTitle="";
    private Context context;
    private LayoutInflater inflater;


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mSearchTitleTxt;
        LinearLayout mLayout;

        public ViewHolder(final View view) {
            super(view);



            mLayout = (LinearLayout)view.findViewById(R.id.card_layout);
            mSearchTitleTxt = (TextView)view.findViewById(R.id.txt_search_title);

        }
    }


    public MasterSearchListAdapter(List<Search_list> data, Context mcontext) {
        this.mData = data;
        this.context = mcontext;
        this.inflater = LayoutInflater.from(this.context);
        masterData = new ArrayList<>();
        masterData.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        mGetTitle = mData.get(position).getTitle();

        if (mData.get(position).getTitle() != null && !mData.get(position).getTitle().equals(""))
        {
            holder.mSearchTitleTxt.setText(mData.get(position).getTitle());
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A title that is blank after trimming makes the tap do nothing, and so does a
                // type other than "category" or "product".
                if (mData.get(position).getTitle() != null && !mData.get(position).getTitle().trim().equals("")) {

                    if (mData.get(position).getType().equals("category")) {
                        Intent intent = new Intent(context, ProductListActivity.class);
                        intent.putExtra(Constants.ProductList, "search");
                        intent.putExtra("searchCatId", mData.get(position).getCatid());
                        intent.putExtra("searchCatTitle", mData.get(position).getTitle());
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }else if (mData.get(position).getTitle() != null && !mData.get(position).getTitle().trim().equals("")) {
                        if (mData.get(position).getType().equals("product")) {
                            Intent intent = new Intent(context, DetailPro_Activity.class);

                            intent.putExtra(Constants.ProductDetails, "searchDetail");
                            // The product screen receives the entry's getCatid value as its
                            // product id.
                            intent.putExtra("searchProId", mData.get(position).getCatid());
                            intent.putExtra("productTitle", mData.get(position).getTitle());
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    }

                }
            }
        });
    }



    @Override
    public int getItemCount()    {
        return  mData.size();
    }


    /**
     * Returns the number of matches, for example 0 when no title contains the text; an empty
     * string restores every entry.
     */
    public int filter(String text) {

        // Lower case text taken from parameter
        text = text.toLowerCase(Locale.getDefault());

        // Clearing first means the result holds only the entries that match this call, with
        // nothing carried over from earlier calls.
        mData.clear();

        if (text.length() == 0) {
            // If Nothing to Search, Then it will restore the original list
            mData.addAll(masterData);
        } else {
            for (Search_list obj : masterData) {
                // If found the text, then add it to the displayed list
                if (obj.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                    mData.add(obj);
                }
            }
        }
        // Notifying for changes
        notifyDataSetChanged();

        // Returning the number of objects presents after all the modifications
        return mData.size();
    }
}
