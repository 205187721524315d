package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import custom.pkg.com.orio.Fragment.DashbordFragment;
import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.Home.MasterSearchActivity;
import custom.pkg.com.orio.Home.Splesh;
import custom.pkg.com.orio.app.Session_manager;

public class StartTest extends ShopCase {

    @Test
    public void storedSessionOpensMainScreenWithDrawerAndDashboard() {
        signIn("7", "Asha");
        Splesh splash = open(Splesh.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        View drawer = main.findViewById(R.id.fragment_navigation_drawer);
        assertEquals("Gallery", text(drawer, R.id.gallery));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.my_cart).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DashbordFragment);
        assertEquals(3, ((GridView) main.findViewById(R.id.list_category)).getAdapter().getCount());

        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        android.support.v7.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        assertTrue(layout.isDrawerVisible(drawer));
        click(main, R.id.img_search);
        assertEquals(MasterSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartRegistersAGuestThenOpensMainScreen() {
        Splesh splash = open(Splesh.class);
        Session_manager session = new Session_manager(RuntimeEnvironment.getApplication());
        assertEquals("1", session.getUserDetails().get("id"));
        assertTrue(session.isUserLoggedIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(splash, MainActivity.class);
    }
}
