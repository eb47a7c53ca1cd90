package com.lorroza.zyaolibrary.utils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音, handed on to pinyin4j. Chinese characters become their first (most common) reading
 * in lower case without tones; every other character, Latin letters included, is kept as it is
 * in lower case.
 */
public class PinyinHelper {
    private static PinyinHelper instance = null;
    private final HanyuPinyinOutputFormat format;

    public static PinyinHelper getInstance() {
        if (null == instance) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    private PinyinHelper() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 becomes "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 获取排序/搜索用的全拼，如"张三"为"zhangsan"，"Bob李"为"bobli"
     *
     * @param name 名字，null时为空字符串
     */
    public String getSortKey(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // trim removes only outer whitespace; inner spaces stay, so "a b" gives "a b".
        for (char c : name.trim().toCharArray()) {
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A bad format combination is only printed, and the character is then kept in
                // lower case.
                e.printStackTrace();
            }
            // pinyin4j gives null for anything that is not a Chinese character.
            if (readings != null && readings.length > 0) {
                // A character with several readings always takes the first, whatever the context.
                sb.append(readings[0]);
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * 获取拼音首字母（大写），不是字母时为"#"，如"张三"为"Z"，"3号"为"#"
     */
    public String getInitial(String name) {
        String key = getSortKey(name);
        if (key.length() > 0) {
            char first = Character.toUpperCase(key.charAt(0));
            // Only ASCII A to Z count, so a name starting with é gives "#".
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
