/*
 * Shows packing boxes as table rows, one column per client property registered on BB2Node. The
 * status column is dropped when the table is built for printing. While rows are added it sets each
 * node's box label and sums gross and net weights, and while rendering it tints rows of empty
 * boxes.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxVO;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.PackingBoxRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;

public class PackingBoxTable extends HyperElementTable {

	/**
	 * Client-property key for the box column, filled per row in beforeRowAdded.
	 */
	private static String BOX = "BOX"; //$NON-NLS-1$

	/**
	 * Size of the last data passed to installTableData, used in the printed box label.
	 */
	private int count = 0;

	private boolean isPrint;

	/**
	 * Running totals; this class never resets them, so they sum every row added since
	 * construction.
	 */
	private BigDecimal grossWeight = BigDecimal.ZERO;
	private BigDecimal netWeight = BigDecimal.ZERO;

	/**
	 * Column order is box, dims, net weight, gross weight, unit, and status last only when not
	 * printing.
	 */
	public PackingBoxTable(boolean isPrint) {
		this.isPrint = isPrint;
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createClientProperty(BOX, WareHouseUtil
				.getString("PackingBoxVO.Box"), false,
				new PackingBoxRenderer()));
		attributes.add(createClientProperty("bb2.dimension", WareHouseUtil
				.getString("PackingBoxVO.Dims"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.netWeight", WareHouseUtil
				.getString("PackingBoxVO.NetWeight"), false,
				new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.grossWeight", WareHouseUtil
				.getString("PackingBoxVO.GrossWeight"), false,
				new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.weightUnit", WareHouseUtil
				.getString("PackingBoxVO.WtUnits"), false,
				new CenteredRenderer()));
		if (!isPrint) {
			attributes.add(createClientProperty("bb2.status", WareHouseUtil
					.getString("PackingBoxVO.Status"), false,
					new StatusRenderer()));
		}
		registerElementClassAttributes(BB2Node.class, attributes);

		initExtendColumn();
	}

	@Override
	public void installTableData(Object data) {
		// Data must be a Collection. Count is stored before delegating so it is already set for
		// beforeRowAdded if rows are added during the super call.
		count = ((Collection) data).size();
		super.installTableData(data);
	}

	@Override
	protected void beforeRowAdded(BB2Node node) {
		PackingBoxVO vo = (PackingBoxVO) node.getUserObject();
		// For printing, the localized box label receives the box number and the total count;
		// otherwise the raw box number is shown.
		if (isPrint) {
			node.putClientProperty(BOX, WareHouseUtil.getString(
					"PackingBoxTable.box", new String[] {
							vo.getPk().getPackingBoxNumber()+"", count+"" }));
		} else {
			node.putClientProperty(BOX, vo.getPk().getPackingBoxNumber());
		}
		// BigDecimal.add throws NullPointerException if a box has no weight.
		grossWeight = grossWeight.add(vo.getGrossWeight());
		netWeight = netWeight.add(vo.getNetWeight());
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int col) {
		Component component = super.prepareRenderer(renderer, row, col);
		// Looks up the box behind the row so the colour depends on its data, not the cell value.
		Element node = getElementByRowIndex(row);
		PackingBoxVO vo = (PackingBoxVO) node.getUserObject();
		Color color = component.getBackground();
        // Boxes with no items get RGB (0,200,150) on every cell; other rows have the background
        // set by the superclass put back.
        if (vo.getPackingBoxItems().isEmpty()){
        	Color color1 = new Color(0,200,150);
        	component.setBackground(color1);
        }
        else {
        	component.setBackground(color);
        }
		return component;
	}
}
