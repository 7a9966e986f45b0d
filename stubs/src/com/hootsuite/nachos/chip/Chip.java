/* Stand-in for Nachos' Chip (com.hootsuite.nachos.chip). */
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();
}
