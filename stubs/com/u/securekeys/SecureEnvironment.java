/*
 * Stand-in for the key store library, which is not served by a registry. The strings it stands
 * for are hidden by the code that asks for them, so it holds no key and answers "" to every name.
 */
package com.u.securekeys;

public final class SecureEnvironment {

    private SecureEnvironment() {
    }

    public static String getString(String key) {
        return "";
    }
}
