/*
 * Registration screen that collects name, mobile, email, address, city and password, validates
 * them, and sends them to the server as one MasterDetails. A status "1" reply's first record is
 * stored as the login session, then MainActivity opens and this screen finishes. Users already
 * logged in are forwarded to MainActivity on creation, and the skip button does the same without
 * registering. A status "0" String reply shows its title in an alert and keeps the form open.
 */
package custom.pkg.com.orio.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.model.MasterDetails;

import java.util.List;

public class Loginform extends AppCompatActivity implements View.OnClickListener {
    private Button btnres;
    private Button btnskip;
    private EditText edtname,edtemail,edtpassword,edtphone,edtaddress,edtcity;

    private String getID;
    private Session_manager mAppManager;

    private OrderMgmt mOrderMgmt;
    private RelativeLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginform);
        mAppManager  =new Session_manager(this);
        mOrderMgmt = (OrderMgmt)getApplication();
        // finish() does not end onCreate, so initControls still runs on an activity that is
        // closing.
        if(mAppManager.isUserLoggedIn())
        {
            startActivity(new Intent(this,MainActivity.class));
            finish();

        }
        initControls();
    }
   private void initControls(){
       edtname=(EditText)findViewById(R.id.edt_name);
       edtemail=(EditText)findViewById(R.id.edt_email);
       edtpassword=(EditText)findViewById(R.id.edt_password);
       edtphone=(EditText)findViewById(R.id.edt_mobile);
       edtaddress=(EditText)findViewById(R.id.edt_address);
       edtcity=(EditText)findViewById(R.id.edt_city);
     btnres=(Button)findViewById(R.id.mregistration_btn);
    btnres.setOnClickListener(this);
       btnskip=(Button)findViewById(R.id.skip);
       btnskip.setOnClickListener(this);

   }
    /**
     * Fields are checked in the order name, mobile, email, address, city, password; the first
     * failure focuses that field, sets its error and returns false, so only one error shows per
     * tap.
     */
    private boolean isValid()
    {


        if(mOrderMgmt.isEditTextEmpty(edtname))

        {
            edtname.requestFocus();
            edtname.setError("please enter your name");
            return false;


        }
        else if(mOrderMgmt.isEditTextEmpty(edtphone) || !edtphone.getText().toString().matches("[0-9]{10}"))
        {
            edtphone.requestFocus();
            String mobile=edtphone.getText().toString();
            final String pattern = "[0-9]{10}";
            if(!mobile.matches(pattern))
            edtphone.setError("please enter valid mobile number");
            return false;
        }
        else  if(mOrderMgmt.isEditTextEmpty(edtemail)||
                !mOrderMgmt.isValidEmail(mOrderMgmt.getEditTextValue(edtemail)))

        {
            edtemail.requestFocus();
            edtemail.setError("please enter your email");
            return false;

        }
        else if (mOrderMgmt.isEditTextEmpty(edtaddress))
        {
            edtaddress.requestFocus();
            edtaddress.setError("please enter your address");
            return false;
        }
        else if (mOrderMgmt.isEditTextEmpty(edtcity))
        {
            edtcity.requestFocus();
            edtcity.setError("please enter your city");
            return false;
        }
        else if(mOrderMgmt.isEditTextEmpty(edtpassword)){
            edtpassword.requestFocus();
            edtpassword.setError("please enter your password");
            return false;
        }


        else
        {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mregistration_btn:
                // The request is sent only after every field passes, so a failing field never
                // reaches the server.
                if(isValid()){
                    authenticateUser();
                }
                break;
            case R.id.skip:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }



    private void authenticateUser()
    {
        try
        {

            // The form's values are copied into a new MasterDetails that forms the registration
            // request; the password is sent as entered.
            MasterDetails loginDetails  = new MasterDetails();
            loginDetails.setEmail(mOrderMgmt.getEditTextValue(edtemail));
            loginDetails.setPwd(mOrderMgmt.getEditTextValue(edtpassword));
            loginDetails.setDealer_address(mOrderMgmt.getEditTextValue(edtaddress));
            loginDetails.setDealer_city(mOrderMgmt.getEditTextValue(edtcity));
            loginDetails.setUserName(mOrderMgmt.getEditTextValue(edtname));
            loginDetails.setDealer_phone(mOrderMgmt.getEditTextValue(edtphone));

            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.authenticateUsers(this, new ReqRespCallBack() {
                @Override
                public void onResponse(Object obj, String title, String status)
                {


                    // A status "1" reply's list must hold at least one record; only the first is
                    // used, and its fields go into the session in the order id, name, email,
                    // password, phone, address, city.
                    if(status.equals("1")) {
                        List<MasterDetails> details = (List<MasterDetails>) obj;
                        mAppManager.createUserLoginSession(details.get(0).getId(),details.get(0).getUserName(),
                                details.get(0).getEmail(),details.get(0).getPwd(),
                                details.get(0).getDealer_phone(),details.get(0).getDealer_address(),details.get(0).getDealer_city());

                        System.out.println("Get------>"+details.get(0).getId());

                        Toast.makeText(Loginform.this,title,Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Loginform.this,MainActivity.class));
                        // Finishing removes the form, so Back from MainActivity does not return to
                        // it.
                        finish();
                    }
                }

                @Override
                public void onResponse(String obj, String title, String status) {
                    // Only status "0" String replies produce feedback; other String replies leave
                    // the form unchanged.
                    if(status.equals("0"))
                        mOrderMgmt.showAlertDialog(Loginform.this,title,"Ok");
                }
            },loginDetails);
        }
        catch (Exception e)
        {
            // On failure the exception is only printed and the user stays on the form.
            e.printStackTrace();
        }
    }
}
