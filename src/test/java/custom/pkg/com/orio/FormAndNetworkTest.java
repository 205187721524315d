package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.cart.DetailNameActivity;

public class FormAndNetworkTest extends ShopCase {

    @Test
    public void contactDetailsFormChecksInOrderThenSends() {
        signIn("7", "Asha");
        DetailNameActivity form = open(DetailNameActivity.class);
        assertEquals("Asha", text(form, R.id.txt_name));
        int[] fields = {R.id.Nametest, R.id.clint_phon, R.id.client_email, R.id.clint_address, R.id.clint_note};
        String[] values = {"Asha", "9876543210", "asha@shop.example", "12 Mill Road", "Call first"};
        checksFieldsInOrder(form, R.id.send_btn, fields, values, "asha@");
        click(form, R.id.send_btn);
        assertTrue(form.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsWithoutNetworkShowOneAlert() {
        signIn("7", "Asha");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = open(MainActivity.class);
        assertNull(((GridView) main.findViewById(R.id.list_category)).getAdapter());
        int alerts = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                alerts++;
                assertEquals("No Network", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            }
        }
        assertEquals(1, alerts);
        assertTrue(Constants.isAlertDialogShown);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        flush();
        assertFalse(Constants.isAlertDialogShown);
    }
}
