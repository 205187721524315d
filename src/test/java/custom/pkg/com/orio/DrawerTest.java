package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;

import com.nex3z.notificationbadge.NotificationBadge;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import custom.pkg.com.orio.Fragment.AboutFragment2;
import custom.pkg.com.orio.Fragment.CertificateFragment2;
import custom.pkg.com.orio.Fragment.ContactFragment2;
import custom.pkg.com.orio.Fragment.DashbordFragment;
import custom.pkg.com.orio.Fragment.GalleryFragment2;
import custom.pkg.com.orio.Fragment.Tipsfragment;
import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.Home.MasterOrderHistoryActivity;
import custom.pkg.com.orio.cart.CartActivity;

public class DrawerTest extends ShopCase {

    @Before
    public void signedIn() {
        signIn("7", "Asha");
    }

    private static View drawer(MainActivity main) {
        return main.findViewById(R.id.fragment_navigation_drawer);
    }

    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private Intent startedBy(int entry) {
        MainActivity main = open(MainActivity.class);
        click(drawer(main), entry);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void entriesSwapFragmentsAndBackReopensMainScreen() {
        addToCart("101");
        MainActivity main = open(MainActivity.class);
        assertEquals("1", ((NotificationBadge) drawer(main).findViewById(R.id.item_count)).getTextView().getText().toString());
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        layout.openDrawer(drawer(main));
        int[] entries = {R.id.gallery, R.id.contact, R.id.certificate, R.id.aboutas, R.id.tipsorcare, R.id.mainscreen, R.id.gotohome};
        Class<?>[] fragments = {GalleryFragment2.class, ContactFragment2.class, CertificateFragment2.class,
                AboutFragment2.class, Tipsfragment.class, DashbordFragment.class, DashbordFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(drawer(main), entries[i]);
            assertEquals(fragments[i], shown(main).getClass());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        assertFalse(layout.isDrawerVisible(drawer(main)));

        click(drawer(main), R.id.aboutas);
        shown(main).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesStartTheirScreensAndLinks() {
        assertEquals(MasterOrderHistoryActivity.class.getName(), startedBy(R.id.invoice_cale).getComponent().getClassName());
        assertEquals(CartActivity.class.getName(), startedBy(R.id.my_cart).getComponent().getClassName());
        Intent share = startedBy(R.id.shareop);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent link = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=custom.pkg.com.orio"));
        Intent catalogue = startedBy(R.id.catalogue);
        assertEquals(Intent.ACTION_VIEW, catalogue.getAction());
        assertEquals("http://catalogue.example/files/product_catalogue.pdf", catalogue.getDataString());
    }

    @Test
    public void contactEntriesCallAndMail() {
        MainActivity main = open(MainActivity.class);
        click(drawer(main), R.id.contact);
        View contact = shown(main).getView();
        click(contact, R.id.phone1);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(android.Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        int[] phones = {R.id.phone1, R.id.phone2, R.id.phone3, R.id.phone4, R.id.phone5};
        for (int i = 0; i < phones.length; i++) {
            click(contact, phones[i]);
            Intent call = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:+1 555 010 000" + (i + 1), call.getDataString().trim());
        }
        click(contact, R.id.mgmail);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
