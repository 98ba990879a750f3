/*
 * Turns lists of draw-day enum values into display strings from string resources. It can produce
 * full names joined by FormatUtil.oxford, abbreviations separated by commas, or the same
 * abbreviations in parentheses. toDrawDayTypes merges the days encoded in each DTO's bitmask into
 * one set.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.res.Resources;
import android.text.TextUtils;

import com.solrenix.jumbolottolibrary.ui.enummap.DrawDayResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.LotteryDayDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DrawDayFormatter {

    public static String formatDaysOxford(Resources resources, List<DrawDayType> days) {
        // A null or empty list returns an empty string before any resource lookup.
        if(days == null || days.size() == 0) {
            return "";
        }
        List<String> dayStrings = new ArrayList<>();
        for(DrawDayType day: days) {
            dayStrings.add(resources.getString(DrawDayResources.resourceId(day)));
        }
        return FormatUtil.oxford(resources, dayStrings);
    }

    public static String formatDaysCommaSeparated(Resources resources, List<DrawDayType> days) {
        if(days == null || days.size() == 0) {
            return "";
        }
        List<String> dayStrings = new ArrayList<>();
        for(DrawDayType day: days) {
            dayStrings.add(resources.getString(DrawDayResources.abbrevResourceId(day)));
        }
        // With abbreviations X and Y the result is "X, Y". A single day yields just its
        // abbreviation.
        return TextUtils.join(", ", dayStrings);
    }

    public static String formatDaysInParentheses(Resources resources, List<DrawDayType> days) {
        // The empty check here keeps the result "" instead of "()".
        if(days == null || days.size() == 0) {
            return "";
        }
        String s = formatDaysCommaSeparated(resources, days);
        return String.format("(%s)", s);
    }


    /**
     * The list itself must not be null. A HashSet drops days that appear in several entries and
     * keeps no order.
     */
    public static Set<DrawDayType> toDrawDayTypes(List<LotteryDayDTO> list) {
        Set<DrawDayType> out = new HashSet<>();
        for(LotteryDayDTO lotteryDayDTO : list) {
            List<DrawDayType> days = DrawDayType.daysFromNullableBitmask(lotteryDayDTO.getValue());
            out.addAll(days);
        }
        return out;
    }

}
