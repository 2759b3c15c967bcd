package com.valravex.wowo.view.view;

import com.valravex.wowo.bean.BrandBean;

import java.util.Comparator;

/**
 * Orders car brands A to Z by their index letter (the sort letter set on the brand screen, or
 * else the first letter of the brand's pinyin field e); brands without a letter go last, under
 * "#". Brands with the same letter keep pinyin, then title, order.
 */
public class PinyinComparator implements Comparator<BrandBean> {

    @Override
    public int compare(BrandBean o1, BrandBean o2) {
        String l1 = letterOf(o1);
        String l2 = letterOf(o2);
        if (!l1.equals(l2)) {
            // "#" must be checked before compareTo, since '#' comes before 'A' in char order and
            // would otherwise sort first.
            if (l1.equals("#")) {
                return 1;
            }
            if (l2.equals("#")) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        // Same letter: the pinyin field breaks the tie ignoring case, and null counts as empty.
        int byPinyin = upper(o1.getE()).compareTo(upper(o2.getE()));
        if (byPinyin != 0) {
            return byPinyin;
        }
        return nonNull(o1.getTitle()).compareTo(nonNull(o2.getTitle()));
    }

    private static String letterOf(BrandBean bean) {
        String source = bean.getSortLetters();
        if (source == null || source.isEmpty()) {
            source = bean.getE();
        }
        if (source == null || source.isEmpty()) {
            return "#";
        }
        // Only the first character counts, upper-cased, so "bmw" and "BYD" both fall under B.
        String first = source.substring(0, 1).toUpperCase();
        // A first character outside A–Z, such as a digit, puts the brand under "#".
        return first.matches("[A-Z]") ? first : "#";
    }

    private static String upper(String s) {
        return s == null ? "" : s.toUpperCase();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
