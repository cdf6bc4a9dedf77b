/*
 * Opens the on-demand part usage view with UsageType.Qtr and the flag true.
 */
package bb.gui.eng.part;

public class PartQtrUsageUI extends PartOnDemandUI {
    public PartQtrUsageUI() {
        super(UsageType.Qtr,true);
    }
}
