/*
 * Wraps the fragment_login_info layout so callers reach its widgets through typed fields instead
 * of their own lookups. Control always runs inflate, then bind, then the private constructor. bind
 * is the only place that checks that each view exists, so every field is non-null once an instance
 * is returned. A layout that lacks any listed ID fails at once with a NullPointerException naming
 * that ID, rather than producing a partly filled object.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

/**
 * Holds references only. Every field is final and set once at bind time, so a binding always
 * points at the one tree it was built from, and a fresh inflation needs a fresh binding.
 */
public final class FragmentLoginInfoBinding implements ViewBinding {
    /**
     * The tree root, returned by getRoot(). bind casts the view it is given to RelativeLayout
     * before constructing, so the layout's root must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText edNickname;

    @NonNull
    public final LinearLayout layoutBasicBirthday;

    @NonNull
    public final LinearLayout layoutBasicIncome;

    @NonNull
    public final LinearLayout layoutBasicLocation;

    @NonNull
    public final LinearLayout layoutBasicProfession;

    /**
     * Filled from R.id.layout_content, whose resource name differs from this field name, so an
     * error about it would show layout_content.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutEducation;

    @NonNull
    public final LinearLayout layoutMarryTime;

    @NonNull
    public final LinearLayout layoutSpouseBasicHeight;

    /**
     * Filled from R.id.layout_title_info, so a missing-view message names layout_title_info rather
     * than layoutTitleInfo.
     */
    @NonNull
    public final LinearLayout layoutTitleInfo;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final TextView tvBasicBirthday;

    @NonNull
    public final TextView tvBasicIncome;

    @NonNull
    public final TextView tvBasicLocation;

    @NonNull
    public final TextView tvBasicProfession;

    @NonNull
    public final TextView tvEducation;

    /**
     * Filled from R.id.tv_gender_title, which differs from the field name in the same way as
     * layoutContent.
     */
    @NonNull
    public final TextView tvGenderTitle;

    @NonNull
    public final TextView tvMarryTime;

    @NonNull
    public final TextView tvSpouseBasicHeight;

