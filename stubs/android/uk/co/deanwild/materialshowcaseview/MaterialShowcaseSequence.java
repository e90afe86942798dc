/*
 * Small stand-in for MaterialShowcaseView's MaterialShowcaseSequence (uk.co.deanwild.materialshowcaseview,
 * not served by the Maven registry): shows its items one after another, each when the one before is
 * dismissed, and remembers in SharedPreferences how far the sequence with this id has got.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private static final int FINISHED = -1;

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;
    private OnSequenceItemShownListener onItemShownListener;
    private int position;

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View targetView, String content, String dismissText) {
        MaterialShowcaseView item = new MaterialShowcaseView(activity);
        item.target = targetView;
        item.contentView.setText(content);
        item.dismissButton.setText(dismissText);
        // Without a config, an item keeps mask colour 0, which is fully transparent, whereas the
        // library's showcase starts with a dark default mask.
        if (config != null) {
            item.delay = config.getDelay();
            item.maskColour = config.maskColor;
            item.renderOverNavigationBar = config.renderOverNavigationBar;
            item.shape = config.shape;
        }
        items.add(item);
        return this;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener onItemShownListener) {
        this.onItemShownListener = onItemShownListener;
    }

    public void start() {
        position = prefs().getInt(sequenceId, 0);
        showItem();
    }

    private void showItem() {
        if (position == FINISHED) {
            return;
        }
        if (position >= items.size()) {
            prefs().edit().putInt(sequenceId, FINISHED).apply();
            return;
        }
        MaterialShowcaseView item = items.get(position);
        item.onDismissed = new Runnable() {
            @Override
            public void run() {
                position++;
                prefs().edit().putInt(sequenceId, position).apply();
                showItem();
            }
        };
        item.show(activity);
        if (onItemShownListener != null) {
            onItemShownListener.onShow(item, position);
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(MaterialShowcaseView.PREFS_NAME + "_sequences", Context.MODE_PRIVATE);
    }
}
