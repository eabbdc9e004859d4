/*
 * Static helpers used across the app: format checks for mail, phone and Chinese identity numbers,
 * clipboard copy, version name, random ids, an activity-visibility test and the notification text
 * for a chat message. The methods share only the two constant tables used by the identity-number
 * check.
 */
package com.sylatix.love.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Patterns;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renrivik.jo3.core.CoreContext;
import com.renrivik.jo3.core.NetApi;
import com.sylatix.love.R;

import java.util.UUID;

public class GenderUtils {

    /**
     * Weight for each of the first 17 digits, by position; the table must keep exactly 17 entries
     * since isIDNumber indexes it 0 to 16.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so it needs 11 characters.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isMobile(String mobile) {
        return mobile.matches(NetApi.PHONE_PATTERN);
    }

    /**
     * 身份证号: 15 digits, or 17 digits plus the ISO 7064 check character.
     */
    public static boolean isIDNumber(String idNumber) {
        // Fifteen-digit numbers carry no check character and pass on format alone.
        if (idNumber.matches("^\\d{15}$")) {
            return true;
        }
        if (!idNumber.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A sum of 2 gives 2 % 11 = 2, so the last character must be 'X' (or 'x', upper-cased
        // here); a sum of 11 gives index 0 and needs '1'.
        return Character.toUpperCase(idNumber.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label; only the text is used.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String getVersionName() {
        Context context = CoreContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string rather than null when the package is not found.
            return "";
        }
    }

    public static String getUniqueID() {
        return UUID.randomUUID().toString();
    }

    /**
     * True while the activity is resumed.
     */
    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Activities that are not lifecycle owners cannot be checked this way and, when not
        // finishing, count as visible.
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return true;
    }

    /**
     * 通知栏显示的消息内容
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        if (message == null) {
            return digest;
        }
        // Text messages show their own body, image and voice show a string resource, and every
        // other type keeps the empty digest.
        switch (message.getType()) {
            case TXT:
                digest = ((EMTextMessageBody) message.getBody()).getMessage();
                break;
            case IMAGE:
                digest = context.getString(R.string.picture);
                break;
            case VOICE:
                digest = context.getString(R.string.voice_prefix);
                break;
            default:
                break;
        }
        return digest;
    }
}
