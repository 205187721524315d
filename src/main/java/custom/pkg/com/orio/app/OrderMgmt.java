/*
 * Application-wide helpers used by the screens: a connectivity check and a one-button alert whose
 * visibility is mirrored in Constants.isAlertDialogShown. They also include trimmed EditText
 * reads, an email pattern check and hiding the soft keyboard.
 */
package custom.pkg.com.orio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The application: network state, alerts and the form helpers that the screens share.
 */
public class OrderMgmt extends Application {

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the call gives null, which counts as offline, the same
        // as a network that exists but is not connected.
        return info != null && info.isConnected();
    }

    public void showAlertDialog(Activity activity, String message, String button) {
        // The flag is raised before show() and lowered only by the dismiss listener. With
        // cancelling off, back and outside taps don't dismiss the dialog, so the button tap is
        // what clears the flag.
        Constants.isAlertDialogShown = true;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Constants.isAlertDialogShown = false;
            }
        });
        dialog.show();
    }

    public String getEditTextValue(EditText editText) {
        // Trimming makes a field that holds only spaces count as empty in isEditTextEmpty.
        return editText.getText().toString().trim();
    }

    public boolean isEditTextEmpty(EditText editText) {
        return getEditTextValue(editText).length() == 0;
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void hideSoftKeyBoard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
