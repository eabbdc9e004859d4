/*
 * An album picture with an id, a thumbnail and a status. The constructor sets only status and
 * thumb, so photoid stays null until assigned.
 */
package com.sylatix.love.bean;

/**
 * 相册图片
 * status: 0 审核中, 2 已上传未保存
 */
public class Photo {
    public String photoid;
    public String thumb;
    public int status;

    public Photo(int status, String thumb) {
        this.status = status;
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "Photo{" +
                "photoid='" + photoid + '\'' +
                ", thumb='" + thumb + '\'' +
                ", status=" + status +
                '}';
    }
}
