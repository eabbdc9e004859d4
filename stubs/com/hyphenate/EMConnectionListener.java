// Stand-in for the Hyphenate chat SDK: connection state listener (told on login and logout).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
