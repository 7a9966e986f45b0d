/* Stand-in for Google Play services' SignInButton: a frame holding one button; a tap on it clicks the frame. */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

public class SignInButton extends FrameLayout {
    public static final int SIZE_STANDARD = 0;
    public static final int COLOR_DARK = 0;

    public SignInButton(Context context) { this(context, null); }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button button = new Button(context);
        button.setText("Sign in");
        button.setOnClickListener(v -> performClick());
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSize(int size) {}

    public void setColorScheme(int colorScheme) {}
}
