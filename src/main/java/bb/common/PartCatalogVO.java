/*
 * Holds a catalog entry's key, catalog value, name and comments; name and comments are written
 * through setters alone.
 */
package bb.common;

import java.io.Serializable;

public class PartCatalogVO extends VO implements Serializable {

	private String catalog;
	private String comments;
	private String name;
	private PartCatalogPK pk;

	public String getCatalog() {
		return catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PartCatalogPK getPk() {
		return pk;
	}

	public void setPk(PartCatalogPK pk) {
		this.pk = pk;
	}
}
