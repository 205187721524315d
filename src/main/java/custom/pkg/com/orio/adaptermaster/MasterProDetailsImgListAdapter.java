/*
 * Builds ListView rows for category entries, each with a title and a thumbnail that Picasso loads
 * from the shop's upload folder. The list is held in a static field, so every instance of this
 * adapter shares the list most recently passed to a constructor. delete removes an entry by index
 * from that shared list without refreshing the view.
 */
package custom.pkg.com.orio.adaptermaster;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.model.CategoryDetails;

import java.util.ArrayList;
import java.util.List;

public class MasterProDetailsImgListAdapter extends ArrayAdapter<CategoryDetails> {

    /**
     * Static: constructing another adapter replaces this list for all existing instances as well.
     */
    public static List<CategoryDetails> data;
    private LayoutInflater inflater;
    private Fragment fragment;
    private LinearLayout linearLayout;
    ArrayList<CategoryDetails> mDataList;


    public MasterProDetailsImgListAdapter(Fragment fragment, List<CategoryDetails> prodata) {
        super(fragment.getActivity(), R.layout.row_product_list, prodata);
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        data = prodata;
        mDataList = new ArrayList<>();
        mDataList.addAll(data);
    }

    public void delete(int position){
        // A position outside the list throws IndexOutOfBoundsException, and the ListView shows the
        // removal only after a notify call.
        data.remove(position);
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = fragment.getActivity().getLayoutInflater().inflate(R.layout.row_product_list, null);

        ImageView image  = (ImageView) row.findViewById(R.id.img_product);
        TextView mNameTxt = (TextView) row.findViewById(R.id.txt_pro_name);
        linearLayout = (LinearLayout) row.findViewById(R.id.ll_main);


        if (data.get(position).getCatTitle() != null && !data.get(position).getCatTitle().equals(""))
        {
            mNameTxt.setText(data.get(position).getCatTitle());
        }
        if (data.get(position).getCatImg() != null && !data.get(position).getCatImg().equals(""))
        {
            // The stored image name is appended to the uploads base URL, and the placeholder shows
            // until the download finishes; rows with no image name keep the layout's default
            // image.
            Picasso.with(fragment.getContext())
                    .load("http://shop.example/uploads//" + data.get(position).getCatImg())
                    .placeholder(R.drawable.placeyourholder).into(image);
        }

        return  row;


    }

}
