package com.sylatix.love.util;

import com.sylatix.love.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sensitive-word filter over the word list in assets/sensitive_words.txt (one word a line),
 * kept as a character tree (DFA). Matching ignores case.
 */
public class CheckWordHelper {

    private static final String WORDS_ASSET = "sensitive_words.txt";
    /** Stops at the shortest word found at a position; any other type goes on to the longest. */
    private static final int MIN_MATCH_TYPE = 1;

    private static volatile CheckWordHelper instance;

    private final Node root = new Node();

    private CheckWordHelper() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApplication.getInstance().getAssets().open(WORDS_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                addWord(line.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CheckWordHelper getInstance() {
        if (instance == null) {
            synchronized (CheckWordHelper.class) {
                if (instance == null) {
                    instance = new CheckWordHelper();
                }
            }
        }
        return instance;
    }

    private void addWord(String word) {
        if (word.isEmpty()) {
            return;
        }
        Node node = root;
        for (int i = 0; i < word.length(); i++) {
            char c = Character.toLowerCase(word.charAt(i));
            Node next = node.children.get(c);
            if (next == null) {
                next = new Node();
                node.children.put(c, next);
            }
            node = next;
        }
        node.end = true;
    }

    /**
     * Length of the word starting at beginIndex, 0 if none.
     */
    private int checkBadWord(String txt, int beginIndex, int matchType) {
        Node node = root;
        int matched = 0;
        for (int i = beginIndex; i < txt.length(); i++) {
            node = node.children.get(Character.toLowerCase(txt.charAt(i)));
            if (node == null) {
                break;
            }
            if (node.end) {
                matched = i - beginIndex + 1;
                if (matchType == MIN_MATCH_TYPE) {
                    break;
                }
            }
        }
        return matched;
    }

    /**
     * Replaces every character of each word found with replaceChar, e.g. "you idiot" with "*"
     * gives "you *****".
     */
    public String replaceBadWord(String txt, int matchType, String replaceChar) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < txt.length()) {
            int length = checkBadWord(txt, i, matchType);
            if (length > 0) {
                for (int k = 0; k < length; k++) {
                    result.append(replaceChar);
                }
                i += length;
            } else {
                result.append(txt.charAt(i));
                i++;
            }
        }
        return result.toString();
    }

    private static class Node {
        final Map<Character, Node> children = new HashMap<>();
        boolean end;
    }
}
