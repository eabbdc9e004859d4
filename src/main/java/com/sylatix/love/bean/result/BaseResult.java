/*
 * Generic reply envelope with an int code, a message and a payload whose type each subclass fixes.
 */
package com.sylatix.love.bean.result;

import java.io.Serializable;

/**
 * @Description:基本返回内容
 * @Package com.sylatix.love.bean.result
 */

public class BaseResult<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
