/*
 * Captures a thrown exception together with a start time and a business number, then renders them
 * with device details as a JSON string. The constructor stamps the crash time and flattens the
 * stack frames when the report is created. toString formats the dates and reads the build
 * properties each time it is called.
 */
package app.auth.model;

import android.content.Context;
import android.os.Build;

import common.auth.sdk.core.upload.IdCardUploader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReport {
    private Context context;
    private String message;
    private List<String> stackLines;
    private long startTime;
    private long crashTime;
    private String bizNumber;

    /**
     * The throwable must not be null, because its localized message is read before the loop. Only
     * the outermost throwable's message is kept.
     */
    public ErrorReport(Context context, long startTime, String bizNumber, Throwable throwable) {
        this.context = context;
        this.startTime = startTime;
        this.bizNumber = bizNumber;
        this.crashTime = System.currentTimeMillis();
        this.stackLines = new ArrayList<String>();
        this.message = throwable.getLocalizedMessage();
        while (throwable != null) {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace != null) {
                int j = stackTrace.length;
                for (int i = 0; i < j; i++) {
                    StackTraceElement element = stackTrace[i];
                    this.stackLines.add(element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber());
                }
            }
            throwable = throwable.getCause();
        }
    }

    @Override
    public String toString() {
        // HH is the 0-23 hour field, so times in the midnight hour print as 00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject report = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        JSONArray stackArray = new JSONArray();
        // A JSONException is swallowed, so the string returned holds whatever fields were put
        // before the failure. A null business number or message is written as an empty string.
        try {
            report.put("bizNumberStr", this.bizNumber == null ? "" : this.bizNumber);
            report.put("startTime", simpleDateFormat.format(new Date(this.startTime)));
            report.put("crashTIme", simpleDateFormat.format(new Date(this.crashTime)));
            report.put("exceptionName", this.message != null ? this.message : "");
            for (String line : this.stackLines)
                stackArray.put(line);
            report.put("exceptionArray", stackArray);
            deviceInfo.put("App_Version", IdCardUploader.getInstance().getVersion());
            deviceInfo.put("Device", Build.MANUFACTURER);
            deviceInfo.put("Device_Model", Build.MODEL);
            deviceInfo.put("Device_Name", Build.FINGERPRINT);
            deviceInfo.put("Device_SystemName", "Android");
            deviceInfo.put("Device_SystemVersion", Build.VERSION.RELEASE);
            report.put("deviceInfo", deviceInfo);
        } catch (JSONException jsonException) {
        }
        return report.toString();
    }
}
