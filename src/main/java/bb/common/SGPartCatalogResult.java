/*
 * Carries one part catalog row and turns it into the objects other code works with. getPart and
 * getPartCatalogPK return a stored object when one is set, and otherwise build a new one from
 * partNumber and partType on each call. getPartCatalogVO copies the row's key, catalog, name and
 * comments into a catalog record. The other fields are plain values, and custID, revisionDate and
 * weightUnit have getters only.
 */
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

	public String getBill() {
		return bill;
	}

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

	public String getCommodityCode() {
		return commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public String getCustID() {
		return custID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDrawing() {
		return drawing;
	}

	public void setDrawing(String drawing) {
		this.drawing = drawing;
	}

	public String getHavePicture() {
		return havePicture;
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

	/**
	 * The part of the row's part number and type.
	 */
	public BB2Part getPart() {
		// With no stored part, each call builds a new BB2Part with null as its third argument, so
		// changes made to the returned object are lost on the next call.
		return part != null ? part : new BB2Part(partNumber, partType, null);
	}

	/**
	 * The key of the row's part number and type.
	 */
	public PartCatalogPK getPartCatalogPK() {
		// Follows the same pattern as getPart: a fresh key is built per call when none is stored,
		// so two calls give different instances.
		return partCatalogPK != null ? partCatalogPK : new PartCatalogPK(partNumber, partType, null);
	}

	/**
	 * The catalog record of the row's catalog, key, name and comments, as they are now.
	 */
	public PartCatalogVO getPartCatalogVO() {
		// When a record is stored, that same object is changed in place and returned, so this
		// getter has the side effect of overwriting its key, catalog, name and comments.
		PartCatalogVO vo = partCatalogVO != null ? partCatalogVO : new PartCatalogVO();
		// Goes through getPartCatalogPK, so a stored key wins over one built from partNumber and
		// partType.
		vo.setPk(getPartCatalogPK());
		vo.setCatalog(catalog);
		vo.setName(name);
		vo.setComments(comments);
		return vo;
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

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public float getWeight() {
		return weight;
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
