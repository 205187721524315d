/*
 * Navigation drawer content for the main screen. On creation it wires every menu entry to onClick
 * and shows cart, order history or login entries depending on whether the session holds a user id.
 * It also fetches the cart count for the badge. onClick either picks a fragment to swap into
 * R.id.container_body or starts another activity, then closes the drawer. The host must call
 * initDrawerViews before any open, close or click, since those use the drawer and container it
 * stores.
 */
package custom.pkg.com.orio.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nex3z.notificationbadge.NotificationBadge;

import custom.pkg.com.orio.Home.Loginform;
import custom.pkg.com.orio.Home.MasterOrderHistoryActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.cart.CartActivity;

public class DrawerFragment extends Fragment implements  View.OnClickListener {

    private View mView;
    private LinearLayout mInvoiceLl,mcartll,mlogin,mlogut;
    private DrawerLayout mDrawerLayout;
    private View mContainerView;

    private Button button;
    private WebView webView;
    /**
     * A badge showing the cart item count returned by getCartItemCount. It keeps its layout
     * default until a non-empty count arrives.
     */
    private NotificationBadge mItemCountTxt;
    private Session_manager mAppManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_drawer, container, false);
        mAppManager= new Session_manager(getActivity());
        initControls();

        getCartItemCount();

        return mView;

    }

    private void initControls() {
        mView.findViewById(R.id.gallery).setOnClickListener(this);
        mView.findViewById(R.id.contact).setOnClickListener(this);
        mView.findViewById(R.id.catalogue).setOnClickListener(this);
        mView.findViewById(R.id.certificate).setOnClickListener(this);
        mView.findViewById(R.id.aboutas).setOnClickListener(this);
        mView.findViewById(R.id.mainscreen).setOnClickListener(this);
        mView.findViewById(R.id.shareop).setOnClickListener(this);
        mView.findViewById(R.id.gotohome).setOnClickListener(this);
        mView.findViewById(R.id.reslogin).setOnClickListener(this);
        mView.findViewById(R.id.tipsorcare).setOnClickListener(this);
        mItemCountTxt = (NotificationBadge) mView.findViewById(R.id.item_count);
        mInvoiceLl = (LinearLayout) mView. findViewById(R.id.invoice_cale);
        mInvoiceLl.setOnClickListener(this);
        mcartll=(LinearLayout)mView.findViewById(R.id.my_cart);
        mcartll.setOnClickListener(this);
        mlogin=(LinearLayout)mView.findViewById(R.id.reslogin);
        mlogin.setOnClickListener(this);
        // A null id means no one is logged in. Logged-in users see order history and cart and not
        // login; logged-out users see only login of these three.
        String _userId = mAppManager.getUserDetails().get("id");
        if (_userId != null) {
            mInvoiceLl.setVisibility(View.VISIBLE);
            mcartll.setVisibility(View.VISIBLE);
            mlogin.setVisibility(View.GONE);

        } else{
            mlogin.setVisibility(View.VISIBLE);
            mInvoiceLl.setVisibility(View.GONE);
            mcartll.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the host's DrawerLayout and finds the drawer view by layoutId in the activity, not in
     * this fragment's view. openDrawer, closeDrawer and onClick all depend on this call having
     * happened.
     */
    public void initDrawerViews(int layoutId, DrawerLayout drawerLayout){
        this.mDrawerLayout = drawerLayout;
        mContainerView = getActivity().findViewById(layoutId);
    }

    public void openDrawer(){
        this.mDrawerLayout.openDrawer(mContainerView);
    }
    public void closeDrawer(){
        this.mDrawerLayout.closeDrawer(mContainerView);
    }

    @Override
    public void onClick(View view) {

        // Stays null for entries that start an activity or share, so only fragment entries trigger
        // the transaction below.
        Fragment _fragment = null;
        switch (view.getId()) {

            // mainscreen and gotohome both return to a new DashbordFragment.
            case R.id.mainscreen:
                _fragment = new DashbordFragment();
                break;
            case R.id.gallery:
                _fragment = new GalleryFragment2();
                break;

            case R.id.contact:
                _fragment= new ContactFragment2();
                break;
            case R.id.catalogue:
                // The catalogue opens as a web URL through ACTION_VIEW in whatever app handles it,
                // not as a fragment.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://catalogue.example/files/product_catalogue.pdf"));
                startActivity(intent);
                break;
            case R.id.certificate:
                _fragment= new CertificateFragment2();
                break;
            case R.id.gotohome:
                _fragment= new DashbordFragment();
                break;
            case R.id.invoice_cale:
                // Order history and cart open as separate activities and finish the current one.
                Intent in=new Intent(getActivity(), MasterOrderHistoryActivity.class);
                startActivity(in);
                getActivity().finish();
                break;

            case R.id.aboutas:
                _fragment= new AboutFragment2();
                break;
            case R.id.my_cart:
                Intent _cartIntent=new Intent(getActivity(),CartActivity.class);
                startActivity(_cartIntent);
                getActivity().finish();
                break;

            case R.id.reslogin:
                Intent _logins=new Intent(getActivity(),Loginform.class);
                startActivity(_logins);
                getActivity().finish();
                break;
            case R.id.shareop:

                // Shares a plain-text store link through the system chooser. The drawer's activity
                // stays open.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=custom.pkg.com.orio");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share link using"));
                break;

            case R.id.tipsorcare:

                _fragment= new Tipsfragment();
                break;
        }

        // replace removes whatever fragment is in container_body, so only one screen fragment is
        // shown at a time.
        if (_fragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_body, _fragment);
            ft.commit();
        }
        // Runs for every entry, including those that have already finished the activity.
        closeDrawer();

    }


    /**
     * Asks the server for the cart count of the session's user id and puts the answer on the
     * badge. Exceptions thrown while starting the request are only printed.
     */
    private void getCartItemCount() {
        try
        {
            String userId=mAppManager.getUserDetails().get("id");

            new ReqResAPICallBacks().getCartItemCount(getActivity(), new ReqRespCallBack() {
                @Override
                public void onResponse(Object response, String message, String success) {

                   // The object callback takes no action, even on "1". The count is handled only
                   // in the string callback below.
                   if (success.equals("1"))
                   {

                   }

                }

                @Override
                public void onResponse(String response, String count, String success) {

                   // Here the count arrives in the second argument, the message. Any value other
                   // than "0" is taken as success.
                   if (!success.equals("0")){

                       // A null or empty count leaves the badge unchanged and is only printed.
                       if (count != null && !count.equals("")) {

                            System.out.println("countttt   Id--->" + count);
                            mItemCountTxt.setText(count);
                        } else{
                           System.out.println("countttt   Id--->" + count);
                        }
                    }

                }
            },userId);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
