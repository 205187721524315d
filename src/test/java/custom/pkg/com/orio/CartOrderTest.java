/*
 * Robolectric tests of the cart and orders for a signed-in user. They cover totals as quantities
 * change and lines are removed, validation of the place-order form, the resulting order, and its
 * display in the order history with its date. Products are put in the cart by id and screens are
 * driven through ShopCase helpers. Some orders are placed with the default time zone swapped, so
 * their stamps fall on a known clock time or on different days.
 */
package custom.pkg.com.orio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Pattern;

import custom.pkg.com.orio.Home.MainActivity;
import custom.pkg.com.orio.Home.MasterOrderHistoryActivity;
import custom.pkg.com.orio.cart.CartActivity;

public class CartOrderTest extends ShopCase {

    @Before
    public void signedIn() {
        // Every test runs as user id 7.
        signIn("7", "Asha");
    }

    /**
     * Builds a fresh cell from the cart grid's adapter, so call it again after any change to read
     * current values.
     */
    private static View row(CartActivity cart, int position) {
        GridView grid = cart.findViewById(R.id.list_cart_product);
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Taps the row's delete icon, confirms with the alert's positive button and flushes the
     * removal.
     */
    private void removeRow(CartActivity cart, int position) {
        click(row(cart, position), R.id.img_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
    }

    /**
     * Opens the cart, starts checkout and submits the Place Order dialog with a valid firm,
     * contact and city.
     */
    private CartActivity placeOrder() {
        CartActivity cart = open(CartActivity.class);
        click(cart, R.id.btn_chk_items);
        View form = dialog(cart, "Place Order").getView();
        type(form, R.id.edt_firm_name, "Asha Hardware");
        type(form, R.id.edt_contact, "9876543210");
        type(form, R.id.edt_city, "Pune");
        click(form, R.id.btn_place_order);
        return cart;
    }

    /** Places the order with the default zone set to zone, in which the stand-in stamps it. */
    private CartActivity placeOrderIn(TimeZone zone) {
        TimeZone local = TimeZone.getDefault();
        try {
            TimeZone.setDefault(zone);
            return placeOrder();
        } finally {
            // The finally block puts the old default back even if placing the order throws, so
            // later tests keep the real zone.
            TimeZone.setDefault(local);
        }
    }

    @Test
    public void cartTotalFollowsQuantityAndRemoval() {
        addToCart("101");
        addToCart("201");
        CartActivity cart = open(CartActivity.class);
        assertEquals(2, ((GridView) cart.findViewById(R.id.list_cart_product)).getAdapter().getCount());
        assertEquals("Brass Handle", text(row(cart, 0), R.id.txt_product_item_name));
        assertEquals("Qty : 1", text(row(cart, 0), R.id.txt_qty));
        assertEquals("450/-", text(row(cart, 0), R.id.txt_product_item_price));
        // Products 101 at 450 and 201 at 90 give 540, shown with two decimals.
        assertEquals("\u20B9540.00", text(cart, R.id.txt_total));

        click(row(cart, 0), R.id.ll_qty);
        View qty = dialog(cart, "qty").getView();
        type(qty, R.id.edt_addqty, "3");
        click(qty, R.id.btn_submit);
        assertEquals("Qty : 3", text(row(cart, 0), R.id.txt_qty));
        // Three of the 450 item make 1350, and adding 90 gives 1440.
        assertEquals("\u20B91440.00", text(cart, R.id.txt_total));
        assertNull(dialog(cart, "qty"));

        click(row(cart, 0), R.id.ll_qty);
        DialogFragment refused = dialog(cart, "qty");
        type(refused.getView(), R.id.edt_addqty, "0");
        click(refused.getView(), R.id.btn_submit);
        assertEquals("Enter a quantity of at least 1", snackbar(refused.getDialog()));
        // After 0 is refused, advancing the main looper five seconds and flushing leaves the
        // dialog closed and the quantity still at 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        flush();
        assertNull(dialog(cart, "qty"));
        assertEquals("Qty : 3", text(row(cart, 0), R.id.txt_qty));

        removeRow(cart, 1);
        assertEquals(1, ((GridView) cart.findViewById(R.id.list_cart_product)).getAdapter().getCount());
        // Removing the 90 item leaves 1350.
        assertEquals("\u20B91350.00", text(cart, R.id.txt_total));

        removeRow(cart, 0);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_empty_cart).getVisibility());
        click(cart, R.id.btn_chk_items);
        assertEquals("First, Add items in cart", ShadowToast.getTextOfLatestToast());
        // With the cart empty, checkout only shows a toast and opens no form.
        assertNull(dialog(cart, "Place Order"));
    }

