package com.sylatix.love.bean;

import com.sylatix.love.bean.result.RecommendDetailResult;

/**
 * user/touser_index read with the code as a string.
 */
public class RecommendDetailsBean extends RecommendDetailResult {

    public String getCode() {
        return String.valueOf(code);
    }
}
