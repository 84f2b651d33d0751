/*
 * Has no fields or methods; PayHistoryAdapter uses it only as its item type.
 */
package yang.youyacao.game.bean;

public class PayHistoryBean {
}