    @Test
    public void placedOrderEmptiesTheCartAndShowsInHistory() {
        addToCart("101");
        addToCart("102");
        // Place the order in the zone whose clock reads 12:30.
        long minutes = 12 * 60 + 30 - new Date().getTime() / 60000 % (24 * 60);
        // The minutes value is the gap from the current UTC minute of day to 12:30, used as the
        // zone's raw offset. At 09:10 UTC, 750 − 550 = +200, a zone 3 h 20 min ahead. At 20:00
        // UTC, 750 − 1200 = −450.
        TimeZone noon = new SimpleTimeZone((int) minutes * 60000, "noon");
        SimpleDateFormat day = new SimpleDateFormat("MMM dd, yyyy");
        day.setTimeZone(noon);
        // Today's date in that zone is what the history row must start with.
        String today = day.format(new Date());
        CartActivity cart = placeOrderIn(noon);
        assertEquals("Your order has been placed", ShadowToast.getTextOfLatestToast());
        Intent main = org.robolectric.Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must be exactly these two, so the home screen starts in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        cart = open(CartActivity.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_empty_cart).getVisibility());
        // Placing the order emptied the cart, so the total is zero.
        assertEquals("\u20B90.00", text(cart, R.id.txt_total));

        MasterOrderHistoryActivity history = open(MasterOrderHistoryActivity.class);
        RecyclerView orders = history.findViewById(R.id.order_history_list);
        assertEquals(1, orders.getAdapter().getItemCount());
        clickRow(orders, 0);
        View order = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order #1001", text(order, R.id.txt_order_no));
        // Any digit is accepted for the last minute digit, so the check still holds if the clock
        // passes 12:30 while the test runs.
        assertTrue(text(order, R.id.txt_order_date).matches(Pattern.quote(today) + " 12:3\\d PM"));

        View lines = dialog(history, "Order History").getView();
        assertEquals("Order #1001", text(lines, R.id.txt_order_no));
        GridView items = lines.findViewById(R.id.order_item_list);
        View line = items.getAdapter().getView(1, null, items);
        assertEquals("1 pcs", text(line, R.id.txt_item_qty));
        assertEquals("\u20B9 380.00", text(line, R.id.txt_item_total));
        assertEquals("2", text(lines, R.id.txt_item));
        assertEquals("\u20B9 830.00", text(lines, R.id.txt_total));
    }

    @Test
    public void orderDialogShowsTheTappedOrdersDate() {
        // Orders stamped 26 hours apart fall on two days.
        addToCart("101");
        placeOrderIn(TimeZone.getTimeZone("GMT+14:00"));
        addToCart("102");
        placeOrderIn(TimeZone.getTimeZone("GMT-12:00"));
        MasterOrderHistoryActivity history = open(MasterOrderHistoryActivity.class);
        RecyclerView orders = history.findViewById(R.id.order_history_list);
        clickRow(orders, 0);
        String first = text(orders.findViewHolderForAdapterPosition(0).itemView, R.id.txt_order_date);
        String second = text(orders.findViewHolderForAdapterPosition(1).itemView, R.id.txt_order_date);
        String shown = text(dialog(history, "Order History").getView(), R.id.txt_order_date);
        // The dialog's date must begin the tapped row's date and not the other row's, so it cannot
        // be showing the other order's day.
        assertTrue(first.startsWith(shown + " "));
        assertFalse(second.startsWith(shown + " "));
    }

    @Test
    public void placeOrderFlagsTheFirstBadField() {
        addToCart("101");
        CartActivity cart = open(CartActivity.class);
        click(cart, R.id.btn_chk_items);
        View form = dialog(cart, "Place Order").getView();
        click(form, R.id.btn_place_order);
        assertEquals("Enter firm name", error(form, R.id.edt_firm_name));
        type(form, R.id.edt_firm_name, "Asha Hardware");
        // Five digits is too short and fourteen too long. Ten digits passes, and the city check
        // comes next.
        type(form, R.id.edt_contact, "98765");
        click(form, R.id.btn_place_order);
        assertEquals("Enter valid contact number", error(form, R.id.edt_contact));
        type(form, R.id.edt_contact, "98765432101234");
        click(form, R.id.btn_place_order);
        assertEquals("Enter valid contact number", error(form, R.id.edt_contact));
        type(form, R.id.edt_contact, "9876543210");
        click(form, R.id.btn_place_order);
        assertEquals("Enter city", error(form, R.id.edt_city));
        // With the city still empty, nothing is placed and no activity starts.
        assertNull(org.robolectric.Shadows.shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void emptyCartAndNoOrdersShowTheirPanels() {
        CartActivity cart = open(CartActivity.class);
        // A user with no cart items sees the empty panel, and checkout is refused with a toast.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_empty_cart).getVisibility());
        click(cart, R.id.btn_chk_items);
        assertEquals("First, Add items in cart", ShadowToast.getTextOfLatestToast());

        MasterOrderHistoryActivity history = open(MasterOrderHistoryActivity.class);
        // With no orders, the history shows its own panel.
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_no_order).getVisibility());
        assertEquals("No orders placed", text(history, R.id.txt_no_order));
    }
}
