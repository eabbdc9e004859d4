/*
 * Limits an EditText's input by a weighted length in which each Chinese character counts 2 and
 * each ASCII letter counts 1. For every edit, filter measures the current text without the range
 * being replaced, then keeps, trims or rejects the inserted text, and calculateLength does the
 * per-character weighing.
 */
package com.sylatix.love.util

import android.text.InputFilter
import android.text.Spanned
import android.text.SpannedString
import java.util.regex.Pattern

/**
 * letterMaxLength is the total weighted budget, not a character count.
 */
class SizeFilterWithTextAndLetter(private var letterMaxLength: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Text replaced by an edit does not count towards the current length.
        val replacedLength = if (dstart != dend) calculateLength(SpannedString(dest.subSequence(dstart, dend))) else 0
        // Any digit in the inserted text rejects the whole insertion, even when it is mixed with
        // letters.
        if (numberPattern.matcher(source.toString()).find()) return ""

        val length = calculateLength(dest) - replacedLength
        val containText = chinesePattern.matcher(source.toString()).find()
        val containLetter = letterPattern.matcher(source.toString()).find()
        // The Chinese check comes first, so mixed Chinese and letter input is trimmed as if every
        // character weighed 2.
        return if (containText) {
            //控制汉字输入总长度不超过letterMaxLength，一个汉字占两个字符长度
            if (length >= letterMaxLength) {
                ""
            } else {
                if (length + source.length * 2 > letterMaxLength) {
                    // Example: max 10, current 6 gives (10-6)/2 = 2 characters kept, weight 4.
                    var surplus = (letterMaxLength - length) / 2
                    if (surplus < 0) surplus = 0
                    // Integer division drops an odd leftover: with a maximum of 10 and a current
                    // length of 9, (10-9)/2 = 0, so nothing is inserted.
                    source.subSequence(0, surplus)
                } else {
                    null
                }
            }
        } else if (containLetter) {
            if (length >= letterMaxLength) {
                //控制只可以输入letterMaxLength个字符
                ""
            } else {
                if (length + source.length > letterMaxLength) {//直接将字符串截取限制个数
                    // With a maximum of 10 and a current length of 7, pasting "abcdef" keeps
                    // "abc".
                    source.subSequence(0, letterMaxLength - length)
                } else {
                    null
                }
            }

        } else ""
    }

    /**
     * Characters that match neither pattern add 0 to the total.
     */
    private fun calculateLength(dest: Spanned): Int {
        var textLength = 0
        var letterLength = 0
        for (i in 0 until dest.length) {
            if (chinesePattern.matcher(dest.subSequence(i, i + 1)).find()) textLength += 2
            if (letterPattern.matcher(dest.subSequence(i, i + 1)).find()) letterLength += 1
        }
        return textLength + letterLength
    }

    private val chinesePattern = Pattern.compile("[\u4E00-\u9FA5]+") // 匹配中文符

    private val letterPattern = Pattern.compile("[a-zA-Z]+")  //匹配英文字符

    private val numberPattern = Pattern.compile("[0-9]+")  //匹配数字字符
}
