/*
 * Shows the certificate screen layout and makes a Back key release start MainActivity and finish
 * the hosting activity. onCreateView inflates the view and then calls onBackPressed to hook the
 * key listener onto it.
 */
package custom.pkg.com.orio.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;

public class CertificateFragment2 extends Fragment {
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_certificate_fragment2,container,false);

        onBackPressed();

        return  mView;



    }
    public void onBackPressed(){

        // Focus is needed for the listener to receive keys. If the focus moves to a child view,
        // Back is no longer caught here.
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
}
