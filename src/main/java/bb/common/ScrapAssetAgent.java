/*
 * Collects four strings for scrapping an asset, three account values and a description, through
 * setters only; it has no getters and, unlike the VO classes, doesn't extend VO.
 */
package bb.common;

import java.io.Serializable;

public class ScrapAssetAgent implements Serializable {

	private String assetAccount;
	private String assetLiquidationAccount;
	private String depricateAccount;
	private String description;

	public void setAssetAccount(String assetAccount) {
		this.assetAccount = assetAccount;
	}

	public void setAssetLiquidationAccount(String assetLiquidationAccount) {
		this.assetLiquidationAccount = assetLiquidationAccount;
	}

	public void setDepricateAccount(String depricateAccount) {
		this.depricateAccount = depricateAccount;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
