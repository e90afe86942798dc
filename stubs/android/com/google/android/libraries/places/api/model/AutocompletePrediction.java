/*
 * Small stand-in for the Places SDK's AutocompletePrediction (com.google.android.libraries.places), which the Maven
 * registry does not serve. The parts of the texts that matched the query get the given style.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<int[]> primaryMatches;
    private final List<int[]> secondaryMatches;

    /**
     * This stub has a public constructor that takes the match ranges as [start, end] pairs, unlike
     * the Places SDK, where predictions are made through AutocompletePrediction.builder.
     */
    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<int[]> primaryMatches, List<int[]> secondaryMatches) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryMatches = primaryMatches;
        this.secondaryMatches = secondaryMatches;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, primaryMatches, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, secondaryMatches, matchStyle);
    }

    private static SpannableString styled(String text, List<int[]> matches, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle != null) {
            for (int[] match : matches) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), match[0], match[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
