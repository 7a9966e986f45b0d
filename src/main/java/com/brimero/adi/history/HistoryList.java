/*
 * Collects HistoryEntry items in a list created on the first addEntry call. getEntries returns
 * null until then, unless setEntries supplied a list.
 */
package com.brimero.adi.history;

import java.util.ArrayList;

public class HistoryList implements HistoryType {
	ArrayList<HistoryEntry> entries;

	public void addEntry(HistoryEntry entry) {
		if (entries == null)
			entries = new ArrayList<>();

		entries.add(entry);
	}

	public ArrayList<HistoryEntry> getEntries() {
		return entries;
	}

	public void setEntries(ArrayList<HistoryEntry> entries) {
		this.entries = entries;
	}
}
