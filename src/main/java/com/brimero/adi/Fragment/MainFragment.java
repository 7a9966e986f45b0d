/*
 * Home screen built on the platform android.app.Fragment. It greets the user by the first word of
 * the stored name, and its toolbar menu icon toggles the drawer in MainActivity. The search icon
 * opens doctor search and the card opens chat. A two-step tutorial is driven by stored flags: the
 * search prompt appears at view creation until its flag is set, and the menu prompt appears on
 * resume only once the search flag is set and until its own flag is set.
 */
package com.brimero.adi.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.activities.ChatActivity;
import com.brimero.adi.activities.DoctorSearchActivity;
import com.brimero.adi.activities.MainActivity;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class MainFragment extends Fragment {
    /**
     * Kept so the tutorial prompts can find their target views after onCreateView returns.
     */
    View rootView;
    @BindView(R.id.textWelcome)
    TextView textWelcome;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mRelativeLayout;

    AppHelper appHelper;
    String userName;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_screen,container, false);
        ButterKnife.bind(this, rootView);
        getActivity().getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
        // The layout is made visible and animated up as soon as it is bound.
        slideInLayout(mRelativeLayout);

        setupToolbar(rootView);

        appHelper = AppHelper.getInstance();
        userName = PrefsUtil.getName();
        String firstName = appHelper.firstWord(userName);
        textWelcome.setText(
                "How may I assist you " + firstName + "?");

        // Shown on each view creation until the search prompt's focal target has been pressed
        // once.
        if (!PrefsUtil.isSearchDocPrompt()) {
            showSearchTutorial();
        }
        return rootView;
    }

    @OnClick(R.id.imgSearch)
    public void searchClick() {
        Intent intent = new Intent(getActivity(), DoctorSearchActivity.class);
        startActivity(intent);

    }
    @OnClick(R.id.card_view)
    public void cardClick() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Order of the tutorial: the menu prompt waits until the search prompt has been completed,
        // then shows on every resume until it is completed too.
        if (PrefsUtil.isSearchDocPrompt() && !PrefsUtil.isMenuPrompt()) {
            showMenuTutorial();
        }
    }
    public void setupToolbar(View rootView){
        View toolbar = rootView.findViewById(R.id.toolbar);
        ImageView imgMenu = toolbar.findViewById(R.id.imgBack);
        TextView textTitle = toolbar.findViewById(R.id.textToolbar);
        textTitle.setText(getString(R.string.app_name));

        // The host activity must be a MainActivity, or this click fails with a ClassCastException.
        imgMenu.setOnClickListener(v -> ((MainActivity)getActivity()).toggleDrawer());
    }
    public void showMenuTutorial() {
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setPrimaryText(R.string.menu_prompt_title)
                .setSecondaryText(R.string.menu_prompt_description)
                .setFocalRadius(R.dimen.dp40)
                .setBackgroundColour(getActivity().getResources().getColor(R.color.colorPrimary))
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setIcon(R.drawable.menu)
                .setTarget(rootView.findViewById(R.id.imgBack))
                .setPromptStateChangeListener((prompt, state) -> {
                    // Only pressing the focal target records completion; any other way of closing
                    // leaves the flag false, so onResume shows the prompt again.
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        PrefsUtil.setMenuPrompt(true);
                    }
                })
                .show();
    }

    public void showSearchTutorial() {
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setPrimaryText(R.string.search_prompt_title)
                .setFocalRadius(R.dimen.dp40)
                .setBackgroundColour(getActivity().getResources().getColor(R.color.colorPrimary))
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setIcon(R.drawable.ic_doctor)
                .setTarget(rootView.findViewById(R.id.imgSearch))
                .setPromptStateChangeListener((prompt, state) -> {
                    // Only a press on the focal target stops this prompt from reappearing on the
                    // next onCreateView.
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        PrefsUtil.setSearchDocPrompt(true);
                    }
                })
                .show();
    }

    /**
     * The layout is set visible before the slide-up animation starts, so the animation has
     * something to show.
     */
    public void slideInLayout(RelativeLayout mRelativeLayout){
        Animation mSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_layout);
        mRelativeLayout.setVisibility(View.VISIBLE);
        mRelativeLayout.startAnimation(mSlideUp);

    }

}