    /**
     * Private, so an instance can only come from bind, which guarantees that every argument was
     * found. Many parameters share a type (nine LinearLayouts, eight TextViews), so a swapped
     * argument in bind would still compile and silently bind the wrong widget to a field.
     */
    private FragmentLoginInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull EditText edNickname, @NonNull LinearLayout layoutBasicBirthday,
            @NonNull LinearLayout layoutBasicIncome, @NonNull LinearLayout layoutBasicLocation,
            @NonNull LinearLayout layoutBasicProfession, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutEducation, @NonNull LinearLayout layoutMarryTime,
            @NonNull LinearLayout layoutSpouseBasicHeight, @NonNull LinearLayout layoutTitleInfo,
            @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull TextView tvBasicBirthday,
            @NonNull TextView tvBasicIncome, @NonNull TextView tvBasicLocation,
            @NonNull TextView tvBasicProfession, @NonNull TextView tvEducation,
            @NonNull TextView tvGenderTitle, @NonNull TextView tvMarryTime,
            @NonNull TextView tvSpouseBasicHeight) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.edNickname = edNickname;
        this.layoutBasicBirthday = layoutBasicBirthday;
        this.layoutBasicIncome = layoutBasicIncome;
        this.layoutBasicLocation = layoutBasicLocation;
        this.layoutBasicProfession = layoutBasicProfession;
        this.layoutContent = layoutContent;
        this.layoutEducation = layoutEducation;
        this.layoutMarryTime = layoutMarryTime;
        this.layoutSpouseBasicHeight = layoutSpouseBasicHeight;
        this.layoutTitleInfo = layoutTitleInfo;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.tvBasicBirthday = tvBasicBirthday;
        this.tvBasicIncome = tvBasicIncome;
        this.tvBasicLocation = tvBasicLocation;
        this.tvBasicProfession = tvBasicProfession;
        this.tvEducation = tvEducation;
        this.tvGenderTitle = tvGenderTitle;
        this.tvMarryTime = tvMarryTime;
        this.tvSpouseBasicHeight = tvSpouseBasicHeight;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params derived from a container and is not
     * attached; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even when attachToParent is true. With attach true the
        // inflater would return parent instead of the new root, and bind would then search the
        // wrong view. parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_login_info, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind runs,
        // so if bind then throws, the view stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree that has already been inflated and does no inflation of its own; it either
     * returns a complete binding or throws.
     */
    @NonNull
    public static FragmentLoginInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id always holds the most recently requested ID. A break therefore leaves it naming the
        // view that was just found missing, and the labeled block lets each null check jump
        // straight to the error path without nested ifs.
        missingId: {
            // The order of lookups fixes which ID is reported. If both edNickname and tvMarryTime
            // are absent, btnNext passes, edNickname fails first, and only edNickname is named.
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edNickname;
            EditText edNickname = ViewBindings.findChildViewById(rootView, id);
            if (edNickname == null) {
                break missingId;
            }

            id = R.id.layoutBasicBirthday;
            LinearLayout layoutBasicBirthday = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicBirthday == null) {
                break missingId;
            }

            id = R.id.layoutBasicIncome;
            LinearLayout layoutBasicIncome = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicIncome == null) {
                break missingId;
            }

            id = R.id.layoutBasicLocation;
            LinearLayout layoutBasicLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicLocation == null) {
                break missingId;
            }

            id = R.id.layoutBasicProfession;
            LinearLayout layoutBasicProfession = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicProfession == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutEducation;
            LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
            if (layoutEducation == null) {
                break missingId;
            }

            id = R.id.layoutMarryTime;
            LinearLayout layoutMarryTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarryTime == null) {
                break missingId;
            }

            id = R.id.layoutSpouseBasicHeight;
            LinearLayout layoutSpouseBasicHeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpouseBasicHeight == null) {
                break missingId;
            }

            id = R.id.layout_title_info;
            LinearLayout layoutTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleInfo == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
            if (rbFemale == null) {
                break missingId;
            }

            id = R.id.rbMale;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }

            id = R.id.tvBasicBirthday;
            TextView tvBasicBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicBirthday == null) {
                break missingId;
            }

            id = R.id.tvBasicIncome;
            TextView tvBasicIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicIncome == null) {
                break missingId;
            }

            id = R.id.tvBasicLocation;
            TextView tvBasicLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicLocation == null) {
                break missingId;
            }

            id = R.id.tvBasicProfession;
            TextView tvBasicProfession = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicProfession == null) {
                break missingId;
            }

            id = R.id.tvEducation;
            TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
            if (tvEducation == null) {
                break missingId;
            }

            id = R.id.tv_gender_title;
            TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderTitle == null) {
                break missingId;
            }

            id = R.id.tvMarryTime;
            TextView tvMarryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMarryTime == null) {
                break missingId;
            }

            id = R.id.tvSpouseBasicHeight;
            TextView tvSpouseBasicHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvSpouseBasicHeight == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast throws
            // ClassCastException if the root is not a RelativeLayout, and the missing-ID path does
            // not report that case.
            return new FragmentLoginInfoBinding((RelativeLayout) rootView, btnNext, edNickname,
                    layoutBasicBirthday, layoutBasicIncome, layoutBasicLocation,
                    layoutBasicProfession, layoutContent, layoutEducation, layoutMarryTime,
                    layoutSpouseBasicHeight, layoutTitleInfo, rbFemale, rbMale, tvBasicBirthday,
                    tvBasicIncome, tvBasicLocation, tvBasicProfession, tvEducation, tvGenderTitle,
                    tvMarryTime, tvSpouseBasicHeight);
        }
        // getResourceName turns the int ID into a full resource name of the form package:id/entry,
        // for example one ending in id/edNickname. It throws Resources.NotFoundException if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return contract on every path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
