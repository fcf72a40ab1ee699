package com.haibison.android.lockpattern;

import android.app.Activity;
import android.os.Bundle;

import com.haibison.android.lockpattern.utils.AlpSettings;
import com.haibison.android.lockpattern.widget.LockPatternView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the lock-pattern screen of a customised fork of haibison's library (not served).
 * Create mode (ACTION_CREATE_PATTERN or no action): the pattern is drawn twice; when both draws
 * match it is stored with AlpSettings.Security. Compare mode (ACTION_COMPARE_PATTERN): the draw is
 * compared with the stored pattern. A pattern is the SHA-1 (hex) of its dots' ids. Subclasses give
 * the layout, place {@link #lockPatternView} in it and take the results through the hooks.
 */
public class LockPatternActivity extends Activity {

    public static final String ACTION_CREATE_PATTERN = LockPatternActivity.class.getName() + ".CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = LockPatternActivity.class.getName() + ".COMPARE_PATTERN";

    private static final int MIN_CELLS = 4;

    /** Wrong draws allowed in compare mode. */
    protected int maxRetries = 5;

    /** Created here and not attached; the subclass adds it to its layout. */
    protected LockPatternView lockPatternView;

    private int retryCount;
    private char[] firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockPatternView = new LockPatternView(this);
        lockPatternView.setOnPatternListener(this::onPatternDetected);
    }

    private void onPatternDetected(List<LockPatternView.Cell> cells) {
        if (ACTION_COMPARE_PATTERN.equals(getIntent().getAction())) {
            char[] pattern = sha1(cells);
            if (Arrays.equals(pattern, AlpSettings.Security.getPattern(this))) {
                onPatternAccepted(pattern);
                return;
            }
            retryCount++;
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            onWrongPattern(retryCount, maxRetries);
            if (retryCount >= maxRetries) {
                lockPatternView.setEnabled(false);
                onMaxRetriesReached();
            }
        } else if (cells.size() < MIN_CELLS) {
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            showMessage("至少连接" + MIN_CELLS + "个点，请重新绘制");
        } else if (firstPattern == null) {
            firstPattern = sha1(cells);
            lockPatternView.clearPattern();
            onFirstPatternDrawn();
        } else if (Arrays.equals(firstPattern, sha1(cells))) {
            AlpSettings.Security.setPattern(this, firstPattern);
            onPatternAccepted(firstPattern);
        } else {
            firstPattern = null;
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            onPatternsMismatch();
        }
    }

    private static char[] sha1(List<LockPatternView.Cell> cells) {
        StringBuilder ids = new StringBuilder();
        for (LockPatternView.Cell cell : cells) {
            ids.append(cell.getId());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(ids.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest)).toCharArray();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the screen with the given result code. */
    public void jump(int resultCode) {
        setResult(resultCode);
        finish();
    }

    /** Create mode: both draws matched and the pattern is stored. Compare mode: the draw matched. */
    protected void onPatternAccepted(char[] pattern) {
    }

    /** Compare mode: a wrong draw; maxRetries - retryCount draws are left. */
    protected void onWrongPattern(int retryCount, int maxRetries) {
    }

    /** Compare mode: no draws are left. */
    protected void onMaxRetriesReached() {
    }

    /** Create mode: the first draw is taken; the pattern must be drawn again. */
    protected void onFirstPatternDrawn() {
    }

    /** Create mode: the second draw differs from the first; creation starts over. */
    protected void onPatternsMismatch() {
    }

    /** A message for the user, such as a pattern too short. */
    protected void showMessage(String message) {
    }
}
