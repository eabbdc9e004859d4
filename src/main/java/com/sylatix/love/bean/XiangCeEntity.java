/*
 * Wraps one photo string, set when the object is built and changeable later through setPhoto.
 */
package com.sylatix.love.bean;

/**
 * 相册设置图片
 */
public class XiangCeEntity
{
    String photo;

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public XiangCeEntity(String photo)
    {
        this.photo = photo;
    }
}
