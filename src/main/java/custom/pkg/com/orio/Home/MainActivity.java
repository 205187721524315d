/*
 * Builds the home screen. It installs the toolbar as the action bar and links the drawer fragment
 * declared in the layout to the DrawerLayout. On first creation it puts a DashbordFragment into
 * R.id.container_body. The toolbar's navigation button opens the drawer, and the search icon
 * replaces this screen with MasterSearchActivity.
 */
package custom.pkg.com.orio.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import custom.pkg.com.orio.Fragment.DashbordFragment;
import custom.pkg.com.orio.Fragment.DrawerFragment;
import custom.pkg.com.orio.R;

/**
 * The main screen: a toolbar, the navigation drawer and the dashboard in R.id.container_body.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private DrawerFragment drawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // findFragmentById returns the drawer fragment that activity_main declares. That fragment
        // gets its own id and the DrawerLayout here, before any toolbar tap can reach openDrawer.
        drawerFragment.initDrawerViews(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerFragment.openDrawer();
            }
        });
        findViewById(R.id.img_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MasterSearchActivity.class));
                // finish() removes this screen, so the search screen is not stacked on top of it.
                finish();
            }
        });

        // On recreation the fragment manager restores the dashboard by itself, so adding it only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, new DashbordFragment()).commit();
        }
    }
}
