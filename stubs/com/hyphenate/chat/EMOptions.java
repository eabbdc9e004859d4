// Stand-in for the Hyphenate chat SDK: client options.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

/**
 * EMClient.init here ignores these options, unlike the SDK, which applies them.
 */
public class EMOptions {

    private EMPushConfig pushConfig;
    private boolean acceptInvitationAlways = true;

    public EMPushConfig getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }
}
