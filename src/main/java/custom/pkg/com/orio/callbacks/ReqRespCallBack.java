/*
 * Receives each request's outcome: data or text, a message and a status.
 */
package custom.pkg.com.orio.callbacks;

public interface ReqRespCallBack {
    public void onResponse(String response, String message,String status);
    public void onResponse(Object data,String message, String status);
}
