/*
 * A splash screen that decides where the app starts. With a logged-in session, MainActivity opens
 * after a 2000 ms delay. Otherwise authenticateNewUsers calls the server, and on status "1" it
 * stores the first returned MasterDetails id as a new login session, with the six other fields
 * empty, then navigates the same way. A status "0" response does nothing, so the screen stays on
 * the splash.
 */
package custom.pkg.com.orio.Home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import custom.pkg.com.orio.R;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.callbacks.ReqResAPICallBacks;
import custom.pkg.com.orio.callbacks.ReqRespCallBack;
import custom.pkg.com.orio.model.MasterDetails;

import java.util.List;

public class Splesh extends AppCompatActivity {
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL = 123;
    private ImageView imageViewl;
    private boolean mResult;
    private OrderMgmt mOrderMgmt;
    private Session_manager mAppManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        // Sets the window to full screen, hiding the status bar while the splash shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mOrderMgmt = (OrderMgmt) getApplication();
        mAppManager = new Session_manager(Splesh.this);
        setTimeOut();
    }

    private void setTimeOut() {
        if (mAppManager.isUserLoggedIn()) {
            // The Handler is created on the main thread in onCreate, so the delayed Runnable also
            // runs on the main thread, where starting an activity is allowed.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(Splesh.this, MainActivity.class));
                    finish();
                }
            }, 2000);


        } else {
            authenticateNewUsers();
        }

    }


    private void authenticateNewUsers() {
        try {
            ReqResAPICallBacks reqResAPICallBacks = new ReqResAPICallBacks();
            reqResAPICallBacks.authenticateNewUsers(Splesh.this, new ReqRespCallBack() {
                @Override
                public void onResponse(Object object, String message, String Status) {
                    if (Status.equals("1")) {
                        List<MasterDetails> user_details = (List<MasterDetails>) object;
                        // get(0) requires the status "1" response to carry at least one
                        // MasterDetails entry; only that first id is kept.
                        mAppManager.createUserLoginSession(user_details.get(0).getId(), "", "", "", "", "", "");
                        // The delay starts only after the server answers, so new users wait for
                        // the network response plus 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                startActivity(new Intent(Splesh.this, MainActivity.class));
                                finish();
                            }
                        }, 2000);
                    }

                }

                @Override
                public void onResponse(String s, String message, String Status) {
                    if (Status.equals("0")) {

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
