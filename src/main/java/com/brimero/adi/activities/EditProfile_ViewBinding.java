/*
 * Connects the views of an inflated edit-profile layout to fields of an EditProfile instance,
 * wires their click handling, and later undoes both. The constructor looks up each view by
 * resource id under the given root, casts it to the field's type and stores it on the target.
 * Eight of those views also get a debouncing click listener that forwards to target.clickEditText,
 * and their raw View references are kept in this binder. unbind() may run once after construction:
 * it nulls every bound target field, detaches the eight listeners and drops this binder's
 * reference to the target.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.hootsuite.nachos.NachoTextView;

public class EditProfile_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind(), which sets it to null; a null value here is how a
     * second unbind() call is detected.
     */
    private EditProfile target;
    /**
     * Raw views that carry click listeners, kept here so unbind() can detach the listeners after
     * the matching target fields have already been nulled.
     */
    private View viewEditGender;
    private View viewEditDateOfBirth;
    private View viewEditBloodGroup;
    private View viewEditLocations1;
    private View viewEditLocations2;
    private View viewEditLocations3;
    private View viewLayoutAddLocations;
    private View viewLayoutAddPhone;

    /**
     * source is the root view that every id is searched under. If an id is missing, or the view
     * found is not of the requested class, the Utils lookup throws and names the quoted
     * description in its message. Binding therefore fails here at construction instead of leaving
     * a null field for later code to trip over.
     */
    public EditProfile_ViewBinding(EditProfile target, View source) {
        this.target = target;

        target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
        target.textEditName = Utils.findRequiredViewAsType(source, R.id.textEditName, "field 'textEditName'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.textGender = Utils.findRequiredViewAsType(source, R.id.textGender, "field 'textGender'", TextView.class);
        // Clickable views are first fetched as a plain View so that one reference can be cast for
        // the target field and also kept in viewEditGender for listener removal. The description
        // names both the field and clickEditText because both depend on this id.
        View editGenderView = Utils.findRequiredView(source, R.id.editGender, "field 'editGender' and method 'clickEditText'");
        target.editGender = Utils.castView(editGenderView, R.id.editGender, "field 'editGender'", EditText.class);
        this.viewEditGender = editGenderView;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind() resets the listener to null. DebouncingOnClickListener ignores a click
        // that arrives while an earlier debounced click is still being handled, so a fast double
        // tap reaches clickEditText only once.
        this.viewEditGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // clickEditText receives the clicked view itself, and that argument is the only
                // thing that tells apart the eight views routed to it.
                target.clickEditText(view);
            }
        });
        target.textDateOfBirth = Utils.findRequiredViewAsType(source, R.id.textDateOfBirth, "field 'textDateOfBirth'", TextView.class);
        View editDateOfBirthView = Utils.findRequiredView(source, R.id.editDateOfBirth, "field 'editDateOfBirth' and method 'clickEditText'");
        target.editDateOfBirth = Utils.castView(editDateOfBirthView, R.id.editDateOfBirth, "field 'editDateOfBirth'", EditText.class);
        this.viewEditDateOfBirth = editDateOfBirthView;
        this.viewEditDateOfBirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        // Weight and height are bound as plain EditText fields with no listener here, unlike
        // gender, date of birth and blood group.
        target.textWeight = Utils.findRequiredViewAsType(source, R.id.textWeight, "field 'textWeight'", TextView.class);
        target.editWeight = Utils.findRequiredViewAsType(source, R.id.editWeight, "field 'editWeight'", EditText.class);
        target.textHeight = Utils.findRequiredViewAsType(source, R.id.textHeight, "field 'textHeight'", TextView.class);
        target.editHeight = Utils.findRequiredViewAsType(source, R.id.editHeight, "field 'editHeight'", EditText.class);
        // All three phone and type slots are looked up unconditionally, so every one of these ids
        // must exist in the inflated layout or construction throws.
        target.textPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.textPhoneNumber1, "field 'textPhoneNumber1'", TextView.class);
        target.editPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.editPhoneNumber1, "field 'editPhoneNumber1'", EditText.class);
        target.textPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.textPhoneNumber2, "field 'textPhoneNumber2'", TextView.class);
        target.editPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.editPhoneNumber2, "field 'editPhoneNumber2'", EditText.class);
        target.textPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.textPhoneNumber3, "field 'textPhoneNumber3'", TextView.class);
        target.editPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.editPhoneNumber3, "field 'editPhoneNumber3'", EditText.class);
        target.textType2 = Utils.findRequiredViewAsType(source, R.id.textType2, "field 'textType2'", TextView.class);
        target.textType3 = Utils.findRequiredViewAsType(source, R.id.textType3, "field 'textType3'", TextView.class);
        target.textBloodGroup = Utils.findRequiredViewAsType(source, R.id.textBloodGroup, "field 'textBloodGroup'", TextView.class);
        target.editType2 = Utils.findRequiredViewAsType(source, R.id.editType2, "field 'editType2'", EditText.class);
        target.editType3 = Utils.findRequiredViewAsType(source, R.id.editType3, "field 'editType3'", EditText.class);
        View editBloodGroupView = Utils.findRequiredView(source, R.id.editBloodGroup, "field 'editBloodGroup' and method 'clickEditText'");
        target.editBloodGroup = Utils.castView(editBloodGroupView, R.id.editBloodGroup, "field 'editBloodGroup'", EditText.class);
        this.viewEditBloodGroup = editBloodGroupView;
        this.viewEditBloodGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        target.textLocations1 = Utils.findRequiredViewAsType(source, R.id.textLocations1, "field 'textLocations1'", TextView.class);
        target.textLocations2 = Utils.findRequiredViewAsType(source, R.id.textLocations2, "field 'textLocations2'", TextView.class);
        target.textLocations3 = Utils.findRequiredViewAsType(source, R.id.textLocations3, "field 'textLocations3'", TextView.class);
        // Each of the three location fields gets its own listener instance, but all three forward
        // to the same clickEditText method.
        View editLocations1View = Utils.findRequiredView(source, R.id.editLocations1, "field 'editLocations1' and method 'clickEditText'");
        target.editLocations1 = Utils.castView(editLocations1View, R.id.editLocations1, "field 'editLocations1'", EditText.class);
        this.viewEditLocations1 = editLocations1View;
        this.viewEditLocations1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        View editLocations2View = Utils.findRequiredView(source, R.id.editLocations2, "field 'editLocations2' and method 'clickEditText'");
        target.editLocations2 = Utils.castView(editLocations2View, R.id.editLocations2, "field 'editLocations2'", EditText.class);
        this.viewEditLocations2 = editLocations2View;
        this.viewEditLocations2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        View editLocations3View = Utils.findRequiredView(source, R.id.editLocations3, "field 'editLocations3' and method 'clickEditText'");
        target.editLocations3 = Utils.castView(editLocations3View, R.id.editLocations3, "field 'editLocations3'", EditText.class);
        this.viewEditLocations3 = editLocations3View;
        this.viewEditLocations3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        // layoutAddLocations and layoutAddPhone are cast to LinearLayout rather than EditText, yet
        // they share the clickEditText handler. castView throws if the view with that id is some
        // other class.
        View layoutAddLocationsView = Utils.findRequiredView(source, R.id.layoutAddLocations, "field 'layoutAddLocations' and method 'clickEditText'");
        target.layoutAddLocations = Utils.castView(layoutAddLocationsView, R.id.layoutAddLocations, "field 'layoutAddLocations'", LinearLayout.class);
        this.viewLayoutAddLocations = layoutAddLocationsView;
        this.viewLayoutAddLocations.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        View layoutAddPhoneView = Utils.findRequiredView(source, R.id.layoutAddPhone, "field 'layoutAddPhone' and method 'clickEditText'");
        target.layoutAddPhone = Utils.castView(layoutAddPhoneView, R.id.layoutAddPhone, "field 'layoutAddPhone'", LinearLayout.class);
        this.viewLayoutAddPhone = layoutAddPhoneView;
        this.viewLayoutAddPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEditText(view);
            }
        });
        target.textAddLocations = Utils.findRequiredViewAsType(source, R.id.textAddLocations, "field 'textAddLocations'", TextView.class);
        target.textConditions = Utils.findRequiredViewAsType(source, R.id.textConditions, "field 'textConditions'", TextView.class);
        // These three fields are bound with the exact NachoTextView type, so the layout must
        // declare that class or a subclass of it for the cast to succeed.
        target.editConditions = Utils.findRequiredViewAsType(source, R.id.editConditions, "field 'editConditions'", NachoTextView.class);
        target.textAllergies = Utils.findRequiredViewAsType(source, R.id.textAllergies, "field 'textAllergies'", TextView.class);
        target.editAllergies = Utils.findRequiredViewAsType(source, R.id.editAllergies, "field 'editAllergies'", NachoTextView.class);
        target.textMedications = Utils.findRequiredViewAsType(source, R.id.textMedications, "field 'textMedications'", TextView.class);
        target.editMedications = Utils.findRequiredViewAsType(source, R.id.editMedications, "field 'editMedications'", NachoTextView.class);
        // Row containers are bound as LinearLayout fields with no listener attached here.
        target.llPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.llPhoneNumber2, "field 'llPhoneNumber2'", LinearLayout.class);
        target.llPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.llPhoneNumber3, "field 'llPhoneNumber3'", LinearLayout.class);
        target.llLocation1 = Utils.findRequiredViewAsType(source, R.id.llLocation1, "field 'llLocation1'", LinearLayout.class);
        target.llLocation2 = Utils.findRequiredViewAsType(source, R.id.llLocation2, "field 'llLocation2'", LinearLayout.class);
        target.llLocation3 = Utils.findRequiredViewAsType(source, R.id.llLocation3, "field 'llLocation3'", LinearLayout.class);
    }

    /**
     * Reverses the constructor. Because target is copied to a local and the field is nulled before
     * any other work, a second call throws IllegalStateException instead of touching released
     * views again.
     */
    @Override
    public void unbind() {
        EditProfile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the target outlive its views without retaining them. Any target
        // code that reads one of these fields after unbind() gets null.
        target.dotProgressBar = null;
        target.imageProfile = null;
        target.textEditName = null;
        target.editName = null;
        target.textGender = null;
        target.editGender = null;
        target.textDateOfBirth = null;
        target.editDateOfBirth = null;
        target.textWeight = null;
        target.editWeight = null;
        target.textHeight = null;
        target.editHeight = null;
        target.textPhoneNumber1 = null;
        target.editPhoneNumber1 = null;
        target.textPhoneNumber2 = null;
        target.editPhoneNumber2 = null;
        target.textPhoneNumber3 = null;
        target.editPhoneNumber3 = null;
        target.textType2 = null;
        target.textType3 = null;
        target.textBloodGroup = null;
        target.editType2 = null;
        target.editType3 = null;
        target.editBloodGroup = null;
        target.textLocations1 = null;
        target.textLocations2 = null;
        target.textLocations3 = null;
        target.editLocations1 = null;
        target.editLocations2 = null;
        target.editLocations3 = null;
        target.layoutAddLocations = null;
        target.layoutAddPhone = null;
        target.textAddLocations = null;
        target.textConditions = null;
        target.editConditions = null;
        target.textAllergies = null;
        target.editAllergies = null;
        target.textMedications = null;
        target.editMedications = null;
        target.llPhoneNumber2 = null;
        target.llPhoneNumber3 = null;
        target.llLocation1 = null;
        target.llLocation2 = null;
        target.llLocation3 = null;

        // Resetting each listener to null removes the anonymous listener, and the target it
        // captured, from the view. These eight fields are non-null at this point because the
        // constructor either assigned all of them or threw before a binder existed.
        viewEditGender.setOnClickListener(null);
        viewEditGender = null;
        viewEditDateOfBirth.setOnClickListener(null);
        viewEditDateOfBirth = null;
        viewEditBloodGroup.setOnClickListener(null);
        viewEditBloodGroup = null;
        viewEditLocations1.setOnClickListener(null);
        viewEditLocations1 = null;
        viewEditLocations2.setOnClickListener(null);
        viewEditLocations2 = null;
        viewEditLocations3.setOnClickListener(null);
        viewEditLocations3 = null;
        viewLayoutAddLocations.setOnClickListener(null);
        viewLayoutAddLocations = null;
        viewLayoutAddPhone.setOnClickListener(null);
        viewLayoutAddPhone = null;
    }
}
