/*
 * Request callback: onSuccess receives the response text, onFail gets nothing.
 */
package yang.youyacao.game.net;

public interface HttpCallBack {
    void onSuccess(String json);
    void onFail();
}
