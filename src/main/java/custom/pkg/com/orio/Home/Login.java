/*
 * Login screen that forwards straight to MainActivity when the session already holds a logged-in
 * user. It binds the email and password fields, a skip control that opens MainActivity and closes
 * this screen, and a forgot-password link that opens ForgotPasswordDialog. The login button only
 * runs validateUser, which sets error messages on the fields; its result is not used and no
 * request is sent.
 */
package custom.pkg.com.orio.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;

public class Login extends AppCompatActivity implements View.OnClickListener {
    private Button mLoginBtn;
    private EditText mUserNameEdt,mPasswordEdt;
    private Session_manager mAppManager;
    private TextView mforgetpwdTxt;
    private OrderMgmt mOrderMgmt;
    private RelativeLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mAppManager = new Session_manager(this);
        mOrderMgmt = (OrderMgmt)getApplication();
        // finish() does not end onCreate, so the views below are still bound on an activity that
        // is already closing.
        if(mAppManager.isUserLoggedIn())
        {
            startActivity(new Intent(this,MainActivity.class));
            finish();

        }
        findViewById(R.id.skipout).setOnClickListener(this);
        mLoginBtn=(Button)findViewById(R.id.btn_login);
        mLoginBtn.setOnClickListener(this);
        mUserNameEdt=(EditText)findViewById(R.id.edt_email);
        mPasswordEdt=(EditText)findViewById(R.id.edt_password);
        mforgetpwdTxt=(TextView)findViewById(R.id.txt_forgot_pwd);
        mforgetpwdTxt.setOnClickListener(this);
        mLayout = (RelativeLayout)findViewById(R.id.root_layout);
    }

    /**
     * Returns true only when the email passes OrderMgmt's checks and the password is non-empty; a
     * failing email always ends in false, whether or not it matches the local pattern, and the
     * password is then not checked.
     */
    private boolean validateUser(){
        if(mOrderMgmt.isEditTextEmpty(mUserNameEdt)||
                !mOrderMgmt.isValidEmail(mOrderMgmt.getEditTextValue(mUserNameEdt)))

        {
            mUserNameEdt.setError("please enter your valid Email");
            String email=mUserNameEdt.getText().toString();
            final String pattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
            if(!email.matches(pattern))
                return false;

        }
        else if(mOrderMgmt.isEditTextEmpty(mPasswordEdt))
        {
            mPasswordEdt.setError("Please enter your valid password");
            return false;
        }
        else
        {
            return true;
        }
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.skipout:
                // A one-element array makes startActivities open MainActivity just as a single
                // startActivity call would.
                startActivities(new Intent[] {new Intent(this, MainActivity.class)});
                finish();
                break;
            case R.id.btn_login:
                validateUser();
                break;
            case R.id.txt_forgot_pwd:
                ForgotPasswordDialog forgotPasswordDialog = new ForgotPasswordDialog();
                // The tag names this dialog in the support fragment manager.
                forgotPasswordDialog.show(getSupportFragmentManager(),"Forgot Password");
                break;
        }
    }

}
