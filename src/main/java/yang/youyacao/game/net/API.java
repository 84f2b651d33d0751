/*
 * Holds the server base address, the share-page prefix, the relative endpoint paths and the
 * response code counted as success.
 */
package yang.youyacao.game.net;

public class API {

    public static final String API = "https://api.game.example";

    /**
     * Utils.shareUrl appends the user id right after rid= to build the referral link.
     */
    public static final String API_SHARE = "http://www.game.example/register.html?rid=";

    //道具次数
    public static final String PROPS_NUM = "/api/v1/auth/myPropsNum";

    //付费的道具
    public static final String SEND_PAY = "/api/v1/auth/sendBuyPropsInfo";

    //支付记录
    public static final String PAY_HISTORY = "/api/v1/auth/myBuyPropsInfos";

    public static final String REGISTER = "/api/v1/register";

    public static final String LOGIN = "/api/v1/login";

    public static final String USE_PROPS = "/api/v1/auth/useProps";

    public static final int SUCCESS_CODE = 200;
}
