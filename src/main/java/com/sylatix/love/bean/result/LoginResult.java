/*
 * Reply whose payload is a single UserInfo rather than a nested Data class.
 */
package com.sylatix.love.bean.result;

/**
 * @Description:登录返回内容
 * @Package com.sylatix.love.bean.result
 */

public class LoginResult extends BaseResult<UserInfo> {

    @Override
    public String toString() {
        // BaseResult does not override toString, so the appended super.toString() adds Object's
        // class name and hash code after the closing brace.
        return "LoginResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}'+ super.toString();
    }
}
