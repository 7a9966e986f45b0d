/*
 * Displays the bundled privacy statement and controls entry to SignUpScreen. Accepting shows a
 * non-cancelable dialog about contact access: OK asks for READ_CONTACTS when it is not yet
 * granted, and Cancel goes straight to sign-up. After the permission prompt, sign-up follows
 * whatever the user chose. Declining asks for confirmation and closes the activity only on the
 * negative answer. The two messaging ids from the launching Intent are forwarded unchanged to
 * SignUpScreen.
 */
package com.brimero.adi.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brimero.adi.R;

public class PrivacyStatementActivity extends AppCompatActivity {
  /**
   * Overwritten in onCreate from the Intent; getStringExtra yields null for a missing extra, and
   * proceedToSignUp forwards whatever is stored.
   */
  private String googleCloudMessagingId = "";
  private String googleCloudMessagingPid = "";
  private AlertDialog contactPermissionDialog = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_statement);

    Intent intent = getIntent();

    googleCloudMessagingId = intent.getStringExtra("google_cloud_messaging_id");
    googleCloudMessagingPid = intent.getStringExtra("google_cloud_messaging_pid");

    WebView privacyStatementText = findViewById(R.id.privacyStatementText);
    // Loads the statement from the app's assets folder, so no network is needed to show it.
    privacyStatementText.loadUrl("file:///android_asset/privacy.html");

    findViewById(R.id.privacyAcceptButton).setEnabled(true);

    // The field starts as null, so the dialog is built during each onCreate; it is shown only when
    // the accept handler runs.
    if (contactPermissionDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.dialog_title_contact_permission);
      builder.setMessage(R.string.dialog_message_contacts_permission);
      // Not cancelable: back presses and outside taps do nothing, so the user must choose one of
      // the two buttons.
      builder.setCancelable(false);
      builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
        dialog.dismiss();
        contactPermissionDialog = null;
        requestContactPermission();
      });
      builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
        contactPermissionDialog = null;
        dialog.dismiss();
        proceedToSignUp();
      });
      contactPermissionDialog = builder.create();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Sign-up follows whether the permission was granted or denied; neither the request code nor
    // grantResults is read.
    proceedToSignUp();
  }

  private void requestContactPermission() {
    // When READ_CONTACTS is already granted there is no system prompt and no callback, so sign-up
    // starts directly.
    if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 103);
    } else {
      proceedToSignUp();
    }
  }

  public void privacyStatementAccepted(View view) {
    contactPermissionDialog.show();
  }

  public void declinePrivacyStatement(View view) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.title(R.string.title_user_privacy);
    builder.content(R.string.dialog_user_privacy);
    builder.titleColor(Color.BLACK);
    builder.contentColor(Color.BLACK);
    builder.positiveText(R.string.btn_yes);
    builder.negativeText(R.string.btn_no);
    // Yes only dismisses the confirmation and keeps the user on the statement; No dismisses it and
    // finishes, leaving without signing up.
    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
      }
    });
    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
      }
    });
    builder.build().show();
  }

  private void proceedToSignUp() {
    Intent nextIntent = new Intent(this, SignUpScreen.class);
    nextIntent.putExtra("google_cloud_messaging_id", googleCloudMessagingId);
    nextIntent.putExtra("google_cloud_messaging_pid", googleCloudMessagingPid);
    startActivity(nextIntent);
    // Finishing removes the statement screen, so back from SignUpScreen does not return to it.
    finish();
  }
}
