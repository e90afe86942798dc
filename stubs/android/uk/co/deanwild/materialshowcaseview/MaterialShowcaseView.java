/*
 * Small stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview), which the Maven
 * registry does not serve. A view added over the activity's content (over the whole window when it
 * renders over the navigation bar) that darkens it with the mask colour, leaves a hole over the target
 * (the given rectangle, else a circle around it) and shows the content text and a dismiss button.
 * A single-use showcase is shown once per id, remembered in SharedPreferences when it is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;

public class MaterialShowcaseView extends FrameLayout {
    static final String PREFS_NAME = "material_showcaseview_prefs";

    View target;
    RectangleShape shape;
    /**
     * This stays 0, which is fully transparent, unless it is set; the library's showcase starts
     * with a dark default mask colour.
     */
    int maskColour;
    long delay;
    boolean renderOverNavigationBar;
    String singleUseId;
    Runnable onDismissed;
    final TextView contentView;
    final Button dismissButton;
    private final LinearLayout textBox;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;

    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        padding = Math.round(16 * getResources().getDisplayMetrics().density);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        dismissButton = new Button(context);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        textBox = new LinearLayout(context);
        textBox.setOrientation(LinearLayout.VERTICAL);
        textBox.setPadding(padding, padding, padding, padding);
        textBox.addView(contentView);
        textBox.addView(dismissButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(textBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void show(Activity activity) {
        // The library marks a single-use id as fired as soon as the showcase is shown. This stub
        // marks it only in dismiss, so a showcase that is never dismissed appears again on the
        // next show.
        if (singleUseId != null && prefs().getBoolean(singleUseId, false)) {
            return;
        }
        final ViewGroup host = renderOverNavigationBar ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        host.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean targetInTopHalf = target == null || centreIn(host)[1] < host.getHeight() / 2;
                ((LayoutParams) textBox.getLayoutParams()).gravity = targetInTopHalf ? Gravity.BOTTOM : Gravity.TOP;
                // The view is added at once with no fade; the library fades its showcase in and
                // out by default.
                host.addView(MaterialShowcaseView.this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delay);
    }

    private void dismiss() {
        if (singleUseId != null) {
            prefs().edit().putBoolean(singleUseId, true).apply();
        }
        ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    private int[] centreIn(View view) {
        int[] targetAt = new int[2];
        int[] viewAt = new int[2];
        target.getLocationInWindow(targetAt);
        view.getLocationInWindow(viewAt);
        return new int[]{targetAt[0] - viewAt[0] + target.getWidth() / 2, targetAt[1] - viewAt[1] + target.getHeight() / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColour);
        if (target != null) {
            int[] centre = centreIn(this);
            if (shape != null) {
                shape.draw(canvas, holePaint, centre[0], centre[1]);
            } else {
                canvas.drawCircle(centre[0], centre[1], Math.max(target.getWidth(), target.getHeight()) / 2f + padding, holePaint);
            }
        }
        canvas.restoreToCount(layer);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder renderOverNavigationBar() {
            showcaseView.renderOverNavigationBar = true;
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.maskColour = maskColour;
            return this;
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setShape(RectangleShape shape) {
            showcaseView.shape = shape;
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            showcaseView.dismissButton.setText(dismissText);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            showcaseView.contentView.setText(contentText);
            return this;
        }

        public Builder setDelay(int delayInMillis) {
            showcaseView.delay = delayInMillis;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
