/*
 * Binding variable ids: 0 for all variables, 1 for data.
 */
package yang.youyacao.game;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
