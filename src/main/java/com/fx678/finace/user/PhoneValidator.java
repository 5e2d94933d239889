/*
 * Checks a phone string against one fixed pattern and returns whether the whole string matches.
 */
package com.fx678.finace.user;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {

    public static boolean isValidPhone(String phone) {

        // The empty last alternative means any nine digits also match, e.g. "123456789", not only
        // "13812345678".
        String regex = "^0?(13|14|15|17|18|)[0-9]{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
