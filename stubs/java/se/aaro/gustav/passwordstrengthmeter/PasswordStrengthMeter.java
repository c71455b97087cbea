/*
 * Stand-in for the password strength meter library's view (the library is not served), written
 * from the app's use: it watches an EditText, asks the PasswordStrengthCalculator for the level
 * of what is typed and shows it as a coloured bar and a label.
 */
package se.aaro.gustav.passwordstrengthmeter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

/**
 * Shows password strength as a coloured bar and a text label. After each edit of the EditText
 * given to setEditText, the calculator's level is clamped to 0..5, or set to 0 when the text is
 * shorter than the minimum length. onPasswordAccepted is called when passwordAccepted holds for
 * the unclamped level. The bar fills to level/5, either at once or animated from the currently
 * shown fraction when the animation duration is positive. Edits change nothing while no calculator
 * is set.
 */
public class PasswordStrengthMeter extends View {

    private static final int MAX_LEVEL = 5;
    private static final String TOO_SHORT = "Too short";
    private static final String[] LABELS = {"Very weak", "Weak", "Fair", "Medium", "Good", "Strong"};
    private static final int[] COLORS = {Color.LTGRAY, Color.rgb(211, 47, 47), Color.rgb(245, 124, 0),
            Color.rgb(251, 192, 45), Color.rgb(124, 179, 66), Color.rgb(46, 125, 50)};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;

    private PasswordStrengthCalculator calculator;
    private int animationDuration;
    private boolean showStrengthIndicator = true;
    private boolean showStrengthLabel = true;
    private int level;
    private boolean tooShort = true;
    private float shownFraction;
    private ValueAnimator animator;

    public PasswordStrengthMeter(Context context) {
        this(context, null);
    }

    public PasswordStrengthMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        trackPaint.setColor(Color.LTGRAY);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update(s.toString());
            }
        });
    }

    public void setPasswordStrengthCalculator(PasswordStrengthCalculator calculator) {
        this.calculator = calculator;
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setShowStrengthIndicator(boolean show) {
        showStrengthIndicator = show;
        requestLayout();
        invalidate();
    }

    public void setShowStrengthLabel(boolean show) {
        showStrengthLabel = show;
        requestLayout();
        invalidate();
    }

    private void update(String password) {
        if (calculator == null) {
            return;
        }
        int calculated = calculator.calculatePasswordSecurityLevel(password);
        tooShort = password.length() < calculator.getMinimumLength();
        level = tooShort ? 0 : Math.max(0, Math.min(MAX_LEVEL, calculated));
        if (calculator.passwordAccepted(calculated)) {
            calculator.onPasswordAccepted(password);
        }
        animateTo((float) level / MAX_LEVEL);
    }

    private void animateTo(float fraction) {
        if (animator != null) {
            animator.cancel();
        }
        if (animationDuration <= 0) {
            shownFraction = fraction;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(shownFraction, fraction);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom();
        if (showStrengthIndicator) {
            height += (int) Math.ceil(barHeight);
        }
        if (showStrengthLabel) {
            height += (int) Math.ceil(labelPaint.getFontSpacing());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        if (showStrengthIndicator) {
            canvas.drawRect(left, top, right, top + barHeight, trackPaint);
            barPaint.setColor(COLORS[level]);
            canvas.drawRect(left, top, left + (right - left) * shownFraction, top + barHeight, barPaint);
            top += barHeight;
        }
        if (showStrengthLabel) {
            labelPaint.setColor(level == 0 ? Color.GRAY : COLORS[level]);
            canvas.drawText(tooShort ? TOO_SHORT : LABELS[level], left, top - labelPaint.ascent(), labelPaint);
        }
    }
}
