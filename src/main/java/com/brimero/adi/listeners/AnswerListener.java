/*
 * Callback for a tapped answer, receiving the answer's text.
 */
package com.brimero.adi.listeners;

public interface AnswerListener {
    void onAnswerClicked(String answer);
}
