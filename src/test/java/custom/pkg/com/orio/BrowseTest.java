/*
 * Robolectric tests of browsing as a signed-in user. They cover the home screen's categories, a
 * category's product grid, product detail with add-to-cart, and the search screen's filtering and
 * navigation. They also check how Asynctask reports a non-OK reply. Grids are read through their
 * adapters, and flush is called before asserting on replies that arrive later.
 */
package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.nex3z.notificationbadge.NotificationBadge;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.Home.MasterSearchActivity;
import custom.pkg.com.orio.Home.ProductListActivity;
import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.asyctask.Asynctask;
import custom.pkg.com.orio.callbacks.OnTaskComplete;
import custom.pkg.com.orio.cart.DetailPro_Activity;

public class BrowseTest extends ShopCase {

    @Before
    public void signedIn() {
        // Stores a session for user id 7 before each test.
        signIn("7", "Asha");
    }

    /**
     * Opens the home screen, expects three categories and taps one. It returns the product list
     * that the tap starts, and the home screen finishes on that tap.
     */
    private ProductListActivity openCategory(int position) {
        MainActivity main = open(MainActivity.class);
        GridView categories = main.findViewById(R.id.list_category);
        assertEquals(3, categories.getAdapter().getCount());
        tapItem(categories, position);
        assertTrue(main.isFinishing());
        return follow(main, ProductListActivity.class);
    }

    /**
     * The cart badge's count is read from its inner TextView.
     */
    private static String badge(android.app.Activity screen) {
        return ((NotificationBadge) screen.findViewById(R.id.item_count)).getTextView().getText().toString();
    }

    @Test
    public void categoryShowsItsProductGrid() {
        ProductListActivity products = openCategory(0);
        assertEquals("Handles Collection", text(products, R.id.cat_name));
        GridView grid = products.findViewById(R.id.list_Product);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, products.findViewById(R.id.ll_no_cat).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Row 1 is the second product; the adapter renders its price string 380 as ₹380/-.
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Steel Handle", text(row, R.id.txt_pro_name));
        assertEquals("\u20B9380/-", text(row, R.id.txt_pro_price));
        // The signed-in user's cart starts empty, so the badge reads 0.
        assertEquals("0", badge(products));
    }

    @Test
    public void emptyCategoryShowsTheNoProductPanel() {
        // Category 2 has no products, so the panel replaces the grid.
        ProductListActivity products = openCategory(2);
        assertEquals(View.VISIBLE, products.findViewById(R.id.ll_no_cat).getVisibility());
        assertEquals("No submaster listed", text(products, R.id.txt_no_submaster));
        assertEquals(View.GONE, products.findViewById(R.id.list_Product).getVisibility());
    }

    @Test
    public void productDetailAddsToCartOnce() {
        ProductListActivity products = openCategory(0);
        tapItem((GridView) products.findViewById(R.id.list_Product), 0);
        DetailPro_Activity detail = follow(products, DetailPro_Activity.class);
        assertEquals("Brass Handle", text(detail, R.id.txt_product_name));
        assertEquals("450/-", text(detail, R.id.txt_product_price));
        assertEquals("DH-101", text(detail, R.id.titlemodel));

        click(detail, R.id.btn_add_cart);
        assertEquals("Added to cart successfully.", ShadowToast.getTextOfLatestToast());
        // The first add puts one item in the cart, and the badge follows.
        assertEquals("1", badge(detail));
        click(detail, R.id.btn_add_cart);
        // Adding the same product again is refused with a toast instead of creating a second line.
        assertEquals("Product is already available in your cart.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersAndOpensCategoriesAndProducts() {
        MasterSearchActivity search = open(MasterSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.list_search);
        assertEquals(6, list.getAdapter().getItemCount());
        // Upper-case HANDLE still matches three of the six entries, so matching ignores case.
        type(search, R.id.edt_search_item, "HANDLE");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_clear_search).getVisibility());
        type(search, R.id.edt_search_item, "zzz");
        assertEquals("No results found.", text(search, R.id.txt_no_search));
        assertEquals(View.GONE, list.getVisibility());
        // Clearing restores the full list and hides the clear icon again.
        click(search, R.id.img_clear_search);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.img_clear_search).getVisibility());

        type(search, R.id.edt_search_item, "hinge");
        // The first hit for hinge opens a product list, which is the path for a category hit.
        clickRow(list, 0);
        ProductListActivity products = follow(search, ProductListActivity.class);
        assertEquals("Hinges Collection", text(products, R.id.cat_name));
        assertEquals(1, ((GridView) products.findViewById(R.id.list_Product)).getAdapter().getCount());

        search = open(MasterSearchActivity.class);
        type(search, R.id.edt_search_item, "steel");
        // The first hit for steel is a product, so it opens the detail screen instead.
        clickRow((RecyclerView) search.findViewById(R.id.list_search), 0);
        assertEquals("Steel Handle", text(follow(search, DetailPro_Activity.class), R.id.txt_product_name));
    }

    @Test
    public void typingBeforeTheSearchListArrivesKeepsTheScreen() {
        // The text is typed before the list's reply is delivered. After flush the full six entries
        // show, not a filtered list.
        MasterSearchActivity search = Robolectric.buildActivity(MasterSearchActivity.class).setup().get();
        type(search, R.id.edt_search_item, "hin");
        flush();
        assertEquals(6, ((RecyclerView) search.findViewById(R.id.list_search)).getAdapter().getItemCount());
    }

    @Test
    public void nonOkReplyReachesTheCallbackAs501() {
        // An array lets the anonymous callback hand back its arguments, since captured locals must
        // be effectively final.
        final String[] got = new String[3];
        new Asynctask(open(MainActivity.class), new OnTaskComplete() {
            @Override
            public void OnTaskComplete(int responseCode, String success, String response, String taskType) {
                got[0] = responseCode + "";
                got[1] = success;
                got[2] = taskType;
            }
        }, "missing", new HashMap<String, Object>(), Constants.METHOD_POST, false).execute(shop.url() + "/app/api/missing.php");
        flush();
        // A missing endpoint reaches the callback with code 501, success "0" and the task type
        // that was passed in.
        assertEquals("501", got[0]);
        assertEquals("0", got[1]);
        assertEquals("missing", got[2]);
    }
}
