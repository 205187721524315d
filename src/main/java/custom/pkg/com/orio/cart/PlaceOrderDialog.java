/*
 * Shows an order form in a dialog, checks it, and hands the entries plus the session user id to
 * ReqResAPICallBacks.getPlaceOrder. onCreateView inflates the layout, styles the window and reads
 * the user id, then initControls binds the six fields and the button. A button tap runs isValid,
 * and only a passing form reaches getPlaceOrder. When the String response has a status other than
 * "0", the dialog shows the server message, closes, and opens MainActivity in a cleared task.
 */
package custom.pkg.com.orio.cart;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;

public class PlaceOrderDialog extends DialogFragment implements View.OnClickListener {

    private View mView;
    private Session_manager mAppManager;
    private EditText edt_firm_name, edt_contact, edt_city, edt_email, edt_address, edt_remark;
    /**
     * Stays empty until onCreateView reads the "id" entry from the session details; it is sent as
     * the first order value.
     */
    private String mUserId = "";
    private OrderMgmt mOrderMgmt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.dialog_place_order, container, false);
        // A window feature has to be requested before the dialog's content is set, which is why it
        // is done during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(1));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The cast works only if the app's Application class is OrderMgmt; any other class throws
        // ClassCastException here.
        mOrderMgmt = (OrderMgmt) getActivity().getApplication();
        mAppManager = new Session_manager(getActivity());
        mUserId = mAppManager.getUserDetails().get("id");

        initControls();
        return mView;
    }


    private void initControls() {

        mView.findViewById(R.id.btn_place_order).setOnClickListener(this);

        edt_firm_name = (EditText) mView.findViewById(R.id.edt_firm_name);
        edt_contact = (EditText) mView.findViewById(R.id.edt_contact);
        edt_city = (EditText) mView.findViewById(R.id.edt_city);
        edt_email = (EditText) mView.findViewById(R.id.edt_email);
        edt_address = (EditText) mView.findViewById(R.id.edt_address);
        edt_remark = (EditText) mView.findViewById(R.id.edt_remark);
    }

    /**
     * Checks firm name, then contact, then city, and stops at the first failure, which gets focus
     * and an error message. Email, address and remark are never checked. Contact passes on length
     * alone, from 10 to 13 characters: 9 fails, while 10 and 13 pass.
     */
    private boolean isValid() {

        // Only an exactly empty string fails, so a name of just spaces passes.
        if (edt_firm_name.getText().toString().equals("")) {
            edt_firm_name.requestFocus();
            edt_firm_name.setError("Enter firm name");
            return false;
        } else if (edt_contact.getText().length() < 10 || edt_contact.getText().length() > 13) {
            edt_contact.requestFocus();
            edt_contact.setError("Enter valid contact number");
            return false;
        } else if (edt_city.getText().toString().equals("")) {
            edt_city.requestFocus();
            edt_city.setError("Enter city");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_place_order:

                if (isValid()) {
                    getPlaceOrder();
                }

                break;
        }
    }

    private void getPlaceOrder() {
        try {

            // The field texts are read when this call is made, so edits made after the tap do not
            // change the order.
            new ReqResAPICallBacks().getPlaceOrder(getActivity(), new ReqRespCallBack() {


                @Override
                public void onResponse(Object response, String responsemessage, String status) {

                    if (status.equals("1")) {

                    }

                }

                @Override
                public void onResponse(String response, String responsemessage, String status) {

                    // Any status other than "0" counts as success here.
                    if (!status.equals("0")) {

                        Toast.makeText(getActivity(), responsemessage, Toast.LENGTH_LONG).show();
                        getDialog().dismiss();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // CLEAR_TASK with NEW_TASK drops the current activity stack, so
                        // MainActivity is left alone in its task and Back does not return to the
                        // cart.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }, mUserId, edt_firm_name.getText().toString(), edt_contact.getText().toString(),
                    edt_city.getText().toString(), edt_email.getText().toString(),
                    edt_address.getText().toString(), edt_remark.getText().toString());


        } catch (Exception e) {
            // Exceptions thrown while starting the request are only printed, and the user gets no
            // message.
            e.printStackTrace();
        }

    }

}
