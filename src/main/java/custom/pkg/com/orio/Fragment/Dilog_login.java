/*
 * Login dialog with email and password fields, a login button and a cancel button. The login
 * button opens the Loginform screen, finishes the hosting activity and dismisses the dialog.
 * Cancel only dismisses it. It also holds validateUser, which checks the fields and reports the
 * first problem in a styled Snackbar. authenticateUser sends the entered credentials to the server
 * and, on success, opens MainActivity.
 */
package custom.pkg.com.orio.Fragment;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import custom.pkg.com.orio.Home.Loginform;
import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.cart.DetailPro_Activity;
import custom.pkg.com.orio.model.MasterDetails;

import java.util.List;

public class Dilog_login extends DialogFragment implements View.OnClickListener{


    private EditText mUserNameEdt,mPasswordEdt;
    private OrderMgmt mOrderMgmt;
    private Button mLoginBtn,mcancel;
    private LinearLayout mLayout;
    private Session_manager mAppManager;
    private TextView mforgetpwdTxt;
    private View mView;
    private DetailPro_Activity detailPro_activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_dilog_login, container, false);
        // Window features must be requested before the dialog's content is added, which is why the
        // title bar is removed here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The keyboard stays hidden when the dialog opens. When it does show, the window resizes
        // instead of being covered.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mAppManager = new Session_manager(getActivity());
        mOrderMgmt = (OrderMgmt) getActivity().getApplication();
        initControls();


        return  mView;



    }
    private void initControls() {
        mLoginBtn = (Button) mView.findViewById(R.id.btn_login);
        mLoginBtn.setOnClickListener(this);
        mcancel= (Button)mView.findViewById(R.id.cancel);
        mcancel.setOnClickListener(this);
        mUserNameEdt = (EditText) mView.findViewById(R.id.edt_email_address);
        mPasswordEdt = (EditText) mView.findViewById(R.id.edt_password);
        // This layout is the anchor that both validation Snackbars are made on.
        mLayout = (LinearLayout) mView.findViewById(R.id.layou_pro);


    }


    /**
     * Checks the fields in order and stops at the first failure, so one call marks at most one
     * field and shows one Snackbar. It returns true only when the email is non-empty, the email
     * passes isValidEmail, and the password is non-empty.
     */
    private boolean validateUser() {

        if (mOrderMgmt.isEditTextEmpty(mUserNameEdt) || !mOrderMgmt.isValidEmail(mOrderMgmt.getEditTextValue(mUserNameEdt))) {

            mUserNameEdt.setError("Please enter valid Email");
            Snackbar snackbar = Snackbar
                    .make(mLayout, "Please enter your valid Email", Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            // The Snackbar's message TextView is found by the support design library's
            // snackbar_text id, so its color can be set apart from the action color.
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
            return false;

        } else if (mOrderMgmt.isEditTextEmpty(mPasswordEdt)) {

            mPasswordEdt.setError("Please enter your valid password");
            Snackbar snackbar = Snackbar
                    .make(mLayout, "Please enter your valid password", Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The login button does not use the entered fields. It opens the full login screen and
            // removes both the hosting activity and the dialog.
            case R.id.btn_login:
                Intent intent=new Intent(getActivity(),Loginform.class);
                startActivity(intent);
                getActivity().finish();
                getDialog().dismiss();
                break;
            // Cancel closes only the dialog. The hosting activity stays as it was.
            case R.id.cancel:

                getDialog().dismiss();
                break;
        }

    }

    private void authenticateUser() {
        try {

            // The entered email and password travel to the server in one MasterDetails object.
            final MasterDetails mMasterDetails = new MasterDetails();
                mMasterDetails.setEmail(mOrderMgmt.getEditTextValue(mUserNameEdt));
                mMasterDetails.setPwd(mOrderMgmt.getEditTextValue(mPasswordEdt));
                new ReqResAPICallBacks().authenticateUsers(getActivity(), new ReqRespCallBack() {
                    @Override
                    public void onResponse(Object response, String responseMsg, String success) {
                        // On "1" the response is read as a list of MasterDetails. Its first
                        // entry's id is printed, then the dialog closes and MainActivity replaces
                        // the hosting activity.
                        if (success.equals("1")) {

                            List<MasterDetails> _tmpMasterList = (List<MasterDetails>) response;

                            System.out.println("Get------>" + _tmpMasterList.get(0).getId());
                            getDialog().dismiss();

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    }

                    @Override
                    public void onResponse(String response, String responseMsg, String success) {
                        // A "0" result reaches this branch, which takes no action, so the dialog
                        // stays open with no message shown.
                        if (success.equals("0")) {
                        }
                    }

                }, mMasterDetails);

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed. The dialog
            // stays open.
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
