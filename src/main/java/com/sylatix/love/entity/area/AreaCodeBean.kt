/*
 * Holds one country or region entry: its name, the name's pinyin, the pinyin of the first
 * character and the dialing code, all defaulting to empty strings.
 */
package com.sylatix.love.entity.area

class AreaCodeBean {
    /**
     * 国家/地区名称
     */
    var name = ""
    /**国家/地区名称拼音**/
    var name_py = ""
    /**第一个字符的拼音**/
    var fisrtSpell = ""
    /**区号**/
    var code = ""


    override fun toString(): String {
        return "AreaCodeBean{" +
                "name='" + name + '\'' +
                ", name_py='" + name_py + '\'' +
                ", fisrtSpell='" + fisrtSpell + '\'' +
                ", code='" + code + '\'' +
                '}'
    }
}
