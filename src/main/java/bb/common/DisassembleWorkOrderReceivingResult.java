/*
 * Pairs a disassemble work order's hold flag, false unless assigned, with the raw collection of
 * its receiving item lines.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class DisassembleWorkOrderReceivingResult implements Serializable {

    private boolean hold;
    private Collection disassembleWorkOrderReceivingItems;

    public boolean isHold() {
        return hold;
    }

    public Collection getDisassembleWorkOrderReceivingItems() {
        return disassembleWorkOrderReceivingItems;
    }
}
