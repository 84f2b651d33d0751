/*
 * Fixed key strings named for the token and user id.
 */
package yang.youyacao.game.utils;

public class Contents {

    public static final String STR_TOKEN = "STR_TOKEN";

    public static final String STR_UID = "STR_UID";
}
