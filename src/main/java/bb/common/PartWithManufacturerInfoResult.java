package bb.common;

import java.io.Serializable;

/**
 * A row of the parts by manufacturer (PartWithMfrListUI): the manufacturer and its part number and
 * revision, and the part, as the part actions read it.
 */
public class PartWithManufacturerInfoResult implements Serializable {

	private String bill;
	private String description;
	private String drawing;
	private String manufacturerId;
	private String manufacturerName;
	private String manufacturerPartNumber;
	private String manufacturerPartRev;
	private String partNumber;
	private String partType;

	public String getBill() {
		return bill;
	}

	public String getDescription() {
		return description;
	}

	public String getDrawing() {
		return drawing;
	}

	public String getManufacturerId() {
		return manufacturerId;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String getManufacturerPartNumber() {
		return manufacturerPartNumber;
	}

	public String getManufacturerPartRev() {
		return manufacturerPartRev;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
