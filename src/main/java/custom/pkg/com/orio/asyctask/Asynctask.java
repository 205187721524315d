/*
 * Sends one HTTP request on a background thread and hands the response text to an OnTaskComplete
 * callback on the UI thread. The constructor fixes the method, the form parameters and whether a
 * progress dialog appears. onPreExecute shows that dialog, doInBackground builds and runs a GET or
 * a multipart POST and reads the body, and onPostExecute dismisses the dialog and reports the
 * outcome. The HttpResponse kept in a field carries the status code from the background step to
 * onPostExecute.
 */
package custom.pkg.com.orio.asyctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import custom.pkg.com.orio.app.Constants;
import custom.pkg.com.orio.app.OrderMgmt;
import custom.pkg.com.orio.callbacks.OnTaskComplete;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Runs one HTTP GET or POST off the UI thread. The request goes to urls[0] from execute(); the
 * constructor's task type is only echoed back to the callback, which tells the replies apart by
 * it.
 */
public class Asynctask  extends AsyncTask<String, Void, String>
{
    private int httpMethod;
    private HashMap<String,Object> requestParameter;
    private ShopZiaCustomProgressDialog mProgressDialog=null;
    private OnTaskComplete onTaskComplete;
    private boolean isProgressDialogShow=false;
    /**
     * Set in doInBackground and read in onPostExecute; it stays null when no request was executed
     * or when execute itself threw.
     */
    private HttpResponse response;
    private boolean isMultiPart=false ;
    private String taskType="";
    Context activityContext;
    private OrderMgmt context;
    
    /**
     * The context's application context must be an OrderMgmt or the cast throws; when
     * isShowProgress is false no dialog is created, and both onPreExecute and onPostExecute check
     * for that before touching it.
     */
    public Asynctask(Context context,OnTaskComplete onTaskComplete ,String taskType,HashMap<String, Object> requestParameter,int httpMethod,boolean isShowProgress)
    {
        this.context         = (OrderMgmt) context.getApplicationContext();
        this.activityContext = context;
        this.onTaskComplete  = onTaskComplete;
        this.taskType        = taskType;
        this.requestParameter= requestParameter;
        this.httpMethod      = httpMethod;
        this.isProgressDialogShow=isShowProgress;
        if(isShowProgress)
            mProgressDialog = new ShopZiaCustomProgressDialog(context);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        if(isProgressDialogShow)
            mProgressDialog.show();
    }

