/*
 * A BaseResult whose data is typed as plain Object.
 */
package com.sylatix.love.bean;

import com.sylatix.love.bean.result.BaseResult;

public class BaseCodeBean extends BaseResult<Object> {
}
