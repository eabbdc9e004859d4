// Stand-in for the EaseUI kit: one emoji of the input menu's emoji panel (a text emoji, or a big
// expression sent as its own message).
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type {
        NORMAL, BIG_EXPRESSION
    }

    private final String emojiText;
    private final String name;
    private final String identityCode;
    private final Type type;

    public EaseEmojicon(String emojiText, String name, String identityCode, Type type) {
        this.emojiText = emojiText;
        this.name = name;
        this.identityCode = identityCode;
        this.type = type;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public Type getType() {
        return type;
    }
}
