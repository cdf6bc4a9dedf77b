/*
 * A resizable node that carries a coloured band, or sub-range, inside its body. The band is given
 * either as start and end pixel offsets or as a percent of the node's size, and it has an
 * orientation type. SubRangeNodeUI reads these values when it paints. Setting a range fires a
 * "subRangeEnd" property change so that the view repaints.
 */
package bb.gui.man.mps;

import java.awt.Color;

import twaver.ResizableNode;

public class SubRangeNode extends ResizableNode {

	final static public int SUB_RANGE_TYPE_HORIZONAL = 0;
	final static public int SUB_RANGE_TYPE_VERTICAL = 1;
	final static public int SUB_RANGE_TYPE_HORIZONAL_CENTER = 2;

	private int rangeType = SUB_RANGE_TYPE_HORIZONAL;

	private Color subRangeColor = Color.red;

	private double subRangePercent = 0D;

	private int subRangeStrart = 0;

	private int subRangeEnd = 0;

	public String getUIClassID() {
		// TWaver resolves the painter from this class name, so every paint of this node goes
		// through SubRangeNodeUI.paintBody.
		return SubRangeNodeUI.class.getName();
	}

	public SubRangeNode(int width, int height) {
		init();
		setSize(width, height);
	}

	public SubRangeNode() {
		init();
		setSize(100, 10);
	}

	/**
	 * This constructor skips init and setSize, so the node keeps the library's default look and
	 * size.
	 */
	public SubRangeNode(Object id) {
		super(id);
	}

	private void init() {
		setImage("-");
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		putLabelPosition(1);
		putCustomDraw(false);
		putCustomDrawFill(false);
		putCustomDrawOutline(true);
	}

	public void setSubRangeType(int type) {
		this.rangeType = type;
	}

	/**
	 * 
	 * 改变的subrange范围，该范围占整个节点百分比
	 * 
	 * @param percent
	 */
	public void subRange(double percent) {
		// Values above 100 are capped at 100 and negatives are kept as given; any percent above
		// zero makes the UI recompute the end on every paint.
		this.subRangePercent = percent > 100D ? 100D : percent;
		// The fixed old and new values differ, so the change is reported even when the range
		// itself is unchanged.
		firePropertyChange("subRangeEnd", 1, 2);
	}

	/**
	 * subrange范围即位置
	 * 
	 * @param start
	 * @param end
	 */
	public void subRange(int start, int end) {
		// A start past the end collapses to the end, giving an empty band; for example subRange(8,
		// 5) stores 5..5.
		if (start > end) {
			start = end;
		}
		this.subRangeStrart = start;
		this.subRangeEnd = end;
		firePropertyChange("subRangeEnd", 1, 2);
	}

	public void setSubRangeColor(Color c) {
		subRangeColor = c;
	}

	public int getSubRangeEnd() {
		return this.subRangeEnd;
	}

	public double getSubRangePercent() {
		return this.subRangePercent;
	}

	public int getSubRangeStrart() {
		return this.subRangeStrart;
	}

	public int getSubRangeType() {
		return this.rangeType;
	}

	public Color getSubRangeColor() {
		return this.subRangeColor;
	}
}
