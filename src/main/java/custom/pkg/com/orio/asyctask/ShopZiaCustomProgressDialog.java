package custom.pkg.com.orio.asyctask;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "please wait" dialog that Asynctask shows while a request runs.
 */
public class ShopZiaCustomProgressDialog extends ProgressDialog {

    public ShopZiaCustomProgressDialog(Context context) {
        super(context);
        setMessage("Please wait...");
        setCancelable(false);
    }
}
