/*
 * Receives one request's status code, "1"/"0" flag, body and task type.
 */
package custom.pkg.com.orio.callbacks;

public interface OnTaskComplete
{
    void OnTaskComplete(int responseCode, String success, String response,String taskType);
}
