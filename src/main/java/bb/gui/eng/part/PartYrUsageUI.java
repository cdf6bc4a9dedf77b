/*
 * A PartOnDemandUI opened with UsageType.Yr and the flag set to true.
 */
package bb.gui.eng.part;

public class PartYrUsageUI extends PartOnDemandUI {

	public PartYrUsageUI() {
		super(UsageType.Yr, true);
	}

}
