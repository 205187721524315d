/*
 * Shows a static about screen and changes what the hardware Back key does on it. Releasing Back
 * starts MainActivity and finishes the hosting activity, instead of the default back navigation.
 * onCreateView inflates the layout first, then calls onBackPressed, which attaches the key
 * listener to that inflated view.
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

public class AboutFragment2 extends Fragment {
    private View mView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_about_fragment2, container, false);
        onBackPressed();
        return  mView;



    }
    public void onBackPressed(){

        // The root view must be focusable in touch mode and must hold focus, or key events never
        // reach the listener set below.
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
