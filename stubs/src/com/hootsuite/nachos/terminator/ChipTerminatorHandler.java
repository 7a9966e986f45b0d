/* Stand-in for Nachos' ChipTerminatorHandler: the behaviours a chip terminator can have. */
package com.hootsuite.nachos.terminator;

public interface ChipTerminatorHandler {
    int BEHAVIOR_CHIPIFY_ALL = 0;
    int BEHAVIOR_CHIPIFY_CURRENT_TOKEN = 1;
    int BEHAVIOR_CHIPIFY_TO_TERMINATOR = 2;
}
