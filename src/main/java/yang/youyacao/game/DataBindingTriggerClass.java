package yang.youyacao.game;

/**
 * 空类，用于触发 data binding 的注解处理以生成 BR
 */
public class DataBindingTriggerClass {

}
