/*
 * Gesture-pattern lock screen built on LockPatternActivity that either creates a new pattern or
 * checks a stored one, with optional fingerprint unlock on Android M and later. launchPattern
 * picks the mode from whether a pattern is stored. A drawn or fingerprint-accepted pattern goes
 * through confirmPattern, which may first offer fingerprint unlock, and then through
 * verifyPattern, which logs in again with the stored token. Fingerprint runs between onResume and
 * onStop and is gated by the isDeblocking setting: 1 lets it run, 0 is the default that triggers
 * the offer, and 2 is stored on refusal. Relogin errors arrive on the EventBus and open a blocking
 * dialog.
 */
package com.zalrivel.tago.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.haibison.android.lockpattern.LockPatternActivity;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.http.rx.RxSchedulers;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.lib.util.ToastUtils;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.api.LoginApi;
import com.zalrivel.tago.api.ResultCode;
import com.zalrivel.tago.dialog.ChooseDialog;
import com.zalrivel.tago.dialog.FingerprintDialog;
import com.zalrivel.tago.dialog.LoadingDialog;
import com.zalrivel.tago.dialog.OneButtonDialog;
import com.zalrivel.tago.dialog.TipDialog;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.model.UpgradeInfo;
import com.zalrivel.tago.utils.FingerprintAuthHelper;
import com.zalrivel.tago.utils.PermissionUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Implements AuthCallback so that fingerprint results come back to onSuccess and onError on this
 * activity.
 */
public class GotaLockPatternActivity extends LockPatternActivity implements FingerprintAuthHelper.AuthCallback {

    TextView titleView, footerView, phoneView;
    LinearLayout contentPanel;
    View compatLayout;
    String pageTitle;
    /**
     * Shown by RxSchedulers.withLoading while the token login in verifyPattern runs.
     */
    private Dialog progressDialog;
    /**
     * Created only on Android M and later, so it stays null on older devices, and every use checks
     * for null.
     */
    FingerprintAuthHelper fingerprintHelper;
    /**
     * Fingerprint prompt dialog; it is shown while fingerprint auth runs and dismissed on success
     * or stop.
     */
    FingerprintDialog loadingDialog;
    /**
     * Built lazily on the first relogin error and reused afterwards, so later errors don't stack
     * new dialogs.
     */
    private TipDialog reloginDialog;
    /**
     * Subscription to UpgradeInfo events; it is disposed in onDestroy.
     */
    private Disposable busDisposable;

    @Override
    protected void onMaxRetriesReached() {
        stopFingerprint();  //错误太多自动退出登录,需要取消指纹验证提示
        // The logout happens before the dialog appears, so the session is already cleared while
        // the message is on screen.
        Gota.Companion.getInstance().logout();
        String errorHint = null;
        // A positive maxRetries is put into the message, so 5 gives a text naming five failures;
        // zero or less falls back to a generic failure text.
        if (maxRetries > 0) {
            errorHint = "手势密码错误已达" + maxRetries + "次，为了保护您的隐私信息，请您在重新登录后设置新的手势密码";
        } else {
            errorHint = "错误次数已达上线，解锁失败";
        }
        showResultDialog(null, errorHint);
    }

    @Override
    protected void onFirstPatternDrawn() {
        titleView.setText(R.string.set_lock_pattern_try);
    }

    @Override
    protected void onPatternsMismatch() {
        titleView.setText("设置失败，请重新设置手势密码");
    }

    @Override
    public void onBackPressed() {
        // Backing out always logs the user out after the screen finishes and then opens
        // MainActivity, with greenChannel skipping ARouter interceptors.
        super.onBackPressed();
        Gota.Companion.getInstance().logout();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/MainActivity")
                .greenChannel()
                .navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_pattern);

        titleView = findViewById(R.id.lockPatternTitleTV);
        footerView = findViewById(R.id.lockPatternFooterTV);
        phoneView = findViewById(R.id.tv_phone);
        contentPanel = findViewById(R.id.contentPanel);
        compatLayout = findViewById(R.id.compatLayout);

