/*
 * Describes a label template: its name, type, size, orientation, active flag, comments and the set
 * of items laid out on it.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;

public class LabelTemplateVO extends VO implements Serializable {

	private boolean active;
	private String comments;
	private int height;
	/**
	 * ii has a getter but no setter, so a new instance returns null for it.
	 */
	private Integer ii;
	/**
	 * items has no initializer, so getItems returns null until setItems is called; getItems hands
	 * back the stored set, so changes to it change this template.
	 */
	private HashSet<LabelTemplateItemVO> items;
	private String labelType;
	private String name;
	private boolean portraitOrientation;
	private int width;

	/**
	 * getActive and isActive read the same field, so either accessor style gives the same value.
	 */
	public boolean getActive() {
		return active;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Integer getIi() {
		return ii;
	}

	public HashSet<LabelTemplateItemVO> getItems() {
		return items;
	}

	public void setItems(HashSet<LabelTemplateItemVO> items) {
		this.items = items;
	}

	public String getLabelType() {
		return labelType;
	}

	public void setLabelType(String labelType) {
		this.labelType = labelType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPortraitOrientation() {
		return portraitOrientation;
	}

	public void setPortraitOrientation(boolean portraitOrientation) {
		this.portraitOrientation = portraitOrientation;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
