/*
 * Draws two circles that slide past each other through the centre, growing and shrinking as they
 * go, and fills their intersection with a third colour. A ValueAnimator running from 0 to 1 drives
 * progress through listener objects. onDraw turns progress into circle centres and radii,
 * splitting it into grow, hold and shrink phases at startFraction and endFraction. forward chooses
 * which radius and paint each moving circle takes. Values from attributes or setters pass through
 * normalizeValues, and distance must be recomputed whenever the radii or gap change.
 */
package com.zalrivel.tago.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zalrivel.tago.R;

public class LoadingView extends View {
    /**
     * getResources works in these initializers because Java runs field initializers after the
     * superclass constructor has returned.
     */
    private final float defaultRadius = dpToPx(6); //默认半径
    private final float defaultGap = dpToPx(.8f); //默认间隙
    private Paint firstPaint;
    private Paint secondPaint;
    private Paint overlapPaint; //重合面的画笔
    private Path firstPath;
    private Path secondPath;
    private Path overlapPath;//重合面

    private float firstRadius;
    private float secondRadius;
    private float gap;
    private float firstScale;
    private float secondScale;
    private int firstColor;
    private int secondColor;
    private int overlapColor;
    private int duration; //动画时间
    private int startDelay; //动画当前点之前的间隔时间, 0表示全程匀速运动;
    private float startFraction; //动画运行到该时间点，间隔时间开始
    private float endFraction; //动画运行到该时间点，间隔时间结束
    //两小球的间距
    private float distance;
    //动画
    ValueAnimator animator;
    //动画进度
    float progress;
    boolean started = false;
    //两个小球的顺序
    boolean forward = true;

public LoadingView(Context context) {
        this(context, null);
        }

public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        }

public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        firstRadius = a.getDimension(7, defaultRadius);
        secondRadius = a.getDimension(8, defaultRadius);
        gap = a.getDimension(3, defaultGap);
        firstScale = a.getFloat(9, .7f);
        secondScale = a.getFloat(4, 1.3f);
        firstColor = a.getColor(0, 0xFFFF4040);
        secondColor = a.getColor(1, 0xFF00EEEE);
        overlapColor = a.getColor(5, Color.BLACK);
        duration = a.getInt(2, 350);
        startDelay = a.getInt(6, 80);
        //开始，暂停，结束时间点
        startFraction = a.getFloat(11, 0.2f);
        endFraction = a.getFloat(10, 0.8f);
        a.recycle();
        normalizeValues();
        // distance, the centre-to-centre span at progress 0, is computed after normalizing, so
        // fallback radii and gap are included.
        this.distance = gap + firstRadius + secondRadius;
        initPaints();
        startAnimation();
        }
//校正各个值
private void normalizeValues() {
        // Rules kept: radii are positive; gap, scales and startDelay are not negative; duration is
        // positive; startFraction stays within 0 to 0.5 and endFraction within 0.5 to 1, so the
        // grow phase ends no later than the shrink phase begins.
        firstRadius = firstRadius > 0 ? firstRadius : defaultRadius;
        secondRadius = secondRadius > 0 ? secondRadius : defaultRadius;
        gap = gap >= 0 ? gap : defaultGap;
        firstScale = firstScale >= 0 ? firstScale : 0.7f;
        secondScale = secondScale >= 0 ? secondScale : 1.3f;
        duration = duration > 0 ? duration : 350;
        startDelay = startDelay >= 0 ? startDelay : 80;
        if (startFraction < 0 || startFraction > 0.5f) {
        startFraction = 0.2f;
        }
        if (endFraction < 0.5f || endFraction > 1) {
        endFraction = 0.8f;
        }
        }

private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }

//初始化画笔
private void initPaints() {
        firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstPaint.setColor(firstColor);
        secondPaint.setColor(secondColor);
        overlapPaint.setColor(overlapColor);
        firstPath = new Path();
        secondPath = new Path();
        overlapPath = new Path();
        }
//启动动画
private void startAnimation() {
        progress = 0;
        // The old animator is cancelled and dropped before a new one replaces it.
        cancelAnimation();
        // With a positive startDelay the animator runs one accelerate-decelerate pass after the
        // delay; with 0 it repeats forever at a constant rate.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        if (startDelay > 0) {
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        }
        animator.addUpdateListener(new LoadingUpdateListener(this));
        animator.addListener(new LoadingAnimatorListener(this));
        }
//取消动画
public void cancelAnimation() {
        if (this.animator != null) {
        this.animator.cancel();
        this.animator = null;
        }
        }
@Override
protected void onDetachedFromWindow() {
        // Cancelling on detach stops progress updates for a view that is no longer shown.
        cancelAnimation();
        super.onDetachedFromWindow();
        }

