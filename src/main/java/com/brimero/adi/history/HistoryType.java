/*
 * Empty marker interface that both HistoryEntry and HistoryList implement, giving them one shared
 * type.
 */
package com.brimero.adi.history;

public interface HistoryType {
}
