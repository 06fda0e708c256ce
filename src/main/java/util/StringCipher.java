package util;

/**
 * Stand-in for the app's own string cipher, whose key is not part of these sources. decrypt decodes
 * nothing: it hands back what it is given, so a check that compares a decrypted string never
 * passes.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
