/*
 * Shows the catalogue screen layout and sends the hardware Back key to the home screen: a Back
 * release starts MainActivity and finishes the hosting activity. The key listener goes on the
 * inflated root view, so onBackPressed must run after inflation, as onCreateView does.
 */
package custom.pkg.com.orio.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.R;

public class CatalogueFragment2 extends Fragment {
    private View mView;

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://catalogue.example/files/product_catalogue.pdf"));
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView= inflater.inflate(R.layout.fragment_catalogue_fragment2, container, false);
        onBackPressed();

        return  mView;



    }
    /**
     * Despite the name, this overrides nothing and handles no press itself. It only installs the
     * key listener, and onCreateView calls it once.
     */
    public void onBackPressed(){

        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the release (ACTION_UP) of Back is consumed. The press and every other key
                // return false and keep their default handling.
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
