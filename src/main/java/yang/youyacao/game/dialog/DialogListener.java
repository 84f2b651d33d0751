/*
 * Two callbacks through which a dialog reports its cancel and confirm buttons.
 */
package yang.youyacao.game.dialog;

public interface DialogListener {

    void cancel();

    void confirm();


}
