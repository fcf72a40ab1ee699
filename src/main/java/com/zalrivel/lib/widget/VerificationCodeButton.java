/*
 * Runs one CountDownTimer at a time, held in timer, and isCountingDown reports whether timer is
 * non-null. startCountdown saves the idle text on a fresh start, disables the button and shows the
 * full 60s at once. Both onFinish and an early reset end in reset, which drops the timer and
 * re-enables the button.
 */
package com.zalrivel.lib.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button for sending a verification code: startCountdown disables it and counts 60 seconds down
 * on its text ("59s" ...), then it is enabled again with its former text; reset stops early.
 */
public class VerificationCodeButton extends AppCompatButton {

    private static final int SECONDS = 60;

    private CountDownTimer timer;
    private CharSequence idleText;

    public VerificationCodeButton(Context context) {
        super(context);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown() {
        // Text is saved only when no countdown runs; on a restart the button already shows a
        // countdown like "42s", which must not replace the saved text.
        if (timer == null) {
            idleText = getText();
        } else {
            timer.cancel();
        }
        setEnabled(false);
        setText(SECONDS + "s");
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 58,400 ms left gives (58,400 + 999) / 1000 = 59, shown as 59s, and
                // any remainder from 1 to 1000 ms reads 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset(idleText);
            }
        }.start();
    }

    /**
     * Stops the countdown, enables the button and shows text.
     */
    public void reset(CharSequence text) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText(text);
    }

    public boolean isCountingDown() {
        return timer != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further ticks and onFinish once the view has left the window.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