        final String action = getIntent().getAction();
        LoginInfo userInfo = ConfigStore.getInstance(this).get("loginInfo", new LoginInfo());
        // The middle four digits are masked only in a run of 3+4+4 digits, so 13800001234 becomes
        // 138****1234; other formats are shown unmasked.
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            //隐藏手机号中间四位
            String phone = userInfo.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneView.setText(getString(R.string.lock_phone, phone));
        }
        // An empty action counts as create mode. Create mode hides the compat layout, while
        // compare mode hides the footer instead.
        if (TextUtils.isEmpty(action) || action.equals(LockPatternActivity.ACTION_CREATE_PATTERN)) {
            pageTitle = getString(R.string.set_lock_pattern);
            compatLayout.setVisibility(View.GONE);
        } else {
            pageTitle = getString(R.string.compat_lock_pattern);
            footerView.setVisibility(View.GONE);
        }
        titleView.setText(pageTitle);

        // lockPatternView comes from LockPatternActivity. Inserting it at index 2 makes it the
        // third child of contentPanel, so the layout must already hold at least two children or
        // addView throws.
        lockPatternView.setPreScale(0.8f);
        lockPatternView.setPadding(85, 85, 85, 85);
        contentPanel.addView(lockPatternView, 2);

        progressDialog = new LoadingDialog(this);
        // The fingerprint key is prepared once here, before any authenticate call from
        // startFingerprint can run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper = new FingerprintAuthHelper(this);
            fingerprintHelper.setCallback(this);
            fingerprintHelper.prepareKey();
        }
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
        loadingDialog = new FingerprintDialog(this);
        findViewById(R.id.userOther).setOnClickListener(new LockPatternLogoutClickListener(this));
        findViewById(R.id.forgetPwd).setOnClickListener(new LockPatternResetClickListener(this));

        //监听错误消息
        busDisposable = EventBus.getDefault().toObservable(UpgradeInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GotaLockPatternResultConsumer(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops bus events from reaching the activity after it is destroyed.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
    }

    /**
     * Messages from the base class go into the title instead of a separate view.
     */
    @Override
    protected void showMessage(String message) {
        titleView.setText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fingerprint starts on every resume and is cancelled in onStop, so auth only runs while
        // the screen is visible.
        startFingerprint();
    }

    /**
     * Runs fingerprint auth only when all of these hold: Android M or later, a stored pattern,
     * isDeblocking equal to 1, and a created helper. Any failed check returns silently.
     */
    final void startFingerprint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }
        int isDeblocking = ConfigStore.getInstance(Gota.Companion.getInstance()).get("isDeblocking", 0);
        if (isDeblocking != 1) {
            return;
        }
        if (fingerprintHelper != null) {
            // On exactly Android M, the USE_FINGERPRINT permission is checked at runtime. If it is
            // missing, it is requested, LockPatternUnlockCallback takes over, and no dialog is
            // shown here.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                //6.0需要手动请求权限
                if (PermissionUtils.INSTANCE.checkPermission(Manifest.permission.USE_FINGERPRINT)) {
                    fingerprintHelper.authenticate();
                    // The dialog is shown only when it is not already showing, so repeated resumes
                    // don't open it twice.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.applySize();
                    }
                } else {
                    PermissionUtils.INSTANCE.requestPermission(Manifest.permission.USE_FINGERPRINT, new LockPatternUnlockCallback(this));
                }
            } else {
                fingerprintHelper.authenticate();
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.applySize();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopFingerprint();
    }

    /**
     * Uses the same guards as startFingerprint, so it only cancels what that method could have
     * started.
     */
    private void stopFingerprint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }
        int isDeblocking = ConfigStore.getInstance(Gota.Companion.getInstance()).get("isDeblocking", 0);
        if (isDeblocking != 1) {
            return;
        }
        if (fingerprintHelper != null) {
            fingerprintHelper.cancel();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Logs in again with the stored username and the stored token (an empty string if none), maps
     * the response through LoginInfoMapper, and shows progressDialog while it runs. The result
     * goes to LockPatternSubmitCallback along with pattern; the pattern itself is never part of
     * the request.
     */
    void verifyPattern(char[] pattern) {
        LoginInfo loginInfo = ConfigStore.getInstance(this).get("loginInfo", new LoginInfo());
        String token = ConfigStore.getInstance(this).get("token", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("username", loginInfo.getUserName());
        params.put("token", token);
        ApiClient.create(LoginApi.class).loginWithToken(params)
                .concatMap(new LoginInfoMapper(this))
                .compose(RxSchedulers.withLoading(progressDialog))
                .subscribe(new LockPatternSubmitCallback(this, pattern));
    }

    /**
     * Stores the pattern as a string under a resource prefix plus "_" plus the user id. User id 42
     * gives prefix_42, and without user info the key ends in "_".
     */
    final void savePattern(char[] pattern) {
        String userId = "";
        if (Gota.Companion.getInstance().getUserInfo() != null) {
            userId = Gota.Companion.getInstance().getUserInfo().getUserId() + "";
        }
        ConfigStore
                .getInstance(this)
                .put(
                        getString(R.string.alp_42447968_pkey_sys_pattern) + "_" + userId, String.valueOf(pattern));
    }

    /**
     * On Android M and later, when isDeblocking is still 0, asks whether to enable fingerprint
     * before verifying. Cancelling stores 2 so the question is not asked again, then verifies
     * anyway; enabling hands the pattern to LockPatternVerifyCallback.
     */
    private void confirmPattern(final char[] pattern) {
        //询问是否启用指纹解锁
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int isDeblocking = ConfigStore.getInstance(Gota.Companion.getInstance()).get("isDeblocking", 0);
            if (isDeblocking == 0) {
                ChooseDialog.Builder builder = new ChooseDialog.Builder(this);
                builder.setContent("手势密码设置成功，是否启用指纹解锁");
                builder.setAction("启用", new LockPatternVerifyCallback(this, pattern));
                builder.setCancel("取消", () -> {
                    ConfigStore.getInstance(Gota.Companion.getInstance()).put("isDeblocking", 2);
                    verifyPattern(pattern);
                });
                ChooseDialog dialog = builder.build();
                dialog.show();
            } else {
                verifyPattern(pattern);
            }
        } else {
            verifyPattern(pattern);
        }
    }

    @Override
    protected void onPatternAccepted(char[] pattern) {
        confirmPattern(pattern);
    }

    /**
     * The dialog can't be cancelled, so the user must press its button; its dismissal is handled
     * by LogoutDismissListener.
     */
    private void showResultDialog(char[] pattern, String msg) {
        OneButtonDialog dialog = new OneButtonDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setButtonText(R.string.iknown);
        dialog.setButtonClickListener(new ConfirmClickListener(this, dialog));
        dialog.setOnDismissListener(new LogoutDismissListener(this));
        dialog.show();
    }

    @Override
    public void onSuccess(String result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        onPatternAccepted((char[]) null);
    }

    @Override
    public void onError(int code, CharSequence msg) {
        ToastUtils.show("指纹验证不正确");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.restartAnimation();
        }
    }

    /**
     * Decided only by whether AlpSettings holds a saved pattern.
     */
    public static boolean isLoggedIn() {
        return com.haibison.android.lockpattern.utils.AlpSettings.Security.getPattern(Gota.Companion.getInstance()) != null;
    }

    private static void startCreatePattern(Activity context) {
        final Intent intent = new Intent(ACTION_CREATE_PATTERN, null, context, GotaLockPatternActivity.class);
        // Request code 1201 lets the caller's onActivityResult tell a create result from a verify
        // result, which uses 1202.
        context.startActivityForResult(intent, 1201);
    }

    private static void startVerifyPattern(Activity context) {
        final Intent intent = new Intent(ACTION_COMPARE_PATTERN, null, context, GotaLockPatternActivity.class);
        context.startActivityForResult(intent, 1202);
    }

    /**
     * Verifies when a pattern is stored and creates one otherwise.
     */
    public static void launchPattern(Activity context) {
        if (isLoggedIn()) {
            startVerifyPattern(context);
        } else {
            startCreatePattern(context);
        }
    }

    @Override
    protected void onWrongPattern(int retryCount, int retryMax) {
        String errorHint = null;

        if (retryCount < retryMax) {
            errorHint = getString(R.string.alp_msg_try_again, retryMax - retryCount);
            titleView.setText(errorHint);
        } else {
            errorHint = "错误次数已达上线，解锁失败";
            titleView.setText(errorHint);
        }
    }

    void handleReloginError(UpgradeInfo upgradeInfo) {
        // Only the three relogin result codes are handled; every other error code is ignored.
        if (upgradeInfo.getErrorCode() == ResultCode.RELOGIN.getValue()
                || upgradeInfo.getErrorCode() == ResultCode.RELOGIN_ROUT.getValue()
                || upgradeInfo.getErrorCode() == ResultCode.RELOGIN_ROUT2.getValue()) {
            if (reloginDialog == null) {
                TipDialog.Builder builder = new TipDialog.Builder(this);
                builder.setContent(upgradeInfo.getMessage());
                builder.setConfirm("确定", new LockPatternLogoutCallback(this));
                reloginDialog = builder.build();
                // The dialog can't be cancelled, so its confirm button with
                // LockPatternLogoutCallback is the only way out.
                reloginDialog.setCancelable(false);
                reloginDialog.setCanceledOnTouchOutside(false);
            }
            // applySize runs only while the dialog is hidden, so repeated relogin events keep a
            // single dialog.
            if (!reloginDialog.isShowing()) {
                reloginDialog.applySize();
            }
        }
    }
}
