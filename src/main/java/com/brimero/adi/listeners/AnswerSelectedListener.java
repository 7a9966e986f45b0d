package com.brimero.adi.listeners;

/**
 * The answer listener under its other name: a clicked answer is the selected one.
 */
public interface AnswerSelectedListener extends AnswerListener {
    void onAnswerSelected(Object data);

    @Override
    default void onAnswerClicked(String answer) {
        onAnswerSelected(answer);
    }
}
