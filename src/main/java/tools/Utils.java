package tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.MyApplication;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: toasts, input checks, money formatting.
 */
public class Utils {
    /**
     * Debug build: log, and leave crashes to the system instead of the crash handler.
     */
    public static boolean isLog = true;

    public static void MyToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void Logs(String msg) {
        if (isLog) {
            Log.d("qjdj", msg);
        }
    }

    public static void Logs(int msg) {
        Logs(String.valueOf(msg));
    }

    public static String editTextToString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Sets the text and puts the cursor after it.
     */
    public static void setEditEnd(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public static int toIntByEditText(TextView textView) {
        return toInt(textView.getText().toString().trim());
    }

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isNulls(String... strings) {
        for (String s : strings) {
            if (s == null || s.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobile(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * A password holds letters and digits only.
     */
    public static boolean isPwd(String pwd) {
        return pwd != null && Pattern.matches("^[A-Za-z0-9]+$", pwd);
    }

    public static boolean isInteger(String s) {
        return s != null && Pattern.matches("^-?\\d+$", s);
    }

    public static int toInt(String s) {
        return isInteger(s) ? Integer.parseInt(s) : 0;
    }

    public static double formatDouble(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String setPrice(double price) {
        return "¥" + String.format("%.2f", formatDouble(price));
    }

    public static String setPriceYuan(double price) {
        return String.format("%.2f", formatDouble(price)) + "元";
    }

    /**
     * How many pages of pageSize the count fills, the last one partly.
     */
    public static int jinyifa(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }

    public static int dip2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Hours, minutes and seconds left until midnight, as "h,m,s".
     */
    public static String getNowToEndTime() {
        Calendar now = Calendar.getInstance();
        long left = (24 * 3600) - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND));
        return left / 3600 + "," + left % 3600 / 60 + "," + left % 60;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * A phone number with its middle four digits hidden.
     */
    public static String getPhoneStr(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
