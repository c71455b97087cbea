/*
 * Stand-in for the password strength meter library's calculator (the library is not served),
 * written from the app's use: the app supplies the rules, PasswordStrengthMeter asks them.
 */
package se.aaro.gustav.passwordstrengthmeter;

public interface PasswordStrengthCalculator {

    /** The strength of the password, 0 (none) and up. */
    int calculatePasswordSecurityLevel(String password);

    /** Shorter passwords are shown as too short. */
    int getMinimumLength();

    boolean passwordAccepted(int level);

    /** Called when passwordAccepted is true for the typed password. */
    void onPasswordAccepted(String password);
}
