/*
 * Builds a search-style autocomplete field whose look comes from styled XML attributes, with app
 * defaults for each attribute the layout leaves unset. The constructor reads the typed array once
 * to set the hint, colors, line limit, input type and type string, and to collect padding,
 * background and icons. It recycles the array before applying the background and padding it copied
 * out. It also creates one touch listener and one text watcher, each given this view, and those
 * two are attached only in onAttachedToWindow.
 */
package com.obrolio.googlemap.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.location.AttrRes;
import app.location.ColorRes;
import app.location.DimenRes;
import app.location.DrawableIds;
import app.location.IntegerRes;
import app.location.StringRes;
import app.location.StyleableRes;
import app.location.autocomplete.AutocompleteTextWatcher;
import app.location.autocomplete.AutocompleteTouchListener;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAutoCompleteTextview extends AppCompatAutoCompleteTextView {
    public final Drawable closeIcon;
    public final Drawable searchIcon;
    public final TextWatcher textWatcher;
    public final OnTouchListener touchListener;
    /**
     * Empty unless the layout supplies the type attribute; getType returns it.
     */
    public String type;

    public CustomAutoCompleteTextview(Context context, AttributeSet attrs) {
        // The same defStyleAttr is passed here and to obtainStyledAttributes, so theme defaults
        // apply to both the base view and the custom attributes.
        super(context, attrs, AttrRes.autoCompleteTextViewStyle);
        this.type = new String();
        Resources resources = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CustomAutoCompleteTextview, AttrRes.autoCompleteTextViewStyle, 0);
        // Kotlin check that throws at once if the typed array came back null.
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026defStyleAttr, 0\n        )");
        Drawable layoutBackground = typedArray.getDrawable(StyleableRes.CustomAutoCompleteTextview_background_layout);
        if (layoutBackground == null) {
            // Falls back to the rounded white drawable when the layout sets no background_layout.
            layoutBackground = ContextCompat.getDrawable(context, DrawableIds.bg_rounded_white);
        }
        // Each default below is applied only when the layout omits that attribute, so XML values
        // the base constructor already applied are kept.
        if (!typedArray.hasValue(StyleableRes.CustomAutoCompleteTextview_android_hint)) {
            this.setHint(resources.getString(StringRes.default_hint_text));
        }
        if (!typedArray.hasValue(StyleableRes.CustomAutoCompleteTextview_android_textColorHint)) {
            this.setHintTextColor(ContextCompat.getColor(context, ColorRes.default_hint_text));
        }
        if (!typedArray.hasValue(StyleableRes.CustomAutoCompleteTextview_android_textColor)) {
            this.setTextColor(ContextCompat.getColor(context, ColorRes.default_text));
        }
        if (!typedArray.hasValue(StyleableRes.CustomAutoCompleteTextview_android_maxLines)) {
            this.setMaxLines(resources.getInteger(IntegerRes.default_max_lines));
        }
        if (!typedArray.hasValue(StyleableRes.CustomAutoCompleteTextview_android_inputType)) {
            // Runs only without an explicit inputType: it turns on horizontal scrolling and sets
            // plain text input.
            this.setHorizontalScrollBarEnabled(true);
            this.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (typedArray.hasValue(StyleableRes.CustomAutoCompleteTextview_type)) {
            this.type = String.valueOf(typedArray.getString(StyleableRes.CustomAutoCompleteTextview_type));
        }
        // Each side falls back to android:padding, and that falls back to the default_padding
        // dimension. Example: padding 8dp with only paddingStart 16dp gives 16dp at the start and
        // 8dp on the other sides, in pixels.
        int defaultPadding = typedArray.getDimensionPixelSize(StyleableRes.CustomAutoCompleteTextview_android_padding, resources.getDimensionPixelSize(DimenRes.default_padding));
        int padStart = typedArray.getDimensionPixelSize(StyleableRes.CustomAutoCompleteTextview_android_paddingStart, defaultPadding);
        int padTop = typedArray.getDimensionPixelSize(StyleableRes.CustomAutoCompleteTextview_android_paddingTop, defaultPadding);
        int padEnd = typedArray.getDimensionPixelSize(StyleableRes.CustomAutoCompleteTextview_android_paddingEnd, defaultPadding);
        int padBottom = typedArray.getDimensionPixelSize(StyleableRes.CustomAutoCompleteTextview_android_paddingBottom, defaultPadding);
        // The close icon can be overridden by attribute and defaults to ic_close_dark. If the
        // drawable cannot be loaded, construction stops with a NullPointerException rather than
        // leaving closeIcon null.
        Drawable drawable = ContextCompat.getDrawable(context, typedArray.getResourceId(StyleableRes.CustomAutoCompleteTextview_closeIcon, DrawableIds.ic_close_dark));
        if (drawable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.closeIcon = drawable;
        // The search icon is fixed and cannot be styled by attribute.
        this.searchIcon = context.getDrawable(DrawableIds.ic_search_blue);
        // Every value needed from the array has already been read; it must not be used after
        // recycling.
        typedArray.recycle();
        this.setBackground(layoutBackground);
        this.setPadding(padStart, padTop, padEnd, padBottom);
        this.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Created once per view and reused on every attach, which lets onAttachedToWindow remove
        // and re-add the same watcher instance.
        this.touchListener = new AutocompleteTouchListener(this);
        this.textWatcher = new AutocompleteTextWatcher(this);
    }

    public final String getType() {
        return this.type;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first, so a view attached again keeps a single watcher.
        this.removeTextChangedListener(this.textWatcher);
        this.addTextChangedListener(this.textWatcher);
        // Replaces any touch listener set earlier, including one set before the view was attached.
        this.setOnTouchListener(this.touchListener);
    }
}
