package com.sylatix.love;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sylatix.love.basedelegates.BaseDelegate;
import com.sylatix.love.basedelegates.LeftDelegate;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.util.SharedPreferencesUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The login reply through RestClient, and an upload through LeftDelegate's OSS client to the server and back. */
public class NetworkTest extends AppTestCase {

    @Test
    public void loginReplyStoresTheServersSessionAndUploadsComeBack() throws Exception {
        MainDelegate main = login("olivia@seed.example", "abc12345");
        assertEquals(SERVER.user("olivia@seed.example").get("im_name"), new SharedPreferencesUtils(activity).getIm_name());
        // Olivia is verified (is_auth 2) while her face flag is 1: each screen reads the right one
        assertEquals(SERVER.user("olivia@seed.example").get("is_auth"), BaseDelegate.IS_AUTH);

        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String[] url = new String[1];
        main.syncUploadImage2Oss(bitmap, new LeftDelegate.OssCallBack() {
            @Override
            public void onSuccess(String u) {
                url[0] = u;
            }

            @Override
            public void onFailure(String msg) {
                url[0] = "failed: " + msg;
            }
        });
        waitFor("upload", () -> url[0]);
        assertTrue(url[0], url[0].startsWith(SERVER.url() + "/media-bucket/"));
        // the object's URL is public, so it must not carry the session token
        assertFalse(url[0], url[0].contains(new SharedPreferencesUtils(activity).getToken()));
        HttpURLConnection get = (HttpURLConnection) new URL(url[0]).openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = get.getInputStream()) {
            in.transferTo(body);
        }
        assertArrayEquals(SERVER.object(url[0].substring(SERVER.url().length() + 1)), body.toByteArray());
        assertTrue(body.size() > 0);
    }
}
