/*
 * Shows where a part is used across bills of materials, with a general-information header above
 * one table for each where-used group and a total quantity below them. Data arrives only through
 * setVO, which fills the header fields and builds the tables from the result's items. The stored
 * result is also what getVo returns and what printing receives. Printing is a two-step handshake:
 * getConcretSettingPane creates and stores the settings pane, and getConcretGenerator later passes
 * that same stored pane to the generator.
 */
package bb.gui.eng.bom;

import bb.common.BillWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.renderer.MakeBuyTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class BomWhereUsedUI extends ClientUI implements DetailUI, PrintableDetailUI{
  
	/**
	 * The header sits at the top of this panel and a scrollable stack of tables with the total row
	 * fills the centre.
	 */
	JPanel mainPane = new JPanel(new BorderLayout(10, 10));
	JPanel infoPane = new JPanel(new BorderLayout(10, 10));
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");
	/**
	 * Receives one table block per result item, stacked vertically with no gap; the separators
	 * added in setVO provide the spacing.
	 */
	JPanel tablePane = new JPanel(new VerticalLayout(0));
	
	JLabel lbPart = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel lbDes = new JLabel();
	JLabel lbOnHand = new JLabel();
	OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
	JLabel lbOnDemand = new JLabel();
	OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();
	JLabel lbOnOrder = new JLabel();
	OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();
	JLabel lbMakeBuy = new JLabel();
	DisplayTextField txtMakeBuy = new MakeBuyTextField();

	DisplayTextField txtDes = new DisplayTextField();

	/**
	 * Set by setVO and read by getVo and getTemplatePrintData; it is null until setVO has run.
	 */
	BillWhereUsedResult result;

	/**
	 * Assigned only inside getConcretSettingPane, so it is null until the print settings pane has
	 * been requested.
	 */
	BOMWhereUsedPrintSettingPane printSettingPane;
	JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5,5));
	JLabel lbTotalQty = new JLabel();
	DisplayTextField txtTotalQty = new DisplayTextField(2, 12);
	
	// -2.0 = preferred size, -1.0 = fill remaining space
	double[] rows = {-2.0, -2.0};
	/**
	 * Three label/field pairs per header row: even columns (labels) take preferred width and odd
	 * columns (fields) share the spare width.
	 */
	double[] columns = {-2.0, 
						-1.0, 
						-2.0, 
						-1.0, 
						-2.0, 
						-1.0};
    TableLayoutEx layout = new TableLayoutEx(columns, rows);

	public BomWhereUsedUI() {
		init();
		ClientUtil.setupWindow(this);
	  }
	  
	private void init() {
		lbPart.setText(EngineeringUtil.getString("BomHomePageByBomSearchPane.Part"));
		lbDes.setText(EngineeringUtil.getString("BomWhereUsedUI.Description"));
		lbMakeBuy.setText(GeneralUtil.getString("General.MakeBuyColon"));
        lbOnDemand.setText(EngineeringUtil.getString("BomWhereUsedUI.OnDemand"));
		lbOnHand.setText(EngineeringUtil.getString("BomWhereUsedUI.OnHand"));
		lbOnOrder.setText(EngineeringUtil.getString("BomWhereUsedUI.OnOrder"));
		lbTotalQty.setText(EngineeringUtil.getString("BomWhereUsedUI.TotalQty"));
	    
		add(mainPane);
	    add(windowButtonPane, BorderLayout.SOUTH);

	    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10,0,10));
		infoPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("PartUIGeneralPane.GeneralInformation"), 
				new Insets(0, 10, 0, 10)));
	    mainPane.add(infoPane, BorderLayout.NORTH);
	    
	    JPanel mPane = new JPanel(new BorderLayout());
	    JScrollPane scroll = new JScrollPane();
	    scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    scroll.getViewport().add(tablePane);
	    mPane.add(scroll, BorderLayout.CENTER);

	    infoPane.setLayout(layout);
	    
	    infoPane.add(lbPart, "0,0");
	    infoPane.add(txtPart, "1,0");
	    infoPane.add(lbOnHand, "2,0");
	    infoPane.add(txtOnHand, "3,0");
	    infoPane.add(lbOnDemand, "4,0");
	    infoPane.add(txtOnDemand, "5,0");
	    infoPane.add(lbOnOrder, "0,1");
	    infoPane.add(txtOnOrder, "1,1");
	    // In the isA2 layout the make/buy pair is left out and the description spans columns 3 to
	    // 5 of the second row; otherwise make/buy takes columns 2 and 3 and description takes 4
	    // and 5.
	    if(ClientUtil.isA2()){
		   infoPane.add(lbDes, "2,1");
		   infoPane.add(txtDes, "3,1,5,1");	    	
	    }else{
		   infoPane.add(lbMakeBuy, "2,1");
		   infoPane.add(txtMakeBuy, "3,1");
		   infoPane.add(lbDes, "4,1");
		   infoPane.add(txtDes, "5,1");
	    }
		totalPane.add(lbTotalQty);
	    totalPane.add(txtTotalQty);
	    mPane.add(totalPane, BorderLayout.SOUTH);
	    mainPane.add(mPane, BorderLayout.CENTER);
	  }
	  
	/**
	 * Package-private entry point that fills the window; the part key is passed again to each
	 * stock pane together with its quantity.
	 */
	void setVO(BillWhereUsedResult result) {
		this.result = result;
		txtPart.setPK(result.getPartPk());
		txtDes.setText(result.getDescription());
		txtMakeBuy.setText(result.getMakeBuy());
		txtOnDemand.setPartPK(result.getPartPk(), result.getOndemand());
		txtOnHand.setPartPK(result.getPartPk(), result.getOnhand());
		txtOnOrder.setPartPK(result.getPartPk(), result.getOnorder());
		txtTotalQty.setText(result.getTotalQty());
		setTitle(EngineeringUtil.getString("BomWhereUsedUI.WhereUsed"));
		// Null and empty item lists both skip table building, so the window shows only the header
		// and total.
		if (result.getItems()!= null && result.getItems().size()>0 ) {
			Iterator it = result.getItems().iterator();
			while (it.hasNext()) {
				// Every item gets its own table configured from the same XML resource, then filled
				// with that one item.
				HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillWhereUsedItemResult.xml");
				table.installTableData(it.next());
				
				// Reports a fixed width of 50 but the real content height, so the block's width
				// request does not come from the table's column widths; horizontal scrolling is
				// disabled on the surrounding scroll pane.
				JPanel tableItemPane = new JPanel(new BorderLayout()) {
					public Dimension getPreferredSize() {
		                Dimension s = super.getPreferredSize();
		                return new Dimension(50, s.height);
		            }
				};
				// The header is added by hand because the table is not placed directly in a scroll
				// pane, which would otherwise show it.
				tableItemPane.add(table.getTableHeader(), BorderLayout.NORTH);
				
				final JPanel pane = new JPanel(new BorderLayout());
				pane.add(table, BorderLayout.CENTER);
				tableItemPane.add(pane, BorderLayout.CENTER);
				tablePane.add(tableItemPane);
				// A 10-pixel separator goes only between tables, not after the last, so three
				// items give three tables and two separators.
				if (it.hasNext()) {
	                JPanel splitPane = new JPanel() {
	                    public Dimension getPreferredSize() {
	                        return new Dimension(100, 10);
	                    }
	                };
	                splitPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE);
	                tablePane.add(splitPane);
	            }
			}
			
			
		}
	  }
	
	public BillWhereUsedResult getVo(){
		return result;
	}

	/**
	 * Uses whatever settings pane the latest getConcretSettingPane call stored; before any such
	 * call this passes null.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new BOMWhereUsedPrintGenerator(printSettingPane);
	}

	/**
	 * Lookups and retrieval return null; this window is filled only through setVO.
	 */
	public Object getLookUpPK(String code) {
		return null;
	}

	public Object retrieveVO(Object primaryKey) throws ServerActionException {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new BOMWhereUsedPrintSettingPane(this);
		return printSettingPane;
	}

	/**
	 * A single-element array holding the current result, or null inside the array if setVO has not
	 * run.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{result};
	}

}
