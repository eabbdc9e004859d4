/*
 * Collects device and network identifiers for one Activity and keeps a mac value and a uuid in the
 * app profile store. initMacAndUUID is the entry point: it fills each profile key once, taking the
 * mac from getMac and the uuid from GenderUtils.getUniqueID, and copies the mac into
 * SharedPreferencesUtils. The other methods read a hardware address or Wi-Fi details in several
 * ways: from the scan result that matches the connected BSSID, from the WifiManager connection,
 * from the wlan0 interface, or from the interface that owns the first non-loopback IPv4 address
 * found by getLocalInetAddress.
 */
package com.sylatix.love.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.renrivik.jo3.core.util.LeftPreference;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class MacUtils {

    /**
     * Used to get the Wi-Fi system service and as the context for SharedPreferencesUtils.
     */
    private final Activity mActivity;

    private static final MacUtils instance = null;

    public MacUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Because instance is declared final with the value null, each call returns a new MacUtils
     * wrapping the activity passed in.
     */
    public static MacUtils getInstance(Activity activity) {
        MacUtils obj = instance;
        if (instance == null) {
            synchronized (MacUtils.class) {
                if (instance == null) {
                    obj = new MacUtils(activity);
                }
            }
        }
        return obj;
    }

    /**
     * Each key is written only while its stored value is empty, so later calls keep the first mac
     * and uuid. The mac copy in SharedPreferencesUtils is what StatisticsUtils.uploadImeiInfo
     * reads back as the device id.
     */
    public void initMacAndUUID() {
        String mac = LeftPreference.getCustomAppProfile("mac");
        if (TextUtils.isEmpty(mac)) {
            String md5Mac = getMac();
            LeftPreference.addCustomAppProfile("mac", md5Mac);
            new SharedPreferencesUtils(mActivity).setMac(md5Mac);
        }

        String uuid = LeftPreference.getCustomAppProfile("uuid");
        if (TextUtils.isEmpty(uuid)) {
            String temp = GenderUtils.getUniqueID();
            LeftPreference.addCustomAppProfile("uuid", temp);
        }
    }

    private String getMac() {
        return "";
    }

    // 从已连接wifi的扫描结果中取 SSID-BSSID-信号强度
    private String getMacByWifiConnected() {
        // Returns null when the service, the scan list or the connection info is missing.
        // Otherwise it checks every scan result and keeps the last one whose BSSID equals the
        // connected BSSID, formatted as SSID-BSSID-level; for example, SSID Home with level -55
        // gives Home-<bssid>--55.
        String macString = null;
        try {
            WifiManager wifiManager = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return macString;
            }
            List<ScanResult> wifiList = wifiManager.getScanResults();
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (wifiList == null) {
                return macString;
            }
            if (connectionInfo == null) {
                return macString;
            }

            for (int i = 0; i < wifiList.size(); i++) {
                ScanResult scanResult = wifiList.get(i);
                // A null connected BSSID throws here, and the catch below turns that into a null
                // result.
                boolean equals = connectionInfo.getBSSID().equals(scanResult.BSSID);
                if (equals) {
                    String wifiInfo = scanResult.SSID + "-" + scanResult.BSSID + "-" + scanResult.level;
                    macString = wifiInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macString;
    }

    // 通过WifiManager直接获取
    public String getMacByWifiManager() {
        WifiManager wifiManager = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null ? info.getMacAddress() : null;
    }

    // 遍历本地网络接口获取mac地址
    private String getMacByNetWorkInterfaces() {
        // Only the interface named wlan0, in any case, is read. A wlan0 with no hardware address
        // returns an empty string at once, while having no wlan0 at all leaves the result null.
        String macString = null;
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : all) {
                //过滤非无线wlan0接口
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return "";///mac为null
                }
                StringBuilder resBuilder = new StringBuilder();
                for (byte each : macBytes) {
                    // %02X pads each byte to two upper-case hex digits, negative bytes included;
                    // for example, bytes 0x0A and 0xF3 give 0A:F3: before the trailing colon is
                    // removed below.
                    resBuilder.append(String.format("%02X:", each));
                }
                if (!TextUtils.isEmpty(resBuilder)) {
                    resBuilder.deleteCharAt(resBuilder.length() - 1);
                }
                macString = resBuilder.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macString;
    }

    private String getMacAddressByIP() {
        // Any failure is swallowed and yields null, such as getLocalInetAddress returning null or
        // the interface having no hardware address.
        String macString = null;
        try {
            InetAddress ia = getLocalInetAddress();//获取网卡，获取地址
            byte[] mac = NetworkInterface.getByInetAddress(ia).getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                String s = Integer.toHexString(mac[i] & 0xFF);
                // 0 + s puts a zero in front of single-digit values, so byte 0x0A gives a, then
                // 0a, and the upper-casing at the end turns it into 0A.
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            //把字符串所有小写字母改为大写成为正规的mac地址并返回
            macString = sb.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macString;
    }

    private InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个IP地址的列举
                // Takes the first non-loopback address whose text has no colon, which rules out
                // IPv6 literals. A rejected address resets ip to null, so the outer loop stops
                // only on a match and the method returns null when there is none.
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Rejects null or empty input and the exact string 02:00:00:00:00:00; the comparison is
     * case-sensitive.
     */
    private boolean isMacValid(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        return !mac.equals("02:00:00:00:00:00");
    }

}
