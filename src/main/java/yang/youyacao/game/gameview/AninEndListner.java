/*
 * Callback that GameObject's move animation invokes when its progress reaches 1.
 */
package yang.youyacao.game.gameview;

public interface AninEndListner {
    void end();
}
