/*
 * Stand-in for material-dialogs 0.9's MaterialDialog (com.afollestad.materialdialogs), built on
 * AppCompat's AlertDialog: title, content, colours and gravities, positive and negative buttons
 * with their callbacks, a text input, an indeterminate progress, cancelable.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final Builder builder;
    private EditText input;

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, this);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, this);
        }
        if (builder.inputCallback != null) {
            input = new EditText(builder.context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                input.setInputType(builder.inputType);
            }
            setView(input);
        } else if (builder.progress) {
            setView(new ProgressBar(builder.context));
        }
    }

    public EditText getInputEditText() {
        return input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style(findViewById(androidx.appcompat.R.id.alertTitle), builder.titleColor, builder.titleGravity);
        style(findViewById(android.R.id.message), builder.contentColor, builder.contentGravity);
        if (builder.positiveColor != 0 && getButton(BUTTON_POSITIVE) != null) {
            getButton(BUTTON_POSITIVE).setTextColor(builder.positiveColor);
        }
        if (builder.negativeColor != 0 && getButton(BUTTON_NEGATIVE) != null) {
            getButton(BUTTON_NEGATIVE).setTextColor(builder.negativeColor);
        }
    }

    private static void style(TextView view, int color, GravityEnum gravity) {
        if (view == null) {
            return;
        }
        if (color != 0) {
            view.setTextColor(color);
        }
        if (gravity != null) {
            view.setGravity(gravity.getGravityInt() | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, DialogAction.POSITIVE);
            }
            if (builder.inputCallback != null) {
                builder.inputCallback.onInput(this, input.getText());
            }
        } else if (which == BUTTON_NEGATIVE && builder.onNegative != null) {
            builder.onNegative.onClick(this, DialogAction.NEGATIVE);
        }
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        int titleColor, contentColor, positiveColor, negativeColor, inputType = -1;
        GravityEnum titleGravity, contentGravity;
        SingleButtonCallback onPositive, onNegative;
        InputCallback inputCallback;
        boolean cancelable = true, progress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        /**
         * Both arguments are ignored, so this stub always shows an indeterminate spinner, whereas
         * material-dialogs shows a horizontal bar with that maximum when indeterminate is false.
         */
        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
