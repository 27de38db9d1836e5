/*
 * Assembles a fixed text from three string literals: one digit in the middle literal is rewritten,
 * and the other two literals are reversed. The pieces are joined in the order leading, middle,
 * trailing.
 */
package fm.pause.util;

public class ReversedTextBuilder {
    public String assembleString() {
        String middlePart = "rVsVaGDN11Huvy0d85jbbwn8hhjmww5vqXYHCehfLhPm0jz3tcLIucHbI5hJ/MwpVMJ9qf1rKsDalf5D5QO3oAp7vst6B0pW+L9zJE/QkD8fsFIYI8qBKK2VnlwhTYuPCVnwjwpoli/vJzbzTVqPI1VXk0l36JwRBc9BtoH6Q0S5Mtzk";

        // Scans left to right; non-digit characters throw NumberFormatException and are skipped,
        // and zeros are passed over, until the first digit from 1 to 9 is found.
        for (int i = 0; i < middlePart.length(); i++) {
            final String digit = Character.toString(middlePart.charAt(i));
            try {
                int num = Integer.parseInt(digit);

                if (num <= 0) {
                    continue;
                }

                // the first non-zero digit is replaced everywhere by four times its value
                middlePart = middlePart.replace(digit, num * 4 + "");

                // Only one digit value is rewritten: in "a2b2" the replacement gives "a8b8", and a
                // 9 becomes "36", which lengthens the text. Stopping here keeps the new digits
                // from being processed again.
                break;
            } catch (NumberFormatException e) {
                // ignore when the next char isn't a valid number
            }
        }

        // Each literal is stored back to front, so reversing restores its order; "abc" becomes
        // "cba".
        final String leadingPart = new StringBuilder("S8x/FQnLavwCbUwLTZ6jxsJCRXb7DPlY3ehcaWM0Ctp04gAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM").reverse().toString();
        final String trailingPart = new StringBuilder("BAQADIwz7PwKPjlk48s6fivB9AO9D69BHXAL4O6Y66q5aAPg8e9EJnQLikA0swfP0NHMMCfUPNemwlRHPcMXWUhlvjf/Ujv9Wfm72D8QriWj8eOZsh2wq9A+hNxvRh")
                .reverse()
                .toString();

        return leadingPart + middlePart + trailingPart;
    }
}
