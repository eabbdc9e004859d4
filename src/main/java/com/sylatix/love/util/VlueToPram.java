/*
 * Converts between the display labels held in Android string-array resources and the numeric codes
 * or income amount strings that go with them, for profile fields such as income, marital status,
 * zodiac sign, faith, smoking, ownership, education, planned marriage time and certification.
 * Every method reloads its array from the Context's resources on each call and keeps no state
 * between calls. Most fields have a pair of methods: one maps a code to the entry at a fixed
 * position, and the other maps that entry back to the code. The label-to-code direction compares
 * with equals, so it only matches text taken from the same resource array in the current locale.
 */
package com.sylatix.love.util;

import android.content.Context;

import com.sylatix.love.R;

import java.util.Arrays;
import java.util.List;

public class VlueToPram {

    /**
     * 获取收入参数
     */
    public static List<String> getIncomeDataToSet(Context context) {
        // Arrays.asList wraps the array in a fixed-size list, and subList(0, 6) returns a view of
        // entries 0 through 5 only. The last two labels that getIncomeKey and getIncomeName handle
        // are therefore not offered here, and the array needs at least six entries or subList
        // throws.
        return Arrays.asList((context.getResources().getStringArray(R.array.incomes))).subList(0, 6);
    }

    /**
     * 解析收入参数
     */
    public static String getIncomeKey(Context context, String income) {
        String[] incomes = (context.getResources().getStringArray(R.array.incomes));
        String string = "";
        // income must be non-null because isEmpty is called on it. The checks run in sequence with
        // no else, so if two array entries are equal the later index wins. An empty or unmatched
        // label returns "", and any non-empty input reaches incomes[7], so the array must hold at
        // least eight entries.
        if (!income.isEmpty()) {
            if (income.equals(incomes[0]))
                string = "10000";
            if (income.equals(incomes[1]))
                string = "50000";
            if (income.equals(incomes[2]))
                string = "100000";
            if (income.equals(incomes[3]))
                string = "200000";
            if (income.equals(incomes[4]))
                string = "300000";
            if (income.equals(incomes[5]))
                string = "400000";
            if (income.equals(incomes[6]))
                string = "500000";
            if (income.equals(incomes[7]))
                string = "1000000";
        }
        return string;
    }

    /**
     * 解析收入字段(10000/50000/100000/200000/300000/400000/500000/1000000)
     */
    public static String getIncomeName(Context context, String incomeKey) {
        String[] incomes = context.getResources().getStringArray(R.array.incomes);

        // The empty case differs from getIncomeKey: an empty key falls back to the first label
        // rather than "". A non-empty key that matches none of the eight amounts returns "".
        // Example: "300000" selects incomes[4].
        if (!incomeKey.isEmpty()) {
            String string = "";
            if (incomeKey.equals("10000"))
                string = incomes[0];
            if (incomeKey.equals("50000"))
                string = incomes[1];
            if (incomeKey.equals("100000"))
                string = incomes[2];
            if (incomeKey.equals("200000"))
                string = incomes[3];
            if (incomeKey.equals("300000"))
                string = incomes[4];
            if (incomeKey.equals("400000"))
                string = incomes[5];
            if (incomeKey.equals("500000"))
                string = incomes[6];
            if (incomeKey.equals("1000000"))
                string = incomes[7];
            return string;
        } else {
            return incomes[0];
        }

    }

    /**
     * 解析婚姻状态(1/2/3)
     */
    public static String setHunyins(Context context, int type) {
        String[] maritalStatuses = context.getResources().getStringArray(R.array.marital_status);
        String string = "";
        // Codes are 1-based, so code n reads maritalStatuses[n - 1]. Any other value, including 0
        // or a negative, returns "" without indexing the array.
        if (type == 1)
            string = maritalStatuses[0];
        if (type == 2)
            string = maritalStatuses[1];
        if (type == 3)
            string = maritalStatuses[2];
        return string;
    }

    /**
     * 解析婚姻状态(1/2/3)
     */
    public static int setParmHunyins(Context context, String maritalStatus) {
        String[] maritalStatuses = context.getResources().getStringArray(R.array.marital_status);
        // The default of 1 equals the code for the first entry, so an empty or unmatched string
        // cannot be told apart from maritalStatuses[0].
        int integer = 1;
        if (!maritalStatus.isEmpty()) {
            if (maritalStatus.equals(maritalStatuses[0]))
                integer = 1;
            if (maritalStatus.equals(maritalStatuses[1]))
                integer = 2;
            if (maritalStatus.equals(maritalStatuses[2]))
                integer = 3;
        }

        return integer;
    }