    @Override
    protected String doInBackground(String... urls) {
        InputStream is = null;
        String result = null;
        try 
        {
            // If httpMethod is neither GET nor POST, the stream stays null, reading it throws, and
            // the result is null.
            if(this.httpMethod == Constants.METHOD_GET)
            {
                HttpClient httpclient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(urls[0]);
                response = httpclient.execute(httpGet);
                is = response.getEntity().getContent();
                System.out.println("URL ->" + urls[0]);
            }
            else if(this.httpMethod == Constants.METHOD_POST)
            {
                
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(urls[0]);
                    // Parts are added in the iteration order of the requestParameter HashMap,
                    // which is unspecified, so field order in the body can vary.
                    MultipartEntity postForms = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                    List<NameValuePair> formList= new ArrayList<NameValuePair>();
                    System.out.println("URL ->"+urls[0]);
                    if(!isMultiPart)
                    {
                        formList= getPOSTEntity();
                        // For example, a key "cat_image" with value "/sdcard/a.jpg" becomes a file
                        // part read from that path, while the same key with "" (including a null
                        // parameter) is sent as an empty text part; a name only has to contain one
                        // of the listed substrings, so "images" or "docs" match too.
                        for(int i = 0;i<formList.size();i++)
                        {
                            // file-type fields are sent as file parts when a path is given
                            if(formList.get(i).getName().contains("doc")||formList.get(i).getName().contains("send_file")||formList.get(i).getName().contains("forward")||formList.get(i).getName().contains("profileimage")||formList.get(i).getName().contains("pro_image")||formList.get(i).getName().contains("cat_image")||formList.get(i).getName().contains("image"))
                            {
                                if(!formList.get(i).getValue().equals("")){
                                    FileBody fb= new FileBody(new File(formList.get(i).getValue()));
                                    postForms.addPart(formList.get(i).getName(),fb);
                                }
                                else{
                                        StringBody sb = new StringBody(formList.get(i).getValue());
                                        postForms.addPart(formList.get(i).getName(), sb);
                                        
                                    }
                                    
                            }
                            else
                            {
                                StringBody sb = new StringBody(formList.get(i).getValue());
                                postForms.addPart(formList.get(i).getName(), sb);
                                
                            }
                            
                        }
                        httppost.setEntity(postForms);
                    }
                    response= httpclient.execute(httppost);
                    is = response.getEntity().getContent();
            }

            result = convertStreamToString(is);

        }
        catch (Exception e)
        {
            // Connection errors, an unreadable upload file and stream read failures all end here,
            // so the caller sees only a null result plus whatever status onPostExecute derives.
            e.printStackTrace();
            result=null;
        }
        
        return result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);
        if(mProgressDialog!=null)
            mProgressDialog.dismiss();
        // Connectivity is checked only here, after the request was already attempted; without a
        // network the callback is never called, so a caller waiting on it receives nothing.
        if(context.isNetworkAvailable())
        {
            // response is assigned before its body is read, so a 200 whose body fails to read
            // still reports "1" with a null result; any other status, or no response at all, is
            // reported as 501 with "0".
            if(response!=null&& response.getStatusLine().getStatusCode()== HttpStatus.SC_OK)
            {
                
                onTaskComplete.OnTaskComplete(response.getStatusLine().getStatusCode(),"1",result,taskType);    
            }
            else
                onTaskComplete.OnTaskComplete(HttpStatus.SC_NOT_IMPLEMENTED,"0",result,taskType); 
        }
        else
        {
            // Skipped while Constants.isAlertDialogShown is true; activityContext must be an
            // Activity here or the cast throws.
            if(!Constants.isAlertDialogShown)
                {
                    context.showAlertDialog((Activity)activityContext,"No Network",context.getString(android.R.string.ok));
                   
                }
        }
        
    }
    
    
        /**
         * Used to post Request Parameter 
         * @return
         */
        private List<NameValuePair> getPOSTEntity()
        {
           
            // Null parameter values become empty strings so the POST loop can call
            // getValue().equals without a null check, and an empty file field falls back to a text
            // part.
            List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
            for (Map.Entry<String, Object> entry : requestParameter.entrySet())
            {
                System.out.println("Request Parameter " + entry.getKey() +  " -> " + entry.getValue());
                if(entry.getValue()!=null)
                    urlParameters.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
                else
                    urlParameters.add(new BasicNameValuePair(entry.getKey(), ""));
            }
            return urlParameters;
        }
        
        /**
         * convert inputStream to String 
         * @param is
         * @return
         */
        private String convertStreamToString(InputStream is)
        {
         /*
          * To convert the InputStream to String we use the
          * BufferedReader.readLine() method. We iterate until the
          * BufferedReader return null which means there's no more
          * data to read. Each line will appended to a StringBuilder
          * and returned as String.
          */
         BufferedReader reader = new BufferedReader(new InputStreamReader(is));
         // The reader uses the platform default charset; every line, including the last, gets
         // "\n", so "a\r\nb" comes back as "a\nb\n".
         StringBuilder sb = new StringBuilder();
         String line = null;
         // An IOException mid-read is logged and the text read so far is returned; the stream is
         // closed either way.
         try {
           while ((line = reader.readLine()) != null) {
             sb.append(line + "\n");
           }
         } catch (IOException e) {
           e.printStackTrace();
         } finally {
               try
               {
                   is.close();
               }
               catch (IOException e)
               {
                   e.printStackTrace();
               }
         }
         return sb.toString();
    }
    

}
