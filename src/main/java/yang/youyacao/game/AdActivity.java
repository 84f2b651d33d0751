/*
 * Shows an advert image with a 15-second on-screen countdown and reports back to the activity that
 * started it through an activity result. toAdActivity starts it for result with request code 10001
 * and a type extra. initData reads that type, loads the image, wires the cancel view to a
 * confirmation dialog and starts the countdown. Either the countdown ending or the dialog being
 * confirmed sets result code 10002 with an isFinish flag and finishes the activity. isFinish is
 * true when time ran out and false on confirm.
 */
package yang.youyacao.game;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import yang.youyacao.base.base.BaseActivity;
import yang.youyacao.game.databinding.ActivityAdBinding;
import yang.youyacao.game.dialog.DialogAd;
import yang.youyacao.game.dialog.DialogListener;

public class AdActivity extends BaseActivity<ActivityAdBinding> {
    private DialogAd dialogAd;
    private int type;
    /**
     * Holds the countdown subscription so onDestroy can clear it. This stops the completion
     * callback from setting a result or finishing after the activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The caller must handle result code 10002 in onActivityResult for request code 10001 to learn
     * how the ad ended.
     */
    public static void toAdActivity(Activity context, int type) {
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 10001);
    }

    @Override
    protected ActivityAdBinding getViewBinding() {
        return ActivityAdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Falls back to 1 when the starter passed no type extra. The value is only forwarded to
        // DialogAd.
        type = getIntent().getIntExtra("type", 1);
        Glide.with(mContext).load(R.mipmap.starbucks).into(mBinding.ivAd);
        mBinding.tvCancel.setOnClickListener(view -> {
            showDialogAd();
        });
        startCountdown(15);
    }

    @Override
    protected void loadData() {
    }

    private void startCountdown(int countdownTime) {
        // take(countdownTime + 1) with a first tick at 0s emits 0..15 for 15, and map turns these
        // into 15, 14, ..., 0. So the label reaches 0 and completion fires about 15 seconds after
        // start.
        Disposable disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(countdownTime + 1).map(aLong -> {
            return countdownTime - aLong;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> {
            mBinding.tvTime.setText(String.valueOf(time));
        }, throwable -> {
        }, () -> {
            // Closes a dialog the user left open so its window is not still attached when the
            // activity finishes.
            if (dialogAd != null && dialogAd.isShowing()) {
                dialogAd.dismiss();
            }

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("isFinish", true);
            setResult(10002, intent);
            finish();
        });
        compositeDisposable.add(disposable);
    }

    private void showDialogAd() {
        // Each tap builds a new dialog, and the field keeps only the latest one for the
        // countdown's dismiss check.
        dialogAd = new DialogAd(mContext, type, new DialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("isFinish", false);
                setResult(10002, intent);
                finish();
            }
        });
        dialogAd.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

    }

    /**
     * The empty body swallows the back key, so the screen ends only through the countdown or the
     * dialog's confirm.
     */
    @Override
    public void onBackPressed() {
    }
}
