/*
 * Base activity that, once a subclass sets its layout, binds the subclass's annotated views with
 * ButterKnife and, if the subclass implements SessionProvider, installs the layout's toolbar as
 * the action bar. That toolbar is titled with the provider's token, and its back icon calls the
 * provider's reset.
 */
package com.brimero.adi.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.brimero.adi.R;
import com.brimero.adi.Utility.SessionProvider;

public class BaseToolbarActivity extends AppCompatActivity {

    /**
     * Assigned only when setupToolbar finds a SessionProvider, so it stays null for other
     * subclasses.
     */
    Toolbar toolbar;

    public void setupToolbar() {
        // Only subclasses implementing SessionProvider get the custom toolbar.
        if (this instanceof SessionProvider) {
            final SessionProvider provider = (SessionProvider) this;
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Both lookups search inside the toolbar rather than the whole layout, so ivBack and
            // tvToolbarTitle must be children of R.id.toolbar or the calls below fail on null.
            final ImageView backButton = toolbar.findViewById(R.id.ivBack);
            TextView title = toolbar.findViewById(R.id.tvToolbarTitle);
            title.setText(provider.getToken());
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.reset();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Runs once the subclass has set its layout, so the toolbar and the bound views exist.
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding happens before setupToolbar so that subclass fields are filled before the
        // toolbar is set up, whichever layout the subclass sets.
        ButterKnife.bind(this);
        setupToolbar();
    }


}
