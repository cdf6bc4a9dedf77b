/*
 * A part security level as an id with its description, both plain strings with a getter and setter
 * each; it extends VO.
 */
package bb.common;

import java.io.Serializable;

public class PartSecurityLevelVO extends VO implements Serializable {

	private String levelDescription;
	private String levelId;

	public String getLevelDescription() {
		return levelDescription;
	}

	public void setLevelDescription(String levelDescription) {
		this.levelDescription = levelDescription;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}
}
