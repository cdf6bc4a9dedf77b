/*
 * Shows, for one part, the sales-order items whose quantity is in SIP, with a summed total and the
 * part's description. setVO drives the window: it fetches the rows from the sales server, fills
 * the header fields and the table, and stores the part that retrieveVO, getLookUpPK and printing
 * later rely on. retrieveVO makes no server call; it only returns or replaces the stored part.
 * Printing hands the stored part to the template framework and uses the default settings pane.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartInSipOfSoItemResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PartInSoSIPUI extends ClientUI implements DetailUI,PrintableDetailUI {

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
	HyperElementTable table ;
	
	JPanel mainPane = new JPanel(new BorderLayout()) ;
	/**
	 * Two columns (label and value) by three rows; init puts part, total and description on rows
	 * 0, 1 and 2.
	 */
	JPanel infoPane = new JPanel(new TableLayoutEx(new double[]{-2,-1},new double[]{-2,-2,-2},5,0)) ;
	JPanel tablePane = new JPanel(new BorderLayout());
	
	JLabel lbPart = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel lbTotal = new JLabel();
	DisplayTextField txtTotal = new DisplayTextField();
	JLabel lbDescription = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JPanel titlePane = new JPanel(new FlowLayout(FlowLayout.CENTER)) ;
	
	BB2Part vo ;
	
	public PartInSoSIPUI(){
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		
		// The table comes from a protected factory method, so a subclass can supply a different
		// column layout.
		table = creadTable() ;
		
		lbPart.setText(EngineeringUtil.getString("PartInSoSIPUI.Part"));
		lbTotal.setText(EngineeringUtil.getString("PartInSoSIPUI.Total"));
		lbDescription.setText(EngineeringUtil.getString("PartInSoSIPUI.Description"));
		
		this.add(windowButtonPane,BorderLayout.SOUTH) ;
		this.add(mainPane) ;
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10)) ;
		mainPane.add(infoPane,BorderLayout.NORTH) ;
		mainPane.add(tablePane) ;
		tablePane.add(new JScrollPane(table));
		tablePane.add(titlePane,BorderLayout.NORTH) ;
		
		infoPane.add(lbPart,"0,0") ;
		infoPane.add(txtPart,"1,0");
		infoPane.add(lbTotal,"0,1") ;
		infoPane.add(txtTotal,"1,1") ;
		// The description label is pinned to the left and top of its cell, so it stays level with
		// the start of a description that wraps.
		infoPane.add(lbDescription,"0,2,l,t") ;
		infoPane.add(txtDescription,"1,2");
		
	}

	public void setVO(BB2Part vo) {
		// The field is replaced before the null check, so passing null clears the stored part but
		// leaves the fields on screen unchanged.
		this.vo = vo ;
		if(vo==null){
			return;
		}
		
		Collection<BB2PartInSipOfSoItemResult> coll ;
		try {
			coll = SalesServerActionManager.getInstance().getTotalSOInSipDetail(vo) ;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			// On a server failure the error is shown and the window keeps its earlier rows, even
			// though vo already refers to the new part.
			return;
		}
		
		windowButtonPane.getLookUpPane().setLookupText(vo.getPartNumber());		
		this.setTitle(EngineeringUtil.getString("PartInSoSIPUI.Title",vo.getPartNumber()));
		
		txtPart.setBB2Part(vo) ;
		
		// The total is summed in double from each row's qtyInSip and then formatted; for example,
		// rows of 2.5 and 1 give 3.5.
		Iterator iter = coll.iterator() ;
		double totol = 0 ;
		while(iter.hasNext()){
			BB2PartInSipOfSoItemResult result = (BB2PartInSipOfSoItemResult)iter.next() ;
			totol += result.getQtyInSip().doubleValue() ;
		}
		
		txtTotal.setText(ClientUtil.getNumberString(totol)) ;
		txtDescription.setText(PartActionManager.getPartDescription(vo,ClientContext.getLanguageCode()));
		
		table.installTableData(coll);
		
		
	}

	/**
	 * A null key means reuse the current part; any other key must be a BB2Part and also becomes
	 * the current part.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part pk = null;
		if (key == null) {
			pk = vo ;
		} else {
			pk = (BB2Part) key;
			vo = pk ;
		}
		return pk;		
	}
	
    /**
     * Builds the key for a typed part number, keeping the current part's type and getPartFrom
     * value, so a part must already be stored by setVO.
     */
    public Object getLookUpPK( String text ){
        return new BB2Part(
        		text,
        		vo.getPartPk().getPartType(),
        		vo.getPartFrom());
    }

	@Override
	public TemplateGenerator getConcretGenerator() {
		return null ;
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this) ;
	}

	protected HyperElementTable creadTable() {
		return new HyperElementTable("/bb/gui/conf/resource/BB2PartInSoSipItemResult.xml");
	}
	
	@Override
	public Object[] getTemplatePrintData() {
		// The print template receives the stored part as its only data item.
		Object[] data = new Object[] { vo };
		return data;
	}	

}
