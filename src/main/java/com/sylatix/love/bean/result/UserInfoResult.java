package com.sylatix.love.bean.result;

/**
 * @Description:im用户资料
 * @Package com.sylatix.love.bean.result
 */

public class UserInfoResult extends BaseResult<UserInfo> {

}
