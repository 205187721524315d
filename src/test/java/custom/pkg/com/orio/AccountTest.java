/*
 * Robolectric tests of account handling: registration and its field checks, login and
 * forgot-password validation, and the guest gate on the cart icon. Each test opens a screen, then
 * types and taps through ShopCase helpers while requests go to the shop server the tests point at.
 * Results are read back from error texts, alerts, snackbars, the started-activity queue and the
 * session preferences that Session_manager writes.
 */
package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import custom.pkg.com.orio.Home.Login;
import custom.pkg.com.orio.Home.Loginform;
import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.Home.ProductListActivity;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.Session_manager;

public class AccountTest extends ShopCase {

    /**
     * Fills the six registration fields in the form's order and taps register. A caller chooses
     * only the email and password, which decide whether the server accepts the registration.
     */
    private void fillRegistration(Loginform form, String email, String password) {
        type(form, R.id.edt_name, "Ravi");
        type(form, R.id.edt_mobile, "9876543210");
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_address, "12 Mill Road");
        type(form, R.id.edt_city, "Pune");
        type(form, R.id.edt_password, password);
        click(form, R.id.mregistration_btn);
    }

    /**
     * The latest dialog is an AlertDialog, and its message view has the framework id
     * android.R.id.message.
     */
    private static String alertMessage() {
        Dialog alert = ShadowDialog.getLatestDialog();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void registrationStoresTheSessionAndChangesTheDrawer() {
        MainActivity main = open(MainActivity.class);
        View drawer = main.findViewById(R.id.fragment_navigation_drawer);
        // With no session, the drawer offers login and hides the cart and invoice entries.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.reslogin).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.my_cart).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.invoice_cale).getVisibility());
        click(drawer, R.id.reslogin);

        Loginform form = follow(main, Loginform.class);
        fillRegistration(form, "ravi@shop.example", "secret");
        // A new Session_manager reads the same preferences file. This checks all seven keys the
        // registration wrote, including the id taken from the server's reply.
        HashMap<String, String> user = new Session_manager(RuntimeEnvironment.getApplication()).getUserDetails();
        assertEquals("1", user.get("id"));
        assertEquals("Ravi", user.get("username"));
        assertEquals("ravi@shop.example", user.get("email"));
        assertEquals("secret", user.get("password"));
        assertEquals("9876543210", user.get("phone"));
        assertEquals("12 Mill Road", user.get("address"));
        assertEquals("Pune", user.get("City"));

        // follow returns the MainActivity that the form started. The newly created screen shows
        // the drawer for the stored session.
        drawer = follow(form, MainActivity.class).findViewById(R.id.fragment_navigation_drawer);
        assertEquals(View.GONE, drawer.findViewById(R.id.reslogin).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.my_cart).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.invoice_cale).getVisibility());
    }

    @Test
    public void refusedRegistrationShowsTheServersMessage() {
        Loginform first = open(Loginform.class);
        fillRegistration(first, "ravi@shop.example", "secret");
        follow(first, MainActivity.class);
        // Clearing the session file logs the app out while the server still holds the account. The
        // next attempt then reuses the email with a different password.
        RuntimeEnvironment.getApplication().getSharedPreferences("OrderMgmtSession", 0).edit().clear().commit();
        Loginform form = open(Loginform.class);
        fillRegistration(form, "ravi@shop.example", "wrong");
        assertEquals("Wrong password for this email address", alertMessage());
        // A refused registration starts no activity.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void unreadableReplyShowsAnAlert() {
        Loginform form = open(Loginform.class);
        // The base URL is set after the form is open, so only the registration request goes to the
        // redirected path and gets a reply the app cannot read.
        Constants.BASE_URL = shop.url() + "/elsewhere";
        fillRegistration(form, "ravi@shop.example", "secret");
        assertEquals("Something went wrong, please try again", alertMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void registrationChecksItsFieldsInOrder() {
        Loginform form = open(Loginform.class);
        int[] fields = {R.id.edt_name, R.id.edt_mobile, R.id.edt_email, R.id.edt_address, R.id.edt_city, R.id.edt_password};
        String[] values = {"Ravi", "9876543210", "ravi@shop.example", "12 Mill Road", "Pune", "secret"};
        checksFieldsInOrder(form, R.id.mregistration_btn, fields, values, "not-an-email");
        // Even with every other field valid, a five-digit mobile number is refused.
        type(form, R.id.edt_mobile, "98765");
        click(form, R.id.mregistration_btn);
        assertEquals("please enter valid mobile number", error(form, R.id.edt_mobile));
        assertNull(shadowOf(form).getNextStartedActivity());
        // skip leaves for the home screen without registering.
        click(form, R.id.skip);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChecksEmailAndPasswordAndOpensForgotPassword() {
        Login login = open(Login.class);
        click(login, R.id.btn_login);
        assertEquals("please enter your valid Email", error(login, R.id.edt_email));
        type(login, R.id.edt_email, "ravi@shop.example");
        click(login, R.id.btn_login);
        assertEquals("Please enter your valid password", error(login, R.id.edt_password));

        click(login, R.id.txt_forgot_pwd);
        // dialog finds the DialogFragment by its tag. Its errors appear as snackbars inside its
        // own window.
        DialogFragment forgot = dialog(login, "Forgot Password");
        View view = forgot.getView();
        click(view, R.id.btn_send);
        assertEquals("Please enter an Email Address", snackbar(forgot.getDialog()));
        type(view, R.id.edt_email_address, "ravi@");
        click(view, R.id.btn_send);
        assertEquals("Please enter a valid Email Address", snackbar(forgot.getDialog()));
        type(view, R.id.edt_email_address, "nobody@shop.example");
        click(view, R.id.btn_send);
        assertEquals("This email address is not registered", snackbar(forgot.getDialog()));

        // Registering from a separate form makes the email known to the server while the
        // forgot-password dialog stays open on the login screen.
        Loginform form = open(Loginform.class);
        fillRegistration(form, "ravi@shop.example", "secret");
        // Takes the home-screen intent that the registration started off the form's queue.
        shadowOf(form).getNextStartedActivity();
        type(view, R.id.edt_email_address, "ravi@shop.example");
        click(view, R.id.btn_send);
        assertEquals("Your password has been sent to your email address", alertMessage());
        // A successful send dismisses the dialog, so getDialog returns null.
        assertNull(forgot.getDialog());

        click(login, R.id.skipout);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestCartIconAsksToLogIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra(Constants.ProductList, "cat").putExtra("catId", "1").putExtra("SubmasterTitle", "Handles");
        // No signIn happens in this test, so the product list runs as a guest.
        ProductListActivity products = open(ProductListActivity.class, intent);
        click(products, R.id.img_cart_pro);
        click(dialog(products, "login").getView(), R.id.btn_login);
        assertTrue(products.isFinishing());
        // The login dialog's button finishes the product list and opens the registration form.
        assertEquals(Loginform.class.getName(), shadowOf((Activity) products).getNextStartedActivity().getComponent().getClassName());
    }
}
