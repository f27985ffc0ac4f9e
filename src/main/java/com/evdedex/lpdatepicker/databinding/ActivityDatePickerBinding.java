/*
 * Holds typed references to the views of the date picker screen: the header, the start and end
 * date texts with their day-of-week labels, the month and year spinners with their arrows, the
 * range calendar and the confirm button. inflate creates the layout and hands its root to bind,
 * which looks up each of the twenty-one child views by id. The binding is built only if every
 * lookup succeeds. bind names the first missing id in its exception, so a layout edit that drops
 * one of these views fails as soon as the screen is inflated rather than later as a null field.
 */
package com.evdedex.lpdatepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evdedex.lpdatepicker.R;
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView;
import com.evdedex.lpdatepicker.ui.CustomButton;
import com.evdedex.lpdatepicker.ui.CustomTextView;

public final class ActivityDatePickerBinding {
    /**
     * The layout root, cast from the inflated view; it stays private and is reached through
     * getRoot, while the child views below are public final fields set once in the constructor.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout bottomWrapper;

    public final CustomButton btnConfirm;

    public final LPDateRangeCalendarView calendar;

    public final ConstraintLayout clMonth;

    public final ConstraintLayout clYear;

    public final ConstraintLayout datesWrapper;

    /**
     * divider and divider2 are kept as plain View because bind does not cast them, so any view
     * type under those ids is accepted.
     */
    public final View divider;

    public final View divider2;

    /**
     * guideline and verticalGuideline are bound like the other children, so removing either one
     * from the layout makes bind throw.
     */
    public final Guideline guideline;

    public final ImageView imgArrow;

    public final ImageView imgClose;

    public final ImageView imgMonthArrow;

    public final ImageView imgYearArrow;

    public final Spinner spMonth;

    public final Spinner spYear;

    public final CustomTextView tvEndDate;

    public final CustomTextView tvEndDayOfWeek;

    public final CustomTextView tvHeader;

    public final CustomTextView tvStartDate;

    public final CustomTextView tvStartDayOfWeek;

    public final Guideline verticalGuideline;

    /**
     * Only bind calls this private constructor, and only after every argument has been checked as
     * non-null, so each public field of a built binding refers to a real view.
     */
    private ActivityDatePickerBinding(ConstraintLayout rootView, ConstraintLayout bottomWrapper,
            CustomButton btnConfirm, LPDateRangeCalendarView calendar, ConstraintLayout clMonth,
            ConstraintLayout clYear, ConstraintLayout datesWrapper, View divider, View divider2,
            Guideline guideline, ImageView imgArrow, ImageView imgClose, ImageView imgMonthArrow,
            ImageView imgYearArrow, Spinner spMonth, Spinner spYear, CustomTextView tvEndDate,
            CustomTextView tvEndDayOfWeek, CustomTextView tvHeader, CustomTextView tvStartDate,
            CustomTextView tvStartDayOfWeek, Guideline verticalGuideline) {
        this.rootView = rootView;
        this.bottomWrapper = bottomWrapper;
        this.btnConfirm = btnConfirm;
        this.calendar = calendar;
        this.clMonth = clMonth;
        this.clYear = clYear;
        this.datesWrapper = datesWrapper;
        this.divider = divider;
        this.divider2 = divider2;
        this.guideline = guideline;
        this.imgArrow = imgArrow;
        this.imgClose = imgClose;
        this.imgMonthArrow = imgMonthArrow;
        this.imgYearArrow = imgYearArrow;
        this.spMonth = spMonth;
        this.spYear = spYear;
        this.tvEndDate = tvEndDate;
        this.tvEndDayOfWeek = tvEndDayOfWeek;
        this.tvHeader = tvHeader;
        this.tvStartDate = tvStartDate;
        this.tvStartDayOfWeek = tvStartDayOfWeek;
        this.verticalGuideline = verticalGuideline;
    }