@Override
protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getMeasuredHeight() / 2f;
        float curFirstRadius, curSecondRadius;
        Paint curFirstPaint, curSecondPaint;
        if (forward) {
        curFirstRadius = firstRadius;
        curSecondRadius = secondRadius;
        curFirstPaint = firstPaint;
        curSecondPaint = secondPaint;
        } else {
        curFirstRadius = secondRadius;
        curSecondRadius = firstRadius;
        curFirstPaint = secondPaint;
        curSecondPaint = firstPaint;
        }
        // The circles start distance apart and trade places by progress 1. With width 100 and
        // distance 20, startX goes 40, 50, 60 and endX goes 60, 50, 40 at progress 0, 0.5 and 1.
        float startX = getMeasuredWidth() / 2f - distance / 2 + (distance * progress);
        float endX = getMeasuredWidth() / 2f + distance / 2 - (distance * progress);
        float firstCurRadius;
        float secondCurRadius;
        // In the grow phase fraction rises from 0 to 1. With startFraction 0.2, progress 0.1 gives
        // 0.5, so with scales 1.3 and 0.7 the radii become 1.15 and 0.85 times their base.
        if (progress <= startFraction) {
        //第一阶段
        float fraction = 1.f / startFraction * progress;
        firstCurRadius = curFirstRadius * (1 + (secondScale - 1) * fraction);
        secondCurRadius = curSecondRadius * (1 + (firstScale - 1) * fraction);
        } else if (progress >= endFraction) {
        //第三阶段
        float fraction = (progress - 1f) / (endFraction - 1f);
        // In the shrink phase fraction falls from 1 to 0. With endFraction 0.8, progress 0.9 gives
        // -0.1 / -0.2 = 0.5, and progress 1 gives 0, which restores the base radii.
        firstCurRadius = curFirstRadius * (1 + (secondScale - 1) * fraction);
        secondCurRadius = curSecondRadius * (1 + (firstScale - 1) * fraction);

        } else {
        //第二阶段
        firstCurRadius = curFirstRadius * secondScale;
        // Between the two fractions both circles hold their full scaling: the first radius times
        // secondScale, the second times firstScale.
        secondCurRadius = curSecondRadius * firstScale;
        }

        firstPath.reset();
        firstPath.addCircle(startX, cy, firstCurRadius, Path.Direction.CW);
        secondPath.reset();
        secondPath.addCircle(endX, cy, secondCurRadius, Path.Direction.CW);


        // 求出两个圆重叠部分
        overlapPath.op(firstPath, secondPath, Path.Op.INTERSECT);

        // op replaced overlapPath with the intersection, which is empty when the circles do not
        // touch. It is drawn last so the overlap colour covers both circles.
        canvas.drawPath(firstPath, curFirstPaint);
        canvas.drawPath(secondPath, curSecondPaint);
        canvas.drawPath(overlapPath, overlapPaint);
        }

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The scale is at least 1, so default sizing never falls below the unscaled circles.
        float scale = Math.max(Math.max(firstScale, secondScale), 1.0f);
        // Without an exact spec the size fits both scaled diameters plus the gap and 1dp. For
        // example, radii of 12px, gap 2 and scale 1.3 give 2 + 48 * 1.3 = 64.4 before the 1dp is
        // added.
        int width = (widthMode == MeasureSpec.EXACTLY) ? widthSize
        : (int) (gap + (firstRadius * 2 + secondRadius * 2) * scale + dpToPx(1f));
        int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize
        : (int) (Math.max(firstRadius, secondRadius) * 2 * scale + dpToPx(1f));
        setMeasuredDimension(width, height);
        }

/**
 * Sets the three paints and redraws without restarting the animation.
 */
public void setColors(int one, int two, int cover) {
        this.firstColor = one;
        this.secondColor = two;
        this.overlapColor = two;

        normalizeValues();
        firstPaint.setColor(one);
        secondPaint.setColor(two);
        overlapPaint.setColor(cover);
        invalidate();
        }

/**
 * Rebuilds the animator so the new timing applies.
 */
public void setDuration(int duration, int startDelay) {
        this.duration = duration;
        this.startDelay = startDelay;
        normalizeValues();
        startAnimation();
        }

/**
 * Cancels the animation and requests layout, since the measured size depends on the radii and gap.
 */
public void setRadius(float one, float two, float gap) {
        cancelAnimation();
        this.firstRadius = one;
        this.secondRadius = two;
        this.gap = gap;
        normalizeValues();
        this.distance = gap + one + two;
        requestLayout();
        }

/**
 * one is stored as secondScale, which onDraw applies to the circle using the first radius; two
 * becomes firstScale.
 */
public void setScales(float one, float two) {
        cancelAnimation();
        this.secondScale = one;
        this.firstScale = two;
        normalizeValues();
        requestLayout();
        }

/**
 * Values out of range fall back to 0.2 and 0.8.
 */
public void setStartEndFraction(float start, float end) {
        this.startFraction = start;
        this.endFraction = end;
        normalizeValues();
        invalidate();
        }

/**
 * 重新开始加载动画
 */
public void restart() {
        // Creating the animator first ensures isRunning has one to query. A running pass is
        // cancelled, and the restart is posted so it runs after pending messages on the view's
        // queue.
        if (animator == null) {
        startAnimation();
        }
        if (animator.isRunning()) {
        animator.cancel();
        }
        LoadingView.this.post(new LoadingRestartRunnable(this));
        }
}
