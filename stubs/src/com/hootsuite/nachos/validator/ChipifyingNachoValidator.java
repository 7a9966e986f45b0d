/* Stand-in for Nachos' ChipifyingNachoValidator (com.hootsuite.nachos.validator): on validation all unchipped text becomes chips. */
package com.hootsuite.nachos.validator;

import com.hootsuite.nachos.NachoTextView;

public class ChipifyingNachoValidator {
    public void fixText(NachoTextView view) {
        view.chipifyAllUnterminatedTokens();
    }
}
