/*
 * Keeps the running Application in a static field and, at process start, installs MultiDex, the
 * crash handler and MMKV storage.
 */
package yang.youyacao.base.base;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.tencent.mmkv.MMKV;

import yang.youyacao.base.utils.CustomActivityOnCrash;

public class App extends Application {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        MultiDex.install(this);
        CustomActivityOnCrash.install(this);

        MMKV.initialize(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Application getInstance() {
        return App.application;
    }

}