    /**
     * 解析星座
     */
    public static String setConstellation(Context context, String constellation) {

        String[] constellations = context.getResources().getStringArray(R.array.constellation);

        // num starts at 0, so a name that matches nothing in either language resolves to the first
        // array entry, the same result as Capricorn. constellation must be non-null.
        int num = 0;
        // Both a Chinese and an English name map to one index, so a sign stored in either language
        // comes back as the label from the current locale's array. The array must list the twelve
        // signs in this order, Capricorn at 0 through Sagittarius at 11. Example: "Leo" sets num
        // to 7 and returns constellations[7].
        if (constellation.equals("摩羯座") || constellation.equals("Capricorn")) {
            num = 0;
        }
        if (constellation.equals("水瓶座") || constellation.equals("Aquarius")) {
            num = 1;
        }
        if (constellation.equals("双鱼座") || constellation.equals("Pisces")) {
            num = 2;
        }
        if (constellation.equals("白羊座") || constellation.equals("Aries")) {
            num = 3;
        }
        if (constellation.equals("金牛座") || constellation.equals("Taurus")) {
            num = 4;
        }
        if (constellation.equals("双子座") || constellation.equals("Gemini")) {
            num = 5;
        }
        if (constellation.equals("巨蟹座") || constellation.equals("Cancer")) {
            num = 6;
        }
        if (constellation.equals("狮子座") || constellation.equals("Leo")) {
            num = 7;
        }
        if (constellation.equals("处女座") || constellation.equals("Virgo")) {
            num = 8;
        }
        if (constellation.equals("天秤座") || constellation.equals("Libra")) {
            num = 9;
        }
        if (constellation.equals("天蝎座") || constellation.equals("Scorpio")) {
            num = 10;
        }
        if (constellation.equals("射手座") || constellation.equals("Sagittarius")) {
            num = 11;
        }


        return constellations[num];
    }

    /**
     * 宗教信仰信仰(1/2/3/4/5/6/7)
     */
    public static String setXingyang(Context context, int type) {

        String[] faiths = context.getResources().getStringArray(R.array.faith);

        String string = "";
        // Codes 1 to 7 read faiths[0] to faiths[6]. For example, type 5 returns faiths[4], and any
        // code outside 1 to 7 returns "".
        if (type == 1)
            string = faiths[0];
        if (type == 2)
            string = faiths[1];
        if (type == 3)
            string = faiths[2];
        if (type == 4)
            string = faiths[3];
        if (type == 5)
            string = faiths[4];
        if (type == 6)
            string = faiths[5];
        if (type == 7)
            string = faiths[6];

        return string;
    }

    /**
     * 宗教信仰(1/2/3/4/5/6/7)
     */
    public static int setParmXingyang(Context context, String xingyang) {

        String[] faiths = context.getResources().getStringArray(R.array.faith);

        // As in setParmHunyins, the default of 1 means an empty or unknown faith label yields the
        // same code as faiths[0]. A match on faiths[6] returns 7.
        int integer = 1;
        if (!xingyang.isEmpty()) {
            if (xingyang.equals(faiths[0]))
                integer = 1;
            if (xingyang.equals(faiths[1]))
                integer = 2;
            if (xingyang.equals(faiths[2]))
                integer = 3;
            if (xingyang.equals(faiths[3]))
                integer = 4;
            if (xingyang.equals(faiths[4]))
                integer = 5;
            if (xingyang.equals(faiths[5]))
                integer = 6;
            if (xingyang.equals(faiths[6]))
                integer = 7;
        }
        return integer;
    }

    /**
     * 解析吸烟
     */
    public static int setParmxiyan(Context context, String smoke) {
        String[] smoking = context.getResources().getStringArray(R.array.smoking);
        // An empty or unmatched smoking label returns 1, the code of smoking[0]. The array needs
        // four entries once the input is non-empty, since every check up to smoking[3] runs.
        int integer = 1;
        if (!smoke.isEmpty()) {
            if (smoke.equals(smoking[0]))
                integer = 1;
            if (smoke.equals(smoking[1]))
                integer = 2;
            if (smoke.equals(smoking[2]))
                integer = 3;
            if (smoke.equals(smoking[3]))
                integer = 4;
        }
        return integer;
    }

