package bb.common;

import java.io.Serializable;

/**
 * A row of the tools by manufacturer (ToolWithMfrListUI): the manufacturer, which column 1 opens,
 * its part number, and the tool, as the tool actions read it.
 */
public class ToolWithManufacturerInfoResult implements Serializable {

	private String bill;
	private String description;
	private String drawing;
	private String manufacturerId;
	private String manufacturerName;
	private String manufacturerPartNumber;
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

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
