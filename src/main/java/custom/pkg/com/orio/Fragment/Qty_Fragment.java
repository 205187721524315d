/*
 * Dialog that takes a quantity for one product and sends it to the server for the logged-in user.
 * The product id arrives as the "proId" argument, the user id is read from the session when Submit
 * is pressed, and the request carries both with the entered text. On a status "0" reply a snackbar
 * shows the title and, once it goes away, the listener is told and the dialog closes; any other
 * String reply reloads the cart in the host CartActivity and closes. Cancel hides the keyboard and
 * closes without a request.
 */
package custom.pkg.com.orio.Fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.cart.CartActivity;

public class Qty_Fragment extends DialogFragment implements View.OnClickListener
{
    private EditText medt_qty;
    private Button mbtn_submit,btncancel;
    private View mView;
    private Session_manager mAppManager;
    private OrderMgmt mordermgmt;
    private LinearLayout mlayout;
    String qty,user_id,product_id;
    public Qty_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_qty_, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Resizes the window around the keyboard but keeps the keyboard hidden when the dialog
        // opens, so it appears only after the field is tapped.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mAppManager=new Session_manager(getActivity());
        mordermgmt=(OrderMgmt)getActivity().getApplication();
        if(getArguments()!=null)
        {
            product_id=getArguments().getString("proId");
        }
        System.out.println("dataaa->"+product_id);
        initControls();


        return mView;
    }
    /**
     * Must be set before a status "0" reply can arrive, because the snackbar's dismiss callback
     * calls returnData on it without a null check.
     */
    public Listener mListener;
    public void setListener(Listener listener) {
        mListener = listener;
    }
    public interface Listener
    {
        public void returnData();
    }

    private void initControls(){
        mbtn_submit=(Button)mView.findViewById(R.id.btn_submit);
        mbtn_submit.setOnClickListener(this);
        medt_qty=(EditText)mView.findViewById(R.id.edt_addqty);
        btncancel=(Button)mView.findViewById(R.id.cancel);
        btncancel.setOnClickListener(this);
        mlayout=(LinearLayout)mView.findViewById(R.id.layou_pro);



    }

    /**
     * Only rejects a field that OrderMgmt reports as empty; any other text, including zero, is
     * sent as entered.
     */
    private boolean uservalidate(){
        if(mordermgmt.isEditTextEmpty(medt_qty))
        {
            medt_qty.requestFocus();
            medt_qty.setError("please Add qty");
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                if(uservalidate())
                {
                    mordermgmt.hideSoftKeyBoard(mView);
                    // The cart reloads and the dialog closes once the reply has come (getaddqty).
                    getaddqty();

                }
                break;
            case R.id.cancel:

                mordermgmt.hideSoftKeyBoard(mView);
                getDialog().dismiss();

                break;
        }
    }

    private void getaddqty(){
        // Read at submit time, so the request uses whichever user the session holds at that
        // moment.
        user_id = mAppManager.getUserDetails().get("id");



        try {

            ReqResAPICallBacks reqResAPICallBacks=new ReqResAPICallBacks();
            reqResAPICallBacks.Addqty(getActivity(), new ReqRespCallBack() {
                @Override
                public void onResponse(Object obj, String title, String status) {
                    // A status "1" Object reply is received but nothing is done with it.
                    if (status.equals("1")){

                    }
                }

                @Override
                public void onResponse(String obj, String title, String status) {
                    if(status.equals("0"))
                    {
                        // Closing waits for the snackbar to be dismissed, so the message stays
                        // visible for its full duration before returnData runs and the dialog goes
                        // away.
                        Snackbar snackbar=Snackbar.make(getView(),title,Snackbar.LENGTH_SHORT);
                        snackbar.setCallback(new Snackbar.Callback(){
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                mListener.returnData();
                                dismiss();
                            }

                        });
                        snackbar.show();
                    }
                    else
                    {
                        ((CartActivity)getActivity()).getCartItemList();
                        // The host is cast to CartActivity, so this dialog must be shown from that
                        // activity or the cast throws ClassCastException.
                        getDialog().dismiss();
                    }
                }
            },user_id,product_id, mordermgmt.getEditTextValue(medt_qty));

        }catch (Exception e)
        {
            // On failure the exception is only printed and the dialog stays open for another try.
            e.printStackTrace();
        }


    }
}
