/*
 * Asks the credits_status endpoint once on creation, sending the user id and session token. Gson
 * maps the whole answer onto CreditsStatusResponse. Either outcome hides the progress view. A
 * successful answer with data goes to showCredits, which fills the three totals and a plain list
 * of entries; anything else ends in a toast.
 */
package com.brimero.adi.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.models.responses.CreditsStatusResponse;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * Drawer row "Wallet": the user's credits status, with the credits added, spent and left and one
 * row per credit entry.
 */
public class CreditsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        setTitle(R.string.title_credits);

        // addPathParameter fills {socialLogin} with the stored user id.
        AndroidNetworking.get("https://api.service.example/api/users/credits_status?social_login_id={socialLogin}")
                .addPathParameter("socialLogin", PrefsUtil.getId())
                .addHeaders("x-access-token", MiscUtils.getSessionId())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        findViewById(R.id.progressCredits).setVisibility(View.GONE);
                        CreditsStatusResponse status = new Gson().fromJson(response.toString(), CreditsStatusResponse.class);
                        // Boolean.TRUE.equals treats a missing success flag as failure, and so is
                        // a success without a data object.
                        if (Boolean.TRUE.equals(status.getSuccess()) && status.getData() != null)
                            showCredits(status.getData());
                        else
                            Toast.makeText(CreditsActivity.this, status.getError_message(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        findViewById(R.id.progressCredits).setVisibility(View.GONE);
                        // A network error is logged in full but shows only the generic message,
                        // not server text.
                        Log.e("CreditsActivity", anError.toString());
                        Toast.makeText(CreditsActivity.this, R.string.error_generic_message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each total is formatted into its own string resource before the entry list is built.
     */
    private void showCredits(CreditsStatusResponse.Data data) {
        ((TextView) findViewById(R.id.textCreditsBalance)).setText(getString(R.string.credits_balance, data.getCredits_summary()));
        ((TextView) findViewById(R.id.textCreditsAdded)).setText(getString(R.string.credits_added, data.getCredits_added()));
        ((TextView) findViewById(R.id.textCreditsSpent)).setText(getString(R.string.credits_spent, data.getCredits_spent()));
        ArrayList<String> rows = new ArrayList<>();
        if (data.getSummary() != null) {
            // Each entry becomes one row, with reason and amount on the first line and its summary
            // on the second; e.g. reason "Refund" with credit 50 gives "Refund: 50", then the
            // summary.
            for (CreditsStatusResponse.Credits credit : data.getSummary())
                rows.add(credit.getReason() + ": " + credit.getCredit() + "\n" + credit.getSummary());
        }
        // With no entries, or no summary list at all, a single placeholder row is shown instead of
        // an empty list.
        if (rows.isEmpty())
            rows.add(getString(R.string.credits_none));
        ((ListView) findViewById(R.id.listCredits)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
