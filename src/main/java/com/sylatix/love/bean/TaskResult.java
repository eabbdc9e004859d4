/*
 * Holds task status as public ints for photo, profile, auth and selection, plus a score, each
 * readable through its field or a matching getter.
 */
package com.sylatix.love.bean;

public class TaskResult {
    public int is_photo; //已上传照片
    public int is_desc; //已完善资料
    public int auth;
    public int selection;//已填写征友标准
    /**
     * score is stored as given; nothing here computes it from the other four values.
     */
    public int score;

    public int getIs_photo() {
        return is_photo;
    }

    public int getIs_desc() {
        return is_desc;
    }

    public int getAuth() {
        return auth;
    }

    public int getSelection() {
        return selection;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "TaskResult{" +
                "is_photo=" + is_photo +
                ", is_desc=" + is_desc +
                ", auth=" + auth +
                ", selection=" + selection +
                ", score=" + score +
                '}';
    }
}
