/*
 * Describes one item placed on a label template: its name, type, font size, position, size and
 * whether its label shows. x, y and width are double while height and fontSize are int.
 */
package bb.common;

import java.io.Serializable;

public class LabelTemplateItemVO extends VO implements Serializable {

	private int fontSize;
	private int height;
	private String itemType;
	private int labelPosition;
	/**
	 * labelVisible is a primitive boolean and reads false until set; labelPosition likewise reads
	 * 0.
	 */
	private boolean labelVisible;
	private String name;
	/**
	 * pk can be set but is not read by any method in this class.
	 */
	private LabelTemplateItemPK pk;
	private double width;
	private double x;
	private double y;

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public int getLabelPosition() {
		return labelPosition;
	}

	public void setLabelPosition(int labelPosition) {
		this.labelPosition = labelPosition;
	}

	public boolean isLabelVisible() {
		return labelVisible;
	}

	public void setLabelVisible(boolean labelVisible) {
		this.labelVisible = labelVisible;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPk(LabelTemplateItemPK pk) {
		this.pk = pk;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
}
