package com.sylatix.love.common.wheelview.interfaces;

/**
 * @desc: 解耦获取要展示的数据字符串的接口
 */
public interface IPickerViewData {
    /**
     * 实现该接口来获取getPickerViewText
     *
     * @return 要展示的文本
     */
    String getPickerViewText();
}
