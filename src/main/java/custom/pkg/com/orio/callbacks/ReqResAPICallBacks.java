/*
 * Sends the app's shop requests (registration, categories, products, cart, checkout, invoices,
 * search, password reset) as POST calls to endpoints under Constants.BASE_URL, then turns each
 * JSON reply into a call on a ReqRespCallBack. Every request method first stores the caller's
 * context and callback in fields. It then builds a key/value map and starts an Asynctask with this
 * object and a task-type tag. OnTaskComplete switches on that same tag and reads "status". On "1"
 * it parses a list with Gson or forwards one field as the message; otherwise it forwards a text
 * field. Because the callback sits in one field, a reply always goes to whichever callback the
 * latest request on this instance stored.
 */
package custom.pkg.com.orio.callbacks;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.app.Session_manager;
import custom.pkg.com.orio.asyctask.Asynctask;
import custom.pkg.com.orio.model.Cart_details;
import custom.pkg.com.orio.model.CategoryDetails;
import custom.pkg.com.orio.model.MasterDetails;
import custom.pkg.com.orio.model.Order_detailListitem;
import custom.pkg.com.orio.model.Orderdetail;
import custom.pkg.com.orio.model.Search_list;
import custom.pkg.com.orio.model.Sub_ProductDetails;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance should carry one outstanding request at a time. A second request started before the
 * first reply arrives overwrites reqRespCallBack, and both replies then reach the second caller's
 * callback.
 */
public class ReqResAPICallBacks implements OnTaskComplete {

    private Context context;
    private Session_manager mAppManager;
    private OrderMgmt mOrderMgmt;
    /**
     * Read only in OnTaskComplete, at reply time, so it holds whatever the most recent request
     * method stored. A null callback passed in surfaces only when a reply is handled.
     */
    private ReqRespCallBack reqRespCallBack;


