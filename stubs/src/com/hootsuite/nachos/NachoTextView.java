/*
 * Stand-in for Nachos' NachoTextView (com.hootsuite.nachos): a MultiAutoCompleteTextView whose
 * text turns into chips (ChipSpan) when a chip terminator is typed, a suggestion is picked or the
 * validator runs. Terminator behaviours are ChipTerminatorHandler's. Illegal characters are dropped
 * from typed text.
 */
package com.hootsuite.nachos;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import androidx.core.content.ContextCompat;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.terminator.ChipTerminatorHandler;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;
import com.hootsuite.nachos.validator.IllegalCharacterIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NachoTextView extends MultiAutoCompleteTextView implements TextWatcher {

    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent event);
    }

    private final Map<Character, Integer> terminators = new HashMap<>();
    private IllegalCharacterIdentifier illegalCharacterIdentifier;
    private ChipifyingNachoValidator nachoValidator;
    private OnChipClickListener onChipClickListener;
    private int chipBackground = 0xFFE0E0E0;
    private boolean editChipOnTouch, moveChipToEnd, chipifyUnterminatedTokens;
    private boolean changing, settingText;
    private int changeStart, changeEnd;

    public NachoTextView(Context context) {
        this(context, null);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new Tokenizer() {
            public int findTokenStart(CharSequence text, int cursor) {
                return tokenStart(text, cursor);
            }

            public int findTokenEnd(CharSequence text, int cursor) {
                return tokenEnd(text, cursor);
            }

            public CharSequence terminateToken(CharSequence text) {
                SpannableString chip = new SpannableString(text);
                chip.setSpan(new ChipSpan(text.toString(), chipBackground), 0, chip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return chip;
            }
        });
        addTextChangedListener(this);
    }

    public void setIllegalCharacterIdentifier(IllegalCharacterIdentifier identifier) {
        illegalCharacterIdentifier = identifier;
    }

    public void setChipBackgroundResource(int colorRes) {
        chipBackground = ContextCompat.getColor(getContext(), colorRes);
    }

    public void addChipTerminator(char character, int behavior) {
        terminators.put(character, behavior);
    }

    public void setNachoValidator(ChipifyingNachoValidator validator) {
        nachoValidator = validator;
    }

    public void enableEditChipOnTouch(boolean moveChipToEnd, boolean chipifyUnterminatedTokens) {
        editChipOnTouch = true;
        this.moveChipToEnd = moveChipToEnd;
        this.chipifyUnterminatedTokens = chipifyUnterminatedTokens;
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        onChipClickListener = listener;
    }

    public void setText(List<String> chipValues) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String value : chipValues != null ? chipValues : new ArrayList<String>()) {
            if (!value.isEmpty()) {
                text.append(value, new ChipSpan(value, chipBackground), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    public List<String> getChipValues() {
        Editable text = getText();
        ChipSpan[] chips = text.getSpans(0, text.length(), ChipSpan.class);
        Arrays.sort(chips, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> values = new ArrayList<>();
        for (ChipSpan chip : chips) {
            values.add(chip.getText().toString());
        }
        return values;
    }

    public void chipifyAllUnterminatedTokens() {
        Editable text = getText();
        for (int i = 0; i < text.length(); ) {
            ChipSpan chip = chipAt(text, i);
            i = chip != null ? text.getSpanEnd(chip) : chipify(text, i, tokenEnd(text, i));
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        settingText = true;
        super.setText(text, type);
        settingText = false;
    }

    @Override
    public void performValidation() {
        if (nachoValidator != null) {
            nachoValidator.fixText(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            ChipSpan chip = offset < getText().length() ? chipAt(getText(), offset) : null;
            if (chip != null && onChipClickListener != null) {
                onChipClickListener.onChipClick(chip, event);
            }
            if (chip != null && editChipOnTouch) {
                editChip(chip);
            }
        }
        return handled;
    }

    private void editChip(ChipSpan chip) {
        if (chipifyUnterminatedTokens) {
            chipifyAllUnterminatedTokens();
        }
        Editable text = getText();
        changing = true;
        if (moveChipToEnd) {
            text.delete(text.getSpanStart(chip), text.getSpanEnd(chip));
            text.append(chip.getText());
        } else {
            text.removeSpan(chip);
        }
        changing = false;
        setSelection(text.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!changing) {
            changeStart = start;
            changeEnd = start + count;
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (changing || changeEnd <= changeStart) {
            return;
        }
        changing = true;
        int end = Math.min(changeEnd, text.length());
        if (illegalCharacterIdentifier != null && !settingText) {
            for (int i = end - 1; i >= changeStart; i--) {
                if (chipAt(text, i) == null && illegalCharacterIdentifier.isCharacterIllegal(text.charAt(i))) {
                    text.delete(i, i + 1);
                    end--;
                }
            }
        }
        for (int i = changeStart; i < end && i < text.length(); i++) {
            Integer behavior = terminators.get(text.charAt(i));
            if (behavior == null || chipAt(text, i) != null) {
                continue;
            }
            int length = text.length();
            text.delete(i, i + 1);
            if (behavior == ChipTerminatorHandler.BEHAVIOR_CHIPIFY_ALL) {
                chipifyAllUnterminatedTokens();
                break;
            }
            int chipEnd = chipify(text, tokenStart(text, i), behavior == ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR ? i : tokenEnd(text, i));
            end -= length - text.length();
            i = chipEnd - 1;
        }
        changing = false;
    }

    /** Makes a chip of text[start, end) without its outer whitespace; returns where the chip ends. */
    private int chipify(Editable text, int start, int end) {
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            text.delete(start, start + 1);
            end--;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            text.delete(end - 1, end);
            end--;
        }
        if (start < end) {
            text.setSpan(new ChipSpan(text.subSequence(start, end).toString(), chipBackground), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return end;
    }

    private static ChipSpan chipAt(CharSequence text, int index) {
        if (!(text instanceof Spanned)) {
            return null;
        }
        ChipSpan[] chips = ((Spanned) text).getSpans(index, index + 1, ChipSpan.class);
        return chips.length > 0 ? chips[0] : null;
    }

    private static int tokenStart(CharSequence text, int cursor) {
        while (cursor > 0 && chipAt(text, cursor - 1) == null) {
            cursor--;
        }
        return cursor;
    }

    private static int tokenEnd(CharSequence text, int cursor) {
        while (cursor < text.length() && chipAt(text, cursor) == null) {
            cursor++;
        }
        return cursor;
    }
}
