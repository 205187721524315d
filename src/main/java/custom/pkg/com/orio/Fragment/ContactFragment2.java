/*
 * Shows a contact screen with five call entries and one mail entry, all handled by this fragment's
 * onClick. A call entry checks the CALL_PHONE permission first and places the call directly with
 * ACTION_CALL. The mail entry builds an ACTION_SEND message limited to one package and opens it
 * through a chooser. As on the other secondary screens, a Back release starts MainActivity and
 * finishes the hosting activity.
 */
package custom.pkg.com.orio.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;

public class ContactFragment2  extends Fragment implements View.OnClickListener
{

    private View mView;


    private Button button;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_contact_fragment2, container, false);
        // All six entries share one listener, this fragment, and onClick tells them apart by view
        // id. An id missing from the layout would make findViewById return null and fail here.
        mView.findViewById(R.id.phone1).setOnClickListener(this);
        mView.findViewById(R.id.phone2).setOnClickListener(this);
        mView.findViewById(R.id.phone3).setOnClickListener(this);
        mView.findViewById(R.id.phone4).setOnClickListener(this);
        mView.findViewById(R.id.phone5).setOnClickListener(this);
        mView.findViewById(R.id.mgmail).setOnClickListener(this);

        onBackPressed();

        return  mView;



    }
    public void onBackPressed(){

        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        } );

    }

    @Override
    public void onClick(View v)
    {
        // A dial entry first asks for CALL_PHONE while it is not granted; the next tap calls.
        if (v.getId() != R.id.mgmail && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            // Request code 1 tags the answer passed to the fragment's permission result callback.
            // The return means this tap places no call, whatever the user answers.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        switch (v.getId())
        {
            case R.id.phone1:
                // ACTION_CALL places the call directly instead of opening the dialer, with the
                // CALL_PHONE permission granted above.
                Intent call=new Intent (Intent.ACTION_CALL, Uri.parse("tel:" + "+1 555 010 0001"));
                // The first two entries add FLAG_ACTIVITY_NEW_TASK to the call intent. phone3 to
                // phone5 start their calls without any flag.
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
                break;

            case R.id.phone2:
                Intent calls=new Intent (Intent.ACTION_CALL, Uri.parse("tel:" + "+1 555 010 0002"));
                calls.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(calls);
                break;
            case R.id.phone3:
                Intent calll=new Intent (Intent.ACTION_CALL, Uri.parse("tel:" + "+1 555 010 0003"));
                startActivity(calll);
                break;

            case R.id.phone4:
                Intent callp=new Intent (Intent.ACTION_CALL, Uri.parse("tel:" + "+1 555 010 0004 "));
                startActivity(callp);
                break;

            case R.id.phone5:
                Intent callw=new Intent (Intent.ACTION_CALL, Uri.parse("tel:" + "+1 555 010 0005"));
                startActivity(callw);
                break;
            case R.id.mgmail:
                // The recipient goes in EXTRA_EMAIL as a String array, the form that mail apps
                // read.
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_EMAIL,new String []{"info@company.example"});

                intent.putExtra(Intent.EXTRA_CC,"");
                intent.setType("text/html");

                // setPackage limits which app can take the intent, so the chooser can offer only
                // that package, or nothing if it is absent.
                intent.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(intent, "Send mail"));

                break;

            default:
                break;
        }
    }
}