    /**
     * Posts to the register endpoint with an empty parameter map and false as the last Asynctask
     * argument, where every other request here passes true. Its reply is handled by the same
     * "register" case as authenticateUsers.
     */
    public void authenticateNewUsers(Context context, ReqRespCallBack reqRespCallBack) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            // Url API for registration
            String url = Constants.BASE_URL + "/app/api/register.php";
            HashMap<String, Object> map = new HashMap<>();
            // The tag must equal a case label in OnTaskComplete. A tag with no matching case
            // produces no callback at all, since the switch has no default.
            Asynctask task = new Asynctask(context, this, "register", map, Constants.METHOD_POST, false);
            task.execute(url);

        } catch (Exception e) {
            // A failure while starting the request is only printed, and the callback is never
            // called for this request. Examples are a null context, or a ClassCastException when
            // the application object is not an OrderMgmt.
            e.printStackTrace();

        }
    }

    /**
     * Sends the registration fields taken from MasterDetails. Each map key below is the parameter
     * name the endpoint receives, so renaming a key changes the request itself.
     */
    public void authenticateUsers(Context context, ReqRespCallBack reqRespCallBack, MasterDetails masterDetails) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            // Url API for registration
            String url = Constants.BASE_URL + "/app/api/register.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", masterDetails.getEmail());
            map.put("pass", masterDetails.getPwd());
            map.put("user_name", masterDetails.getUserName());
            map.put("addr", masterDetails.getDealer_address());
            map.put("city", masterDetails.getDealer_city());
            map.put("phone", masterDetails.getDealer_phone());
            Asynctask task = new Asynctask(context, this, "register", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void getProduct(Context context, ReqRespCallBack reqRespCallBack, String cat_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/product_fetch.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("cat_id", cat_id);
            Asynctask task = new Asynctask(context, this, "product_fetch", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void getCategoryList(Context context, ReqRespCallBack reqRespCallBack, String user_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/category_fetch.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            Asynctask task = new Asynctask(context, this, "category_fetch", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void getProductDetails(Context context, ReqRespCallBack reqRespCallBack, String user_id, String pro_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/product_details.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("pro_id", pro_id);
            Asynctask task = new Asynctask(context, this, "product_details", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends the status string unchanged. The "cart" reply case forwards only "msg", with "" as
     * data in both branches, so callers learn the outcome only from the status argument.
     */
    public void AddtoCart(Context context, ReqRespCallBack reqRespCallBack, String user_id,String pro_id,String status) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/cart.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("pro_id", pro_id);
            map.put("status", status);
            Asynctask task = new Asynctask(context, this, "cart", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * On status "1" the reply's "final" array becomes a List<Cart_details>. On any other status
     * only "msg" reaches the callback, with "" as data.
     */
    public void getCartItemList(Context context, ReqRespCallBack reqRespCallBack, String user_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/view_cart.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            Asynctask task = new Asynctask(context, this, "view_cart", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shares checkout.php with checkoutRemark and getPlaceOrder, but sends its own keys under the
     * "checkout" tag, whose reply case forwards "msg". The three calls share an endpoint yet
     * differ in what they send and in which reply field they read.
     */
    public void AddCheckout(Context context, ReqRespCallBack reqRespCallBack, String user_id,
                            String name,String email,String mobile,String address,String note){
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/checkout.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("name", name);
            map.put("email", email);
            map.put("mobile", mobile);
            map.put("address", address);
            map.put("note", note);

            Asynctask task = new Asynctask(context, this, "checkout", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * The quantity goes as a string under "qty". On status "1" the "add_qty" case passes
     * Asynctask's success argument as the message; only on other statuses does it read "msg" from
     * the JSON.
     */
    public void Addqty(Context context, ReqRespCallBack reqRespCallBack, String user_id,
                       String product_id,String qty){
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/add_qty.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id",user_id);
            map.put("product_id",product_id);
            map.put("qty",qty);

            Asynctask task = new Asynctask(context, this, "add_qty", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The count arrives as the message string, not as data. For example, the reply
     * {"status":"1","total_records":"3"} ends in onResponse("", "3", "1"), so callers parse the
     * number themselves.
     */
    public void getCartItemCount(Context context, ReqRespCallBack reqRespCallBack, String user_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/cart_count.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id",user_id);
            Asynctask task = new Asynctask(context, this, "cart_count", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void forgotPwd(Context context, ReqRespCallBack reqRespCallBack, String user_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/forget_password.php";
            HashMap<String, Object> map = new HashMap<>();
            // Whatever string the caller passes as user_id is sent under the "email" key.
            map.put("email",user_id);
            Asynctask task = new Asynctask(context, this, "forgotPwd", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Its reply case "invoice_list" parses "final" into Orderdetail objects.
     */
    public void getSubmasterwiseAllOrderList(Context context, ReqRespCallBack reqRespCallBack, String userId) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/invoice_list.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", userId);
            Asynctask task = new Asynctask(context, this, "invoice_list", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The id travels under "invoice_id". The tag "invoice_order" differs from the endpoint file
     * name, so the tag and its case label must be kept in step when either is edited.
     */
    public void getOrderitemList(Context context, ReqRespCallBack reqRespCallBack, String inv_id) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/invoice_order_list.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("invoice_id", inv_id);
            Asynctask task = new Asynctask(context, this, "invoice_order", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Like getCartItemCount, the result arrives as the "total_records" string in the message slot,
     * on both success and failure.
     */
    public void getinvoiceid(Context context, ReqRespCallBack reqRespCallBack, String userId) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/invoice.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", userId);
            Asynctask task = new Asynctask(context, this, "invoice", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Its reply case reads "total_records", not "msg". A checkout.php reply without that key
     * therefore ends in the generic failure callback with status "0".
     */
    public void checkoutRemark(Context context, ReqRespCallBack reqRespCallBack, String userId,String remarks) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/checkout.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("remarks", remarks);
            Asynctask task = new Asynctask(context, this, "checkoutRemark", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Sends user_id as an empty string. The reply is read from "result" rather than "final", both
     * for the list on success and for the message otherwise.
     */
    public void getSearchviewList(Context context, ReqRespCallBack reqRespCallBack) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/searching.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", "");
            Asynctask task = new Asynctask(context, this, "searching", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Sends the full order form to checkout.php under the "placeOrder" tag. The reply's "msg" is
     * forwarded in both branches.
     */
    public void getPlaceOrder(Context context, ReqRespCallBack reqRespCallBack, String userId,String firmName,String mobileNo,String city,String email,String address,String remarks) {
        try {
            this.context = context;
            this.reqRespCallBack = reqRespCallBack;
            mOrderMgmt = (OrderMgmt) context.getApplicationContext();
            String url = Constants.BASE_URL + "/app/api/checkout.php";
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("firm_name", firmName);
            map.put("mobile_no", mobileNo);
            map.put("city", city);
            map.put("email", email);
            map.put("address", address);
            map.put("remarks", remarks);
            Asynctask task = new Asynctask(context, this, "placeOrder", map, Constants.METHOD_POST, true);
            task.execute(url);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Runs once for each reply tagged by a request method above. Only result and taskType decide
     * the outcome: responseCode is never read, and success is used only by the "add_qty" case. The
     * method normally ends in one onResponse call. None is made when the tag matches no case, or
     * when an exception other than JSONException or JsonParseException escapes the switch.
     */
    @Override
    public void OnTaskComplete(int responseCode, String success, String result, String taskType) {
        try {
            JSONObject jObj = new JSONObject(result);
            // getString turns a numeric status into text, so both "status":1 and "status":"1" give
            // "1", and the trim() checks below also accept " 1 ". A missing status key throws
            // here, before any case runs.
            String status = jObj.getString("status");
            // A String switch compares with equals, so tags are case-sensitive: "forgotPwd" and
            // "placeOrder" must match the request methods exactly.
            switch (taskType) {

                case "register": {
                       if(status.trim().equals("1")){
                            System.out.println("Response ->" +jObj.toString());
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the List<MasterDetails>
                            // element type that erasure would otherwise lose. This makes Gson
                            // build MasterDetails objects instead of generic maps.
                            Type listType = new TypeToken<List<MasterDetails>>() {
                            }.getType();
                            // "final" is serialized back to text for Gson. If the key is absent,
                            // get throws JSONException before the callback runs, and the caller
                            // receives the generic failure message with status "0" instead of a
                            // success.
                            final List<MasterDetails> users = gson.fromJson(jObj.get("final").toString(), listType);
                           String msg=jObj.getString("msg");
                           System.out.println("magggg-->"+msg);
                            // A List argument selects the onResponse(Object, String, String)
                            // overload. The "" calls select onResponse(String, String, String),
                            // because a String argument matches that overload more specifically.
                            // Implementers therefore receive lists and message-only replies in
                            // different methods.
                            reqRespCallBack.onResponse(users, msg,status);
                        }else{
                           String msg=jObj.getString("msg");
                           System.out.println("magggg1-->"+msg);
                           System.out.println("Response ->" +jObj.toString());
                           // Replies with any status other than "1" still need "msg". Without it
                           // the catch below reports the generic message instead.
                           reqRespCallBack.onResponse("", msg,status);
                       }
                }
                break;
                case "product_fetch": {
                    if(status.trim().equals("1")){
                        System.out.println("Response->"+jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Sub_ProductDetails>>() {
                        }.getType();
                        final List<Sub_ProductDetails> products = gson.fromJson(jObj.get("final").toString(), listType);
                        // The message is the fixed text "product..." rather than anything taken
                        // from the reply.
                        reqRespCallBack.onResponse(products, "product...",status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "category_fetch": {
                    if(status.trim().equals("1")){
                        System.out.println("Response-->"+jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CategoryDetails>>() {
                        }.getType();
                        final List<CategoryDetails> categories = gson.fromJson(jObj.get("final").toString(), listType);
                        reqRespCallBack.onResponse(categories, "",status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response-->"+jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "product_details": {
                    if(status.trim().equals("1")){
                        System.out.println("Response->"+jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Sub_ProductDetails>>() {
                        }.getType();
                        final List<Sub_ProductDetails> products = gson.fromJson(jObj.get("final").toString(), listType);
                        // Uses the same element type as "product_fetch", so a product's details
                        // arrive as a List<Sub_ProductDetails> parsed from "final".
                        reqRespCallBack.onResponse(products, "product...",status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                // Both branches are identical, so the status argument is the only thing that tells
                // success from failure.
                case "cart": {
                    if(status.trim().equals("1")){
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "view_cart": {
                    if(status.trim().equals("1")){
                        System.out.println("respone---->"+jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Cart_details>>() {
                        }.getType();
                        final List<Cart_details> cartItems = gson.fromJson(jObj.get("final").toString(), listType);
                        reqRespCallBack.onResponse(cartItems, "",status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("respone--->"+jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "checkout": {
                    if(status.trim().equals("1")){
                        String msg=jObj.getString("msg");
                        System.out.println("respone---->"+jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("respone---->"+jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "add_qty": {
                    if(status.trim().equals("1")){
                        System.out.println("respone------->"+jObj.toString());
                        // The message here is the success argument supplied with the finished
                        // task, not a JSON field, so "msg" need not be present on this path.
                        reqRespCallBack.onResponse("", success,status);
                    }else{
                        String msg=jObj.getString("msg");
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "cart_count": {
                        if(status.trim().equals("1")){
                            // Both branches read "total_records", so even a failing count reply
                            // must carry that key. Without it the reply ends in the generic
                            // failure callback.
                            String total_rec=jObj.getString("total_records");
                            System.out.println("Response ->" +jObj.toString());
                            reqRespCallBack.onResponse("", total_rec,status);
                        }else{
                            String total_rec=jObj.getString("total_records");
                            System.out.println("Response ->" +jObj.toString());
                            reqRespCallBack.onResponse("", total_rec,status);
                        }
                }
                break;
                case "forgotPwd": {
                    if(status.trim().equals("1")){
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "invoice_list": {
                    if(status.trim().equals("1")){
                        System.out.println("Response ->" +jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Orderdetail>>() {
                        }.getType();
                        // If "final" is JSON null, get returns JSONObject.NULL, whose text is
                        // "null". Gson then yields a null list, which is passed on as data.
                        final List<Orderdetail> orders = gson.fromJson(jObj.get("final").toString(), listType);

                        reqRespCallBack.onResponse(orders, "",status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "invoice_order": {
                    if(status.trim().equals("1")){
                        System.out.println("Response ->" +jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Order_detailListitem>>() {
                        }.getType();
                        // Holds the items of the one invoice selected by the invoice_id that
                        // getOrderitemList sent.
                        final List<Order_detailListitem> orderItems = gson.fromJson(jObj.get("final").toString(), listType);

                        reqRespCallBack.onResponse(orderItems, "",status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "invoice": {
                    // Follows the same pattern as "cart_count": the record total travels as the
                    // message whatever the status.
                    if(status.trim().equals("1")){
                        String total_rec=jObj.getString("total_records");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", total_rec,status);
                    }else{
                        String total_rec=jObj.getString("total_records");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", total_rec,status);
                    }
                }
                break;
                case "checkoutRemark": {
                    if(status.trim().equals("1")){
                        String total_rec=jObj.getString("total_records");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", total_rec,status);
                    }else{
                        String total_rec=jObj.getString("total_records");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", total_rec,status);
                    }
                }
                break;
                case "searching": {
                    if(status.trim().equals("1")){
                        System.out.println("Response------ ->" +jObj.toString());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Search_list>>() {
                        }.getType();
                        // Unlike the other list replies, search results are read from "result". On
                        // other statuses the same key is read as the message text.
                        final List<Search_list> results = gson.fromJson(jObj.get("result").toString(), listType);

                        reqRespCallBack.onResponse(results, "",status);
                    }else{
                        String msg=jObj.getString("result");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
                case "placeOrder": {
                    if(status.trim().equals("1")){
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }else{
                        String msg=jObj.getString("msg");
                        System.out.println("Response ->" +jObj.toString());
                        reqRespCallBack.onResponse("", msg,status);
                    }
                }
                break;
            }
        } catch (JSONException | JsonParseException e) {
            // A reply that can't be read (an error page, bad JSON, a missing key) fails the call.
            e.printStackTrace();
            // Uses the String overload with status "0", so a reply that cannot be read looks to
            // callers like an ordinary failed request.
            reqRespCallBack.onResponse("", "Something went wrong, please try again", "0");
        } catch (Exception e) {
            // Any other exception is printed and dropped with no callback. This includes a
            // NullPointerException from a null reqRespCallBack on the normal path, or a runtime
            // exception thrown inside a callback.
            e.printStackTrace();
        }
    }
}
