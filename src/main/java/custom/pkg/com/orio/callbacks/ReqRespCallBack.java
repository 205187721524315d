package custom.pkg.com.orio.callbacks;

public interface ReqRespCallBack {
    public void onResponse(String message, String responseTxt,String status);
    public void onResponse(Object data,String message, String responseTxt);
}
