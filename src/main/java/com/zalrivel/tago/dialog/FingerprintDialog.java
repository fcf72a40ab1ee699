/*
 * Fingerprint-check dialog whose content is inflated with data binding in createContentView, which
 * also sends clicks on the cancel text to CancelClickListener. That listener reads the
 * package-private cancelListener set through setCancelListener. restartAnimation plays a
 * one-second animation on the fingerprint icon. Because binding is assigned only in
 * createContentView, restartAnimation needs that method to have run first.
 */
package com.zalrivel.tago.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import com.zalrivel.lib.anim.Animations;
import com.zalrivel.lib.anim.ViewAnimation;
import com.zalrivel.tago.R;
import com.zalrivel.tago.binding.AbstractFingerprintBinding;

public class FingerprintDialog extends BaseDialog {

    private AbstractFingerprintBinding binding;
    private Animations.Handle animator;

    CancelListener cancelListener;

    public interface CancelListener {
        void onCancel();
    }

    public FingerprintDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_check_fingerprint, null, false);
        binding.cancelText.setOnClickListener(new CancelClickListener(this));
        return binding.getRoot();
    }

    public void restartAnimation() {
        // Stops an animation that is still running before starting a new one, so repeated calls do
        // not stack animations.
        if (animator != null && animator.isRunning()) {
            animator.stop(true);
        }
        Animations.Builder builder = Animations.with(new ViewAnimation());
        builder.duration(1000L);
        builder.interpolator(new AccelerateDecelerateInterpolator());
        animator = builder.playOn(binding.fingerprintIcon);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
