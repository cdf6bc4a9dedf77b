package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SGPartCatalogResult implements Serializable {

	private String bill;
	private String catalog;
	private String comments;
	private String commodityCode;
	private String custID;
	private String description;
	private String drawing;
	private String havePicture;
	private String name;
	private BB2Part part;
	private PartCatalogPK partCatalogPK;
	private PartCatalogVO partCatalogVO;
	private String partNumber;
	private String partType;
	private String productCode;
	private String revision;
	private String unit;
	private float weight;
	private Date revisionDate;
	private String weightUnit;

	public void setBill(String bill) {
		this.bill = bill;
	}

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public String getCustID() {
		return custID;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDrawing(String drawing) {
		this.drawing = drawing;
	}

	public void setHavePicture(String havePicture) {
		this.havePicture = havePicture;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BB2Part getPart() {
		return part;
	}

	public PartCatalogPK getPartCatalogPK() {
		return partCatalogPK;
	}

	public PartCatalogVO getPartCatalogVO() {
		return partCatalogVO;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public Date getRevisionDate() {
		return revisionDate;
	}

	public String getWeightUnit() {
		return weightUnit;
	}
}
