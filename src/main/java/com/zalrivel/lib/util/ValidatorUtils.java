package com.zalrivel.lib.util;

import java.util.regex.Pattern;

/**
 * Every check goes through matches, so null or empty input fails all of them.
 */
public final class ValidatorUtils {
    
    /**
     * 判断15位身份证号码是否有效。
     * 
     * @param idCard 身份证号
     * @return 15位身份证号码是否有效
     */
    public static boolean isIdCard15(CharSequence idCard) {
        // 15 digits with a nonzero first digit, the month at positions 9-10 and the day at 11-12.
        return matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$", idCard);
    }

    /**
     * 判断18位身份证号码是否有效。
     * 
     * @param idCard 身份证号
     * @return 18位身份证号码是否有效
     */
    public static boolean isIdCard18(CharSequence idCard) {
        // 18 chars: the year at positions 7-10 does not start with 0, the month is at 11-12, the
        // day at 13-14, and the last char is a digit, X or x.
        return matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$", idCard);
    }
    
    /**
     * 判断手机号码是否有效。
     * 
     * @param mobilePhone 手机号码
     * @return 手机号码是否有效
     */
    public static boolean isMobilePhone(CharSequence mobilePhone) {
        // Only the leading 1 and the length of 11 digits are checked.
        return matches("^[1]\\d{10}$", mobilePhone);
    }
    
    /**
     * 判断字符是否为中文。
     * 
     * @param s 待判断的字符串
     * @return 字符是否为中文
     */
    public static boolean isChinese(CharSequence s) {
        // Requires one or more chars in U+4E00 to U+9FA5; letters, digits and spaces fail.
        return matches("^[\\u4e00-\\u9fa5]+$", s);
    }
    
    /**
     * 判断字符串是否匹配指定的正则表达式。
     * 
     * @param regex 正则表达式
     * @param s 待判断的字符串
     * @return 字符串是否匹配指定的正则表达式
     */
    public static boolean matches(String regex, CharSequence s) {
        // Null and empty are rejected before Pattern is called.
        return s != null && s.length() > 0 && Pattern.matches(regex, s);
    }
    
    /**
     * <dl>
     * <dt>功能描述：</dt>
     * <dd>姓名脱敏，只保留最后一个字符；超过6个字符时返回空字符串。</dd>
     * <dt>使用示例：</dt>
     * <dd><code>String maskName = ValidatorUtils.maskName(name);</code></dd>
     * <dt>示例结果：</dt>
     * <dd>例如某用户名称为"小明",脱敏后为"*明".</dd>
     * </dl>
     * 
     * @param name 姓名
     * @return 脱敏后的姓名
     */
    public static String maskName(String name) {
        // Null is treated as empty and gives "*"; a 1-char name also becomes "*".
        String desensitizedName = "";
    	if (name == null) {
    		name = "";
    	}
    	int length = name.length();
    	if(length <= 1) {
    		desensitizedName = "*";
    	}else if(length == 2) {
    		desensitizedName = name.replaceAll("(\\S{1})(\\S{1})", "*$2");
    	}else if(length == 3) {
    		desensitizedName = name.replaceAll("(\\S{2})(\\S{1})", "**$2");
    	}else if(length == 4) {
    		desensitizedName = name.replaceAll("(\\S{3})(\\S{1})", "***$2");
    	}else if(length == 5) {
    		desensitizedName = name.replaceAll("(\\S{4})(\\S{1})", "****$2");
    	}else if(length == 6) {
    		desensitizedName = name.replaceAll("(\\S{5})(\\S{1})", "*****$2");
    	}
        return desensitizedName;
    }
    
    /**
     * <dl>
     * <dt>功能描述：</dt>
     * <dd>证件号脱敏，隐藏第4至6位及倒数第3、4位数字，分别以"***"和"**"代替。</dd>
     * <dt>使用示例：</dt>
     * <dd><code>String maskIdCard = ValidatorUtils.maskIdCard(idCard);</code></dd>
     * </dl>
     * 
     * @param idCard 证件号
     * @return 脱敏后的证件号
     */
    public static String maskIdCard(String idCard) {
        // Only a run of 18 chars (17 digits then a digit, X or x) or of 15 digits is rewritten,
        // e.g. 123456789012345678 becomes
        // 123***78901234**78. Other input is returned unchanged, and null throws.
        return idCard.replaceAll("(\\d{3})\\d{3}(\\d{8}|\\d{5})\\d{2}(\\d[0-9Xx])", "$1***$2**$3");
    }
}
