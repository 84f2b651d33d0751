package yang.youyacao.game.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import yang.youyacao.game.AppStatus;

/**
 * Requests to API.API + path with the login token in the "token" header. A reply whose code is
 * API.SUCCESS_CODE hands its data on as a JSON string; any other reply or a failed request gives
 * onFail. OkGo calls back on the main thread.
 */
public class NetUtils {

    public static void netPost(String path, JSONObject params, HttpCallBack callBack) {
        OkGo.<String>post(API.API + path)
                .headers("token", AppStatus.USER_TOKEN)
                .upJson(params)
                .execute(callback(callBack));
    }

    public static void netGet(String path, HashMap<String, String> params, HttpCallBack callBack) {
        OkGo.<String>get(API.API + path)
                .headers("token", AppStatus.USER_TOKEN)
                .params(params)
                .execute(callback(callBack));
    }

    private static StringCallback callback(HttpCallBack callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json;
                try {
                    json = new JSONObject(response.body());
                } catch (JSONException e) {
                    callBack.onFail();
                    return;
                }
                if (json.optInt("code") == API.SUCCESS_CODE) {
                    callBack.onSuccess(json.optString("data"));
                } else {
                    callBack.onFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onFail();
            }
        };
    }
}