    /**
     * 是否吸烟(1/2/3/4)
     */
    public static String setXiyan(Context context, int type) {
        String[] smoking = context.getResources().getStringArray(R.array.smoking);
        String string = "";
        // Inverse of setParmxiyan. Code 3 reads smoking[2], and codes outside 1 to 4 return "".
        if (type == 1)
            string = smoking[0];
        if (type == 2)
            string = smoking[1];
        if (type == 3)
            string = smoking[2];
        if (type == 4)
            string = smoking[3];
        return string;
    }

    /**
     * 是否拥有(1/2)
     */
    public static String setHave(Context context, int type) {
        String[] have = context.getResources().getStringArray(R.array.have);
        String string = "";
        // Only codes 1 and 2 are recognised; any other code returns "".
        if (type == 1)
            string = have[0];
        if (type == 2)
            string = have[1];
        return string;
    }

    /**
     * 解析是否拥有
     */
    public static int setParmHave(Context context, String value) {
        // The default of 1 is set before the array is loaded and is kept for empty or unmatched
        // input, so such input reads the same as have[0].
        int integer = 1;
        String[] have = context.getResources().getStringArray(R.array.have);
        if (!value.isEmpty()) {

            if (value.equals(have[0]))
                integer = 1;
            if (value.equals(have[1]))
                integer = 2;
        }
        return integer;
    }

    /**
     * 解析学历
     */
    public static int setParmXueli(Context context, String xueli) {

        String[] education = context.getResources().getStringArray(R.array.education);
        // Six education labels map to codes 1 to 6, for example education[3] to 4. Empty or
        // unknown input stays at 1, and a non-empty input reads up to education[5].
        int integer = 1;
        if (!xueli.isEmpty()) {
            if (xueli.equals(education[0]))
                integer = 1;
            if (xueli.equals(education[1]))
                integer = 2;
            if (xueli.equals(education[2]))
                integer = 3;
            if (xueli.equals(education[3]))
                integer = 4;
            if (xueli.equals(education[4]))
                integer = 5;
            if (xueli.equals(education[5]))
                integer = 6;
        }
        return integer;
    }

    /**
     * 解析学历
     */
    public static String setXueli(Context context, int type) {

        String[] education = context.getResources().getStringArray(R.array.education);
        String string = "";
        // Code n returns education[n - 1], so type 6 gives education[5]. Values outside 1 to 6
        // return "".
        if (type == 1)
            string = education[0];
        if (type == 2)
            string = education[1];
        if (type == 3)
            string = education[2];
        if (type == 4)
            string = education[3];
        if (type == 5)
            string = education[4];
        if (type == 6)
            string = education[5];
        return string;
    }


    /**
     * 解析（计划结婚时间）
     */
    public static int setParmjihunshijian(Context context, String jiehun) {
        String[] timeHorizons = context.getResources().getStringArray(R.array.time_horizon);
        // Unlike the other fields, planned-marriage-time codes are 0-based and equal the array
        // index, for example timeHorizons[2] gives 2. The default is 0, so empty or unmatched
        // input matches the first entry's code.
        int integer = 0;

        if (!jiehun.isEmpty()) {
            if (jiehun.equals(timeHorizons[0]))
                integer = 0;
            if (jiehun.equals(timeHorizons[1]))
                integer = 1;
            if (jiehun.equals(timeHorizons[2]))
                integer = 2;
        }
        return integer;
    }

    /**
     * 解析计划结婚时间(0/1/2)
     */
    public static String setJehunshijian(Context context, int type) {
        String[] timeHorizons = context.getResources().getStringArray(R.array.time_horizon);
        String string = "";
        // Uses the same 0-based codes as setParmjihunshijian, so 0 maps to timeHorizons[0]. Codes
        // outside 0 to 2 return "".
        if (type == 0)
            string = timeHorizons[0];
        if (type == 1)
            string = timeHorizons[1];
        if (type == 2)
            string = timeHorizons[2];
        return string;
    }

    public static int setParamsRenzhen(Context context, String certificationStatus) {
        // Codes are 0-based, like the planned-marriage-time pair. There is no isEmpty check here:
        // the input is compared directly, must be non-null, and returns 0 when nothing matches,
        // the same code as statuses[0]. The array must hold at least three entries, because all
        // three comparisons always run.
        int flag = 0;
        String[] statuses = context.getResources().getStringArray(R.array.certification_status);
        if (certificationStatus.equals(statuses[0])) {
            flag = 0;
        }
        if (certificationStatus.equals(statuses[1])) {
            flag = 1;
        }
        if (certificationStatus.equals(statuses[2])) {
            flag = 2;
        }
        return flag;
    }
}
