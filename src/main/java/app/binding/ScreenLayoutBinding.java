/*
 * Binds the views of the screen_layout resource to typed fields: three image views, two SwitcherX
 * toggles, one button, an inner RelativeLayout and twelve text views. bind checks nineteen child
 * ids in a fixed order. It either throws on the first missing one or builds a holder whose final
 * fields keep those views for the caller. The constructor is private and both inflate overloads
 * end in bind, so every instance has passed the same checks. getRoot returns the outer
 * RelativeLayout that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;

import app.R;

public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * Every public field is final and is set once by the private constructor. Only bind calls that
     * constructor, and only after all lookups succeeded, so none of these fields holds null.
     */
    public final AppCompatButton rateButton;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView appLanguageText;
    public final AppCompatTextView detailText10;
    public final AppCompatTextView gameLanguageText;
    public final AppCompatTextView detailText3;
    public final AppCompatTextView detailText4;
    public final AppCompatTextView detailText5;
    public final AppCompatTextView detailText6;
    public final AppCompatTextView detailText7;
    public final AppCompatTextView detailText8;
    public final AppCompatTextView detailText9;
    public final SwitcherX soundSwitch;
    public final AppCompatImageView backButton;
    public final AppCompatImageView appLanguageButton;
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    private final RelativeLayout rootLayout;
    public final SwitcherX vibrationSwitch;
    public final AppCompatImageView gameLanguageButton;
    public final AppCompatTextView privacyButton;
    public final AppCompatTextView titleText;

    /**
     * Field names do not match the layout ids. screenIconImage becomes backButton, firstSwitch
     * becomes soundSwitch and secondSwitch becomes vibrationSwitch. screenActionButton becomes
     * rateButton, primaryImage becomes appLanguageButton and secondaryImage becomes
     * gameLanguageButton. screenTitleText becomes titleText, screenSubtitleText becomes
     * privacyButton, detailText1 becomes appLanguageText and detailText2 becomes gameLanguageText.
     * Only detailText3 to detailText10 keep their id names.
     */
    private ScreenLayoutBinding(RelativeLayout root, AppCompatImageView iconImage, SwitcherX firstSwitch, SwitcherX secondSwitch, AppCompatButton actionButton, RelativeLayout contentLayout, AppCompatImageView primaryImage, AppCompatImageView secondaryImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText1, AppCompatTextView detailText2, AppCompatTextView detailText3, AppCompatTextView detailText4, AppCompatTextView detailText5, AppCompatTextView detailText6, AppCompatTextView detailText7, AppCompatTextView detailText8, AppCompatTextView detailText9, AppCompatTextView detailText10) {
        this.rootLayout = root;
        this.backButton = iconImage;
        this.soundSwitch = firstSwitch;
        this.vibrationSwitch = secondSwitch;
        this.rateButton = actionButton;
        this.contentLayout = contentLayout;
        this.appLanguageButton = primaryImage;
        this.gameLanguageButton = secondaryImage;
        this.titleText = titleText;
        this.privacyButton = subtitleText;
        this.appLanguageText = detailText1;
        this.gameLanguageText = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Each lookup is nested inside the previous one's null check. Any single absent child skips
     * all later lookups and falls through to the exception at the end, and views already found are
     * discarded.
     */
    public static ScreenLayoutBinding bind(View view) {
        // i always holds the id of the lookup currently being tried, which is what the final
        // exception reports.
        int i = R.id.screenIconImage;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.screenIconImage);
        if (imageView != null) {
            i = R.id.firstSwitch;
            SwitcherX switcherX = (SwitcherX) ViewBindings.findChildViewById(view, R.id.firstSwitch);
            if (switcherX != null) {
                i = R.id.secondSwitch;
                SwitcherX switcherX2 = (SwitcherX) ViewBindings.findChildViewById(view, R.id.secondSwitch);
                if (switcherX2 != null) {
                    i = R.id.screenActionButton;
                    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.screenActionButton);
                    if (button != null) {
                        // contentLayout is a child found by id, separate from the root, unlike
                        // ItemLayoutBinding, where the root doubles as contentLayout.
                        i = R.id.contentLayout;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                        if (relativeLayout != null) {
                            i = R.id.primaryImage;
                            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.primaryImage);
                            if (imageView2 != null) {
                                i = R.id.secondaryImage;
                                AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.secondaryImage);
                                if (imageView3 != null) {
                                    i = R.id.screenTitleText;
                                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.screenTitleText);
                                    if (textView != null) {
                                        i = R.id.screenSubtitleText;
                                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.screenSubtitleText);
                                        if (textView2 != null) {
                                            // The ten detail lookups repeat the same pattern.
                                            // Reaching detailText10 means all eighteen earlier
                                            // views were found.
                                            i = R.id.detailText1;
                                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText1);
                                            if (textView3 != null) {
                                                i = R.id.detailText2;
                                                AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText2);
                                                if (textView4 != null) {
                                                    i = R.id.detailText3;
                                                    AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText3);
                                                    if (textView5 != null) {
                                                        i = R.id.detailText4;
                                                        AppCompatTextView textView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText4);
                                                        if (textView6 != null) {
                                                            i = R.id.detailText5;
                                                            AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText5);
                                                            if (textView7 != null) {
                                                                i = R.id.detailText6;
                                                                AppCompatTextView textView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText6);
                                                                if (textView8 != null) {
                                                                    i = R.id.detailText7;
                                                                    AppCompatTextView textView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText7);
                                                                    if (textView9 != null) {
                                                                        i = R.id.detailText8;
                                                                        AppCompatTextView textView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText8);
                                                                        if (textView10 != null) {
                                                                            i = R.id.detailText9;
                                                                            AppCompatTextView textView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText9);
                                                                            if (textView11 != null) {
                                                                                i = R.id.detailText10;
                                                                                AppCompatTextView textView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailText10);
                                                                                if (textView12 != null) {
                                                                                    // The root is cast only after all nineteen lookups
                                                                                    // succeed. A root that is not a RelativeLayout
                                                                                    // therefore throws ClassCastException only when no
                                                                                    // child is missing.
                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                                                                    // Argument order must match the constructor exactly.
                                                                                    // Twelve parameters share the type
                                                                                    // AppCompatTextView, so swapping two would still
                                                                                    // compile and would bind views to the wrong fields.
                                                                                    return new ScreenLayoutBinding(relativeLayout2, imageView, switcherX, switcherX2, button, relativeLayout, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
        // Example: if detailText5 is absent, i was set to R.id.detailText5 just before that lookup
        // returned null. The message then ends with the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the root gets no layout params from a parent and is not attached to
     * anything.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached so a given parent can still supply layout params. It is
     * added only when attachToRoot is true, which then needs a non-null parent.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.screen_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
