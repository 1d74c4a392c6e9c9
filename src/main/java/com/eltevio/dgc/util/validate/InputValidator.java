package com.eltevio.dgc.util.validate;

/**
 * Registration input rules: a nickname of 2 to 16 characters, a password of 6 to 16 characters
 * without spaces.
 */
public class InputValidator {

    public static boolean isValidNickName(String nickName) {
        // Length counts UTF-16 units, so a character outside the Basic Multilingual Plane counts
        // as two. Spaces are allowed.
        return nickName != null && nickName.length() >= 2 && nickName.length() <= 16;
    }

    public static boolean isValidPassword(String password) {
        // \S rules out every whitespace character, tabs and line breaks included, not only spaces.
        return password != null && password.matches("\\S{6,16}");
    }
}
