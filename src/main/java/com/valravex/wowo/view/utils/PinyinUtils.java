package com.valravex.wowo.view.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin (pinyin4j), for matching brand names against typed letters.
 */
public class PinyinUtils {

    /**
     * Pinyin of each Chinese character, lower case, no tones, joined without spaces; other
     * characters are kept as they are. "奥迪A4" gives "aodiA4"; null gives "".
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // No tone marks or numbers, and ü written as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder out = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyin = null;
            // Only the CJK range U+4E00 to U+9FA5 is looked up; letters, digits and other
            // characters are copied unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyin = null;
                }
            }
            if (pinyin != null && pinyin.length > 0) {
                // A character with several readings takes the first one pinyin4j returns.
                out.append(pinyin[0]);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
