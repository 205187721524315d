package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;

import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.cart.DetailPro_Activity;
import shop.ShopServer;

/**
 * Runs the app under Robolectric against the shop stand-in (stubs/), started on a free port for
 * each test with src/test/resources/catalogue.txt. Requests queue until flush() runs them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopCase {

    protected ShopServer shop;
    private final PausedExecutorService requests = new PausedExecutorService();

    @Before
    public void startShop() throws Exception {
        shop = ShopServer.start(0, Paths.get("src/test/resources/catalogue.txt"));
        Constants.BASE_URL = shop.url();
        Constants.isAlertDialogShown = false;
        ShadowPausedAsyncTask.overrideExecutor(requests);
    }

    @After
    public void stopShop() {
        shop.stop();
    }

    /** Runs every queued request and what its reply posts, until nothing is left. */
    protected void flush() {
        do {
            requests.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.hasQueuedTasks());
    }

    protected void signIn(String id, String username) {
        new Session_manager(RuntimeEnvironment.getApplication())
                .createUserLoginSession(id, username, "", "", "", "", "");
    }

    protected void addToCart(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPro_Activity.class)
                .putExtra(Constants.ProductDetails, "product").putExtra("proId", productId);
        click(open(DetailPro_Activity.class, intent), R.id.btn_add_cart);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        flush();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The activity that a screen started last, opened for real. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the Snackbar shown in a dialog. */
    protected static String snackbar(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
    }

    protected static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    protected static void type(Activity screen, int id, String value) {
        type(screen.getWindow().getDecorView(), id, value);
    }

    protected static CharSequence error(View root, int id) {
        return ((EditText) root.findViewById(id)).getError();
    }

    protected static CharSequence error(Activity screen, int id) {
        return error(screen.getWindow().getDecorView(), id);
    }

    protected static DialogFragment dialog(FragmentActivity screen, String tag) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Presses send with each field left empty in turn, and with a bad email in the third: only
     * that field is flagged, and nothing starts. Leaves every field filled with its value.
     */
    protected void checksFieldsInOrder(Activity form, int send, int[] fields, String[] values, String badEmail) {
        for (int i = 0; i < fields.length; i++) {
            click(form, send);
            for (int j = 0; j < fields.length; j++) {
                assertEquals("field " + j + " after " + i, j == i, error(form, fields[j]) != null);
            }
            if (i == 2) {
                type(form, fields[i], badEmail);
                click(form, send);
                assertEquals("please enter your email", error(form, fields[i]));
            }
            ((EditText) form.findViewById(fields[i])).setError(null);
            type(form, fields[i], values[i]);
            assertNull(shadowOf(form).getNextStartedActivity());
        }
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        flush();
    }

    protected void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    protected void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        flush();
    }

    protected void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        flush();
    }
}
