/*
 * Shows a contact form with name, mobile, email, address and note fields, and sets the signed-in
 * username from the session as its header. The send button runs isValid, which checks the fields
 * from top to bottom and stops at the first one that fails, focusing it and setting its error.
 * Only when every field passes does it open MainActivity and finish. The back image and the system
 * back key both lead to MainActivity.
 */
package custom.pkg.com.orio.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;

import java.util.HashMap;

public class DetailNameActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText  edtaddress,edtmobile,edtemail,edtnote,edtname;
    private Button btnsend ;
    private ImageView imgback;
    private OrderMgmt mOrderMgmt;
    private Session_manager mAppManager;
    private String mGetId, mGetUsername;
    private TextView txtname;
    private RelativeLayout relativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_name);
        mAppManager = new Session_manager(this);
        mOrderMgmt = (OrderMgmt) getApplication();
        initControls();
    }

    private void initControls() {
        edtemail=(EditText)findViewById(R.id.client_email);
        edtaddress = (EditText)findViewById(R.id.clint_address);
        edtmobile=(EditText)findViewById(R.id.clint_phon);
        edtnote=(EditText)findViewById(R.id.clint_note);
        edtname=(EditText)findViewById(R.id.Nametest);
        imgback=(ImageView)findViewById(R.id.img_back);
        imgback.setOnClickListener(this);
        txtname=(TextView)findViewById(R.id.txt_name);
        // The session map supplies the id and username; the username is written to the header text
        // as it is, even when it is null.
        HashMap<String, String> user = mAppManager.getUserDetails();
        mGetId = user.get("id");
        mGetUsername = user.get("username");
        txtname.setText(mGetUsername);

        btnsend = (Button)findViewById(R.id.send_btn);
        btnsend.setOnClickListener(this);
    }

    /**
     * Stops at the first failing field. For example, with the name filled and the mobile empty,
     * mobile gets focus and its error, false is returned, and email is never checked.
     */
    private boolean isValid() {
        if (mOrderMgmt.isEditTextEmpty(edtname)) {
            edtname.requestFocus();
            edtname.setError("please enter your name");
            return false;
        }else if (mOrderMgmt.isEditTextEmpty(edtmobile)) {
            edtmobile.requestFocus();
            edtmobile.setError("please enter valid mobile number");
            return false;
        }

        else if (mOrderMgmt.isEditTextEmpty(edtemail) || !mOrderMgmt.isValidEmail(mOrderMgmt.getEditTextValue(edtemail))) {
            edtemail.requestFocus();
            edtemail.setError("please enter your email");
            return false;
        }else if (mOrderMgmt.isEditTextEmpty(edtaddress)) {
            edtaddress.requestFocus();
            edtaddress.setError("please enter your address");
            return false;
        }

        else if (mOrderMgmt.isEditTextEmpty(edtnote)) {
            edtnote.requestFocus();
            edtnote.setError("please enter note");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.send_btn:
                if (isValid()){
                    Intent intent = new Intent(DetailNameActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;


            // Unlike the send path and the system back key, this path does not call finish, so
            // this activity stays on the back stack behind MainActivity.
            case R.id.img_back:
                Intent back = new Intent(DetailNameActivity.this,MainActivity.class);
                startActivity(back);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(DetailNameActivity.this, MainActivity.class));
        finish();
    }
}