    /**
     * Returns the same root view that bind received, already cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that passes no parent and no attachment, so the inflated root gets no
     * layout params from a parent.
     */
    public static ActivityDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent still supplies layout params
        // for the root, and attaching happens below only on request, so bind sees the same root
        // either way.
        View root = inflater.inflate(R.layout.activity_date_picker, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and returns a binding only when all are found; a null
     * rootView throws from the first findViewById call, before any custom message is built.
     */
    public static ActivityDatePickerBinding bind(View rootView) {
        // id always holds the id currently being checked, so after a failed lookup it names the
        // missing view for the exception message.
        int id;
        // The labeled block has no break; a null lookup leaves the nested ifs, falls out of the
        // block and reaches the throw, while full success returns from the innermost branch.
        missingId: {
            // Each id is assigned before its findViewById so that, for example, if btnConfirm were
            // absent, id would still be R.id.btnConfirm when control reaches the throw.
            id = R.id.bottomWrapper;
            ConstraintLayout bottomWrapper = (ConstraintLayout) rootView.findViewById(id);
            if(bottomWrapper != null) {
                id = R.id.btnConfirm;
                CustomButton btnConfirm = (CustomButton) rootView.findViewById(id);
                if(btnConfirm != null) {
                    id = R.id.calendar;
                    // Each cast assumes the view under the id has that type; a mismatch throws
                    // ClassCastException instead of the missing-view error.
                    LPDateRangeCalendarView calendar = (LPDateRangeCalendarView) rootView.findViewById(id);
                    if(calendar != null) {
                        id = R.id.clMonth;
                        ConstraintLayout clMonth = (ConstraintLayout) rootView.findViewById(id);
                        if(clMonth != null) {
                            id = R.id.clYear;
                            ConstraintLayout clYear = (ConstraintLayout) rootView.findViewById(id);
                            if(clYear != null) {
                                id = R.id.datesWrapper;
                                ConstraintLayout datesWrapper = (ConstraintLayout) rootView.findViewById(id);
                                if(datesWrapper != null) {
                                    id = R.id.divider;
                                    View divider = rootView.findViewById(id);
                                    if(divider != null) {
                                        id = R.id.divider2;
                                        View divider2 = rootView.findViewById(id);
                                        if(divider2 != null) {
                                            id = R.id.guideline;
                                            Guideline guideline = (Guideline) rootView.findViewById(id);
                                            if(guideline != null) {
                                                id = R.id.imgArrow;
                                                ImageView imgArrow = (ImageView) rootView.findViewById(id);
                                                if(imgArrow != null) {
                                                    id = R.id.imgClose;
                                                    ImageView imgClose = (ImageView) rootView.findViewById(id);
                                                    if(imgClose != null) {
                                                        id = R.id.imgMonthArrow;
                                                        ImageView imgMonthArrow = (ImageView) rootView.findViewById(id);
                                                        if(imgMonthArrow != null) {
                                                            id = R.id.imgYearArrow;
                                                            ImageView imgYearArrow = (ImageView) rootView.findViewById(id);
                                                            if(imgYearArrow != null) {
                                                                id = R.id.spMonth;
                                                                Spinner spMonth = (Spinner) rootView.findViewById(id);
                                                                if(spMonth != null) {
                                                                    id = R.id.spYear;
                                                                    Spinner spYear = (Spinner) rootView.findViewById(id);
                                                                    if(spYear != null) {
                                                                        id = R.id.tvEndDate;
                                                                        CustomTextView tvEndDate = (CustomTextView) rootView.findViewById(id);
                                                                        if(tvEndDate != null) {
                                                                            id = R.id.tvEndDayOfWeek;
                                                                            CustomTextView tvEndDayOfWeek = (CustomTextView) rootView.findViewById(id);
                                                                            if(tvEndDayOfWeek != null) {
                                                                                id = R.id.tvHeader;
                                                                                CustomTextView tvHeader = (CustomTextView) rootView.findViewById(id);
                                                                                if(tvHeader != null) {
                                                                                    id = R.id.tvStartDate;
                                                                                    CustomTextView tvStartDate = (CustomTextView) rootView.findViewById(id);
                                                                                    if(tvStartDate != null) {
                                                                                        id = R.id.tvStartDayOfWeek;
                                                                                        CustomTextView tvStartDayOfWeek = (CustomTextView) rootView.findViewById(id);
                                                                                        if(tvStartDayOfWeek != null) {
                                                                                            id = R.id.verticalGuideline;
                                                                                            Guideline verticalGuideline = (Guideline) rootView.findViewById(id);
                                                                                            if(verticalGuideline != null) {
                                                                                                // All twenty-one lookups succeeded; the root is cast
                                                                                                // to ConstraintLayout only here, so a layout whose
                                                                                                // root is another type fails at this point.
                                                                                                return new ActivityDatePickerBinding((ConstraintLayout) rootView, bottomWrapper, btnConfirm, calendar, clMonth, clYear, datesWrapper, divider, divider2, guideline, imgArrow, imgClose, imgMonthArrow, imgYearArrow, spMonth, spYear, tvEndDate, tvEndDayOfWeek, tvHeader, tvStartDate, tvStartDayOfWeek, verticalGuideline);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, and it
        // resolves that name through the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
