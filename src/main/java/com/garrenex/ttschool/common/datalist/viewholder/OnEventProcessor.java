/*
 * Callback a holder receives from ViewHolderCreator to report an event id with its arguments.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

public interface OnEventProcessor {
    boolean process(int eventId, Object... param);
}
