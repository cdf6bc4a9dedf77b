/*
 * Shows extra rows in two tables placed above and below a list UI's main table, and prints the
 * same rows to PDF and Excel. The constructor builds both panes. setData either fills them through
 * the abstract setVO and widens the parent's columns to fit, or hides them when there is nothing
 * to show. Each pane's table shares the main table's column model and follows its horizontal
 * scrolling, so the values line up under their columns. Subclasses supply setVO and may override
 * getAttribute, getNoNeedRendererColumns and getPrintValue.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberCenteredHyperRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;

import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;
import twaver.table.TTableColumn;

public abstract class DefaultListUITotalInfoPane extends JPanel implements
		ListUIInfoPane {
	private AbstractListUI listUI = null;
	/**
	 * Main table of the list UI. Both total tables share its column model, and setData sets
	 * minimum pack widths on its columns.
	 */
	private TTable parentTable = null;
	public DefaultListUITotalInfoPane(AbstractListUI obj) {
		this.listUI = obj;
		parentTable = listUI.getTable();
		// listUI and parentTable must be set before the panes are built, because each TotalPane
		// calls createTable, which reads listUI, and then binds to parentTable's column model.
		// Since this runs inside the superclass constructor, subclass overrides of getAttribute
		// and getNoNeedRendererColumns are called before the subclass's own fields are
		// initialized.
		topPane=new TotalPane(listUI);
		bottomPane=new TotalPane(listUI);
		listUI.getScrollPane().add(topPane,BorderLayout.NORTH);
		listUI.getScrollPane().add(bottomPane,BorderLayout.SOUTH);
	}
	public String getLayoutLocation() {
		return null;
	}

	/**
	 * A null argument or an empty collection removes both panes, empties their tables and returns.
	 * Any other value clears both tables, re-adds the panes and passes the value to setVO once per
	 * table.
	 */
	public void setData(Object obj) throws Exception {
		if (obj == null || (obj instanceof Collection&&((Collection)obj).isEmpty())) {
			listUI.getScrollPane().remove(topPane);
			listUI.getScrollPane().remove(bottomPane);
			topPane.table.getDataBox().clear();
			bottomPane.table.getDataBox().clear();
			return;
		}
		topPane.table.getDataBox().clear();
		bottomPane.table.getDataBox().clear();
		listUI.getScrollPane().add(topPane,BorderLayout.NORTH);
		listUI.getScrollPane().add(bottomPane,BorderLayout.SOUTH);
		this.setVO(obj,topPane.table);
		this.setVO(obj,bottomPane.table);
		// The total tables share parentTable's column model, so each column's minimum pack width
		// is set to the widest cell in the top table; packing the main table then cannot make a
		// column narrower than its total.
		for(int i =0;i<parentTable.getColumnCount();i++){
			TTableColumn colomn = parentTable.getColumnByIndex(i);		
			colomn.setMinPackWidth(topPane.table.widestCellInColumn(colomn));
		}
	}

	/**
	 * Fills the given table with the rows to show for obj; it is called once for the top table and
	 * once for the bottom table with the same obj.
	 */
	protected abstract void setVO(Object obj,HyperElementTable table);

	/**
	 * Lets a subclass change a cell's value just before it is printed to PDF or Excel; by default
	 * the value is returned unchanged.
	 */
	protected Object getPrintValue(int row,int col,Object value){
		return value;
	}

	/**
	 * Prints only the top pane's table, one right-aligned PDF cell per table cell, and returns the
	 * number of rows it added.
	 */
	public int printTotalPdf(PdfPTable table, Object infoPaneData,
			PrintJobSwingWorker robot) throws Exception {
		HyperElementTable xTable = topPane.table;
		if(xTable==null)return 0;
		int row = xTable.getRowCount();
		int column = xTable.getColumnCount();
		for (int r = 0; r < row; r++) {
			for (int c = 0; c < column; c++) {
				int colspan = 1;
				Object obj = xTable.getValueAt(r, c);
				obj = getPrintValue(r, c, obj);
				String value = "";
				// Numbers are formatted by ClientUtil.getNumberString with 2 as its second
				// argument, and null becomes empty text, so every PDF row still gets one cell per
				// column.
				if (obj instanceof Number) {
					value = ClientUtil.getNumberString((Number) obj, 2);
				} else
					value = obj == null ? "" : obj.toString();
				// Columns drawn by a price renderer need price permission, and columns drawn by a
				// cost renderer need cost permission; without it the cell shows the translated
				// no-permission text instead of the value.
				boolean havePermission = true;
				if (xTable.getColumnByIndex(c).getCellRenderer() instanceof PriceControlledDecimalRenderer
						|| xTable.getColumnByIndex(c).getCellRenderer() instanceof PriceNumberwithTwoRenderer)
					havePermission = PermissionPanel.havePricePermission();
				else if (xTable.getColumnByIndex(c).getCellRenderer() instanceof CostControlledDecimalRenderer
						|| xTable.getColumnByIndex(c).getCellRenderer() instanceof CostNumberwithTwoRenderer)
					havePermission = PermissionPanel.haveCostPermission();
				if (!havePermission)
					value = GeneralUtil.getString("PPanel.NoPermission");
				Phrase phrase = TemplateGenerator.getPhraseFromText(value,
						PrintConstant.VALUE_FONT_8);
				PdfPCell cell = new PdfPCell(phrase);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell.setColspan(colspan);
				// With colspan fixed at 1 this leaves c unchanged; a larger span would skip the
				// columns it covers.
				c = c + colspan - 1;
				table.addCell(cell);
			}
		}
		return row;
	}

	/**
	 * Writes the top table's rows into the sheet from startRow on, keeping each value's column
	 * index, and returns the next free row. For example, two rows written from startRow 10 fill
	 * rows 10 and 11 and return 12. A null table returns startRow unchanged.
	 */
	public int printTotalXLS(int startRow, WritableSheet sheet,
			Object infoPaneData, PrintJobSwingWorker robot) throws Exception {
		HyperElementTable xTable = topPane.table;
		if(xTable==null)return startRow;
		int row = xTable.getRowCount();
		int column = xTable.getColumnCount();
		for (int r = 0; r < row; r++) {
			for (int c = 0; c < column; c++) {
				Object obj = xTable.getValueAt(r, c);
				obj = getPrintValue(r, c, obj);
				// Null or empty cells are skipped, so those sheet cells are not written at all,
				// unlike the PDF output.
				if (obj == null || "".equals(obj.toString()))
					continue;
				String value = "";
				if (obj instanceof Number) {
					value = ClientUtil.getNumberString((Number) obj, 2);
				} else
					value = obj == null ? "" : obj.toString();
				boolean havePermission = true;
				if (xTable.getColumnByIndex(c).getCellRenderer() instanceof PriceControlledDecimalRenderer
						|| xTable.getColumnByIndex(c).getCellRenderer() instanceof PriceNumberwithTwoRenderer)
					havePermission = PermissionPanel.havePricePermission();
				else if (xTable.getColumnByIndex(c).getCellRenderer() instanceof CostControlledDecimalRenderer
						|| xTable.getColumnByIndex(c).getCellRenderer() instanceof CostNumberwithTwoRenderer)
					havePermission = PermissionPanel.haveCostPermission();
				if (!havePermission)
					value = GeneralUtil.getString("PPanel.NoPermission");
				WritableCell cell = new Label(c, startRow, value);
				sheet.addCell(cell);
			}
			// Advances once per table row, even when every cell in that row was skipped.
			startRow++;
		}
		return startRow;
	}

	/**
	 * Columns whose index is listed here bypass the number renderers and are drawn with a
	 * CenteredRenderer; null or an empty list means no such columns.
	 */
	protected ArrayList<Integer> getNoNeedRendererColumns() {
		return null;
	}

	protected HyperElementTable createTable() {
		HyperElementTable baseCloneTable = new HyperElementTable() {
			@Override
			public void paintComponent(Graphics g) {
				// Both invalidation flags are cleared on every paint before the superclass draws.
				this.invalidateRows = false;
				this.invalidateColumns = false;
				super.paintComponent(g);
			}

			public Component prepareRenderer(TableCellRenderer renderer,
					int row, int col) {
				Component comp = super.prepareRenderer(renderer, row, col);
				Object obj = getValueAt(row, col);
				// Selected rows keep the renderer's own look and skip the date clearing and
				// coloring below.
				if(this.getElementByRowIndex(row).isSelected())return comp;
				// A date value is replaced by null in the model, so later paints show that cell
				// empty.
				if (obj instanceof Date)
					setValueAt(null, row, col);
				// Cells holding a number or non-blank text get a green background; all other cells
				// use the default color for their row.
				if (obj != null && !"".equals(obj.toString().trim())
						&& (obj instanceof String || obj instanceof Number)) {
					comp.setBackground(Color.green);
					if (!comp.getBackground().equals(Color.WHITE)
							&& comp.getBackground()
									.equals(new Color(238, 238, 238)))
						;
				} else {
					comp.setBackground(HyperElementTable
							.getDefaultRowColor(row, false));
				}
				return comp;
			}

			public TableCellRenderer getCellRenderer(int row, int col) {
				// NumberRenderer, NumberwithTwoRenderer, NumberCenteredHyperRenderer and
				// ControlledDecimalRenderer are each replaced by a fresh NumberwithTwoRenderer on
				// every call; every other renderer is returned as is.
				ArrayList<Integer> arrayList = getNoNeedRendererColumns();
				if (arrayList != null
						&& !arrayList.isEmpty()
						&& arrayList.indexOf(new Integer(col)) != -1) {
					return new CenteredRenderer();
				}
				TableCellRenderer render = super.getCellRenderer(row, col);
				if (render instanceof NumberRenderer
						|| render instanceof NumberwithTwoRenderer) {
					render = new NumberwithTwoRenderer();
				} else if (render instanceof NumberWithoutTailZeroRenderer
						|| render instanceof PartVendorTable.NumberWithOneRenderer) {
					// these renderers are kept unchanged
				} else if (render instanceof NumberCenteredHyperRenderer
						|| render instanceof ControlledDecimalRenderer) {
					render = new NumberwithTwoRenderer();
				}
				return render;
			}
		};
		// Attributes come from getAttribute first, then from the list UI's configuration file,
		// then from its VO class. If none of these exist, the list UI's clone table is returned
		// directly, without the overrides above.
		ArrayList<ElementAttribute> attArray = getAttribute();
		if(attArray==null){
			if (listUI.getConfFileName() != null) {
				attArray = ConfigurationBuilder.getElementTableAttribute(
						new ArrayList<ElementAttribute>(), listUI
								.getConfFileName());
			} else if(listUI.getVOClass() != null){
				attArray = ConfigurationBuilder.getElementTableAttribute(
						new ArrayList<ElementAttribute>(), listUI
								.getVOClass());
			}else{
				HyperElementTable originTable = (HyperElementTable) listUI.getCloneTable();
				return originTable;
			}
		}
		baseCloneTable.registerElementClassAttributes(BB2Node.class, attArray);
		baseCloneTable.initExtendColumn();
		return baseCloneTable;
	}

	/**
	 * Scroll pane with hidden scroll bars and no table header that wraps one total table, so its
	 * cells sit directly under the main table's columns.
	 */
	private class TotalPane extends JScrollPane {
		/**
		 * Initialized before the constructor body runs; it is null when createTable returns a null
		 * clone table, and the constructor handles that case.
		 */
		HyperElementTable table = createTable();

		public TotalPane(AbstractListUI listUI) {
			// Fallback for a null table: the attributes come from getAttribute, else from the
			// configuration file name if there is one, else from the VO class.
			if (table == null) {
				ArrayList<ElementAttribute> attArray = getAttribute();
				if(attArray==null){
					if(listUI.getConfFileName()==null){
						attArray = ConfigurationBuilder.getElementTableAttribute(null, listUI.getVOClass());
					}else{
						attArray = ConfigurationBuilder.getElementTableAttribute(null, listUI.getConfFileName());
					}
				}
				table = new HyperElementTable();
				table.registerElementClassAttributes(BB2Node.class, attArray);
				table.initExtendColumn();
			}
			table.setColumnModel(parentTable.getColumnModel());
			table.setTableHeader(null);
			setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			getViewport().add(table);
			// Copies each horizontal scroll value of the list UI's scroll bar into this pane,
			// keeping the totals aligned while the user scrolls sideways.
			listUI.getScroll().getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){

				public void adjustmentValueChanged(AdjustmentEvent e) {
					getHorizontalScrollBar().setValue(e.getValue());
				}});
		}
		public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
			// The height fits exactly the current rows plus 2; for example, 2 rows of height 18
			// give 38, and an empty table gives 2.
			d.height = table.getRowHeight() * table.getRowCount() + 2;
			return d;
		}
	}

	/**
	 * Only removes the panes; unlike setData with empty input, it leaves the table contents in
	 * place.
	 */
	public void clear() {
		listUI.getScrollPane().remove(topPane);
		listUI.getScrollPane().remove(bottomPane);
	}

	public static String getTotalString() {
		return GeneralUtil.getString("DefaultListUITotalInfoPane.Total");
	}

	/**
	 * Printing reads only this top table as well.
	 */
	public HyperElementTable getTopPaneTable(){
		return topPane.table;
	}

	/**
	 * Override to supply the column attributes directly; returning null makes createTable and
	 * TotalPane look them up from the list UI.
	 */
	protected ArrayList<ElementAttribute> getAttribute(){
		return null;
	}
	
	private TotalPane topPane = null;
	private TotalPane bottomPane = null;
}
