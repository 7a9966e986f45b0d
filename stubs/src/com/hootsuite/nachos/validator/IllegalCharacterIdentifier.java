/* Stand-in for Nachos' IllegalCharacterIdentifier (com.hootsuite.nachos.validator). */
package com.hootsuite.nachos.validator;

public interface IllegalCharacterIdentifier {
    boolean isCharacterIllegal(Character c);
}
