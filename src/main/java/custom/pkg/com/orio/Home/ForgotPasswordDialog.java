/*
 * Title-less dialog that asks for an email address and requests a password reset for it. Send runs
 * isValidate, which requires the field to be non-empty and then well-formed by OrderMgmt's check,
 * and only then calls forgotPwd, which sends the address. A status "0" String reply shows the
 * title in a long snackbar and keeps the dialog open for another try; any other String reply shows
 * the title in an alert and closes the dialog.
 */
package custom.pkg.com.orio.Home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;

public class ForgotPasswordDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; inside onClick the parameter of the same name hides this field.
     */
    private View view;
    private OrderMgmt mOrderMgmt;

    private EditText mEmailEdt;
    private Button mSendBtn;

    private TextView mFirstTxt,mLastTxt;
    private LinearLayout mViewLl;

    public ForgotPasswordDialog()
    {

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_forgot_password,container,false);
        // requestFeature has to run before the dialog's content is set, which is why it is called
        // here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mOrderMgmt = (OrderMgmt)getActivity().getApplication();

        initControls();
        return view;
    }

    private void initControls()
    {
        mEmailEdt = (EditText)view.findViewById(R.id.edt_email_address);
        mSendBtn = (Button)view.findViewById(R.id.btn_send);
        mSendBtn.setOnClickListener(this);

        mFirstTxt = (TextView)view.findViewById(R.id.txt_f);
        mFirstTxt.setText("Forgot");

        mLastTxt  = (TextView)view.findViewById(R.id.txt_l);
        mLastTxt.setText(" Passowrd?");
        mViewLl = (LinearLayout)view.findViewById(R.id.ll_view);


    }

    /**
     * Checks stop at the first failure, so an empty field shows only the missing-address message
     * and the format check is not reached.
     */
    private boolean isValidate()
    {
        if(mOrderMgmt.isEditTextEmpty(mEmailEdt))
        {
            mEmailEdt.requestFocus();
            Snackbar.make(getView(),"Please enter an Email Address",Snackbar.LENGTH_SHORT).show();
            return false;
        }
        // The same text that passes this check is the value later sent by forgotPwd.
        if(!mOrderMgmt.isValidEmail(mOrderMgmt.getEditTextValue(mEmailEdt)))
        {
            mEmailEdt.requestFocus();
            Snackbar.make(getView(),"Please enter a valid Email Address",Snackbar.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.btn_send:
                if(isValidate())
                forgotPwd();
                break;
        }
    }

    private void forgotPwd()
    {
        try
        {
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.forgotPwd(getActivity(), new ReqRespCallBack() {
                @Override
                public void onResponse(Object obj, String title, String status) {

                    // A status "1" Object reply is received but nothing is done with it.
                    if(status.equals("1")) {

                    }
                }

                @Override
                public void onResponse(String obj, String title, String status) {
                    if(status.equals("0"))
                        Snackbar.make(getView(),title, Snackbar.LENGTH_LONG).show();

                    else
                    {
                        // The alert is given the activity rather than the dialog as its context,
                        // and the dialog is dismissed right after it is shown.
                        mOrderMgmt.showAlertDialog(getActivity(),title,"Ok");
                        getDialog().dismiss();

                    }



                }
            },mOrderMgmt.getEditTextValue(mEmailEdt));
        }
        catch (Exception e)
        {
            // On failure the exception is only printed and the dialog stays open.
            e.printStackTrace();
        }
    }

}
