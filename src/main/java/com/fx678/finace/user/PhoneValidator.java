/*
 * Checks a phone string against one fixed pattern and returns whether the whole string matches.
 */
package com.fx678.finace.user;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {

    public static boolean isValidPhone(String phone) {

        // The number must begin with one of the listed prefixes, e.g. "13812345678"; bare nine digits
        // such as "123456789" do not match.
        String regex = "^0?(13|14|15|17|18)[0-9]{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
