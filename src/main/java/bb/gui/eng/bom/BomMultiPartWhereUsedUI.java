/*
 * Shows where each of several parts is used within bills, as stacked per-part blocks above a
 * summary table. setVO walks the result collection. For each part that has items, it builds an
 * info pane and one small table per item, with thin spacer bars between blocks. Parts without
 * items are dropped from the results; if none remain, the window shows a no-data message and hides
 * itself. retrieveVO refetches results for the same part list and bill key. The print hooks hand
 * the held VO and the setting pane to the where-used print generator.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.common.BillWhereUsedResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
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
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class BomMultiPartWhereUsedUI extends ClientUI implements DetailUI , PrintableDetailUI{

	JPanel mainPane = null;
	JPanel infoPane = new JPanel(new BorderLayout(10, 10));
	ButtonPane windowButtonPane = ButtonPaneFactory
										.createButtonPane("help,print,refresh|close");
	/**
	 * The summary table across all parts is filled at the end of setVO and sits below the
	 * scrolling blocks.
	 */
	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillMultiPartWhereUsedItemResult.xml");

	JLabel          lbPart          = new JLabel();
	PartPKPane      txtPart         = new PartPKPane();
	JLabel          lbDes           = new JLabel();
	JLabel          lbOnHand        = new JLabel();
	OnHandBrowserPane txtOnHand       = new OnHandBrowserPane();
	JLabel          lbOnDemand      = new JLabel();
	OnDemandBrowserPane txtOnDemand     = new OnDemandBrowserPane();
	JLabel			lbOnOrder	= new JLabel();
	OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();
	JLabel          lbMakeBuy          = new JLabel();
	DisplayTextField txtMakeBuy         = new MakeBuyTextField();
	DisplayTextField txtDes        = new DisplayTextField();
	BOMWhereUsedPrintSettingPane printSettingPane;
	JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));	
	JPanel tablePane = new JPanel(new BorderLayout());	
	JLabel lbTotalQty = new JLabel();
	DisplayTextField txtTotalQty = new DisplayTextField( 2, 12 );
	JPanel mPane = new JPanel(new BorderLayout());
	JScrollPane sp = null;
	
	/**
	 * Holds the VO last given to setVO. retrieveVO and getTemplatePrintData read it, so they rely
	 * on setVO having run first.
	 */
	BomMulitiPartVO vo;
	// -2.0 = preferred size, -1.0 = fill remaining space
	double rows[] = { -2.0, -2.0 };
	double columns[] = { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 };
	TableLayoutEx layout = new TableLayoutEx ( columns, rows );
	
	
	public BomMultiPartWhereUsedUI() {
		init();
		ClientUtil.setupWindow( this );
	}
	private void init() {
		lbPart.setText( EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.Part") );
		lbDes.setText( EngineeringUtil.getString("BomOEMPrintGenerator.Description") );
		lbMakeBuy.setText( GeneralUtil.getString("General.MakeBuyColon") );
		lbOnDemand.setText( EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.OnDemand") );
		lbOnHand.setText(EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.OnHand") );
		lbOnOrder.setText(EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.OnOrder") );
		lbTotalQty.setText(EngineeringUtil.getString("BomMultiPartWhereUsedInfoPane.TotalQty") );
		
		
		add(mPane);
		
		add( windowButtonPane, BorderLayout.SOUTH );
		// The preferred width of 50 is below the viewport's width, so the viewport stretches the
		// blocks to fit it rather than letting them grow wider; horizontal scrolling is off.
		mainPane = new JPanel(new VerticalLayout(0)){
			public Dimension getPreferredSize(){
				Dimension s = super.getPreferredSize();
				return new Dimension(50, (int)s.getHeight());
			}
		};
		mainPane.setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10) );
		
		JScrollPane scroll = new JScrollPane();
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.getViewport().add(mainPane);
		// Each arrow-click scroll moves 10 pixels.
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		mPane.add(scroll, BorderLayout.CENTER);
		
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(table);
		pane.add(table.getTableHeader(),BorderLayout.NORTH);
		totalPane.add(lbTotalQty);
		totalPane.add(txtTotalQty);
		tablePane.add(pane);
		tablePane.setBorder( BorderFactory.createEmptyBorder(10, 10, 0, 10) );
		
		// South of the scrolling area, the summary table stays visible while the blocks scroll.
		mPane.add(tablePane, BorderLayout.SOUTH);
	}
	public void setVO(BomMulitiPartVO vo) {
		this.vo = vo;
		setTitle( EngineeringUtil.getString("BomMultiPartWhereUsedUI.WhereUsed") );
		Iterator it1 = vo.getResult().iterator();		
		ArrayList nodataList = new ArrayList();
		boolean hasBlock = false;
		while( it1.hasNext() ){
			BillWhereUsedResult itemvo = (BillWhereUsedResult)it1.next();
			// A fresh panel per part; this local shadows the tablePane field that holds the
			// summary table.
			JPanel tablePane = new JPanel(new VerticalLayout(0));
			// Parts with a null or empty item list are collected here and removed after the loop,
			// so the collection is not changed while it is being iterated.
			if( itemvo.getItems() == null || itemvo.getItems().size() <= 0  ){
				//which don't exist bill and component in db should be filter
				nodataList.add( itemvo );
				continue;				
			}
			Iterator it = itemvo.getItems().iterator();
			while(it.hasNext()){
				// One table per item, each installed from a single item rather than from a
				// collection.
				HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillWhereUsedItemResult.xml");
				table.installTableData( it.next() );
								
				// The fixed preferred width of 100 keeps a wide item table from pushing its block
				// past the viewport, while the height stays natural.
				JPanel tableItemPane = new JPanel(new BorderLayout()){
					public Dimension getPreferredSize(){
						Dimension size = super.getPreferredSize();
						Dimension s = new Dimension( 100 , size.height );
						return s;
					}
				};
				
				tableItemPane.add(table.getTableHeader(), BorderLayout.NORTH);
				tableItemPane.add(table , BorderLayout.CENTER);
				tablePane.add(tableItemPane);
			}

			BomMultiPartWhereUsedInfoPane infoPane = new BomMultiPartWhereUsedInfoPane();
			infoPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("PartUIGeneralPane.GeneralInformation") , new Insets(0, 10, 0, 10)));
			infoPane.setVO(itemvo);
			JPanel itemPane = new JPanel(new BorderLayout());
			itemPane.add(infoPane, BorderLayout.NORTH);
			itemPane.add(tablePane);
			// The green spacer goes before every block except the first, so n blocks get n-1 bars.
			// For example, three parts with items yield block, bar, block, bar, block.
			if(hasBlock){
				JPanel splitPane = new JPanel(){
					public Dimension getPreferredSize(){
						return new Dimension(100, 10);
					}
				};
				splitPane.setBackground(Color.green);
				mainPane.add(splitPane);				
			}
			mainPane.add(itemPane);
			hasBlock = true;
			ClientUtil.setupWindow(itemPane);
		}
		// This changes the collection held inside the VO, so the summary table and the printed
		// data also leave out the empty parts.
		vo.getResult().removeAll( nodataList );
		// When every part was empty, the window hides itself and the summary table is never
		// filled.
		if( vo.getResult().isEmpty() ) {
			CommonUI.showNoData( this );
			this.setVisible( false );
			return;
		} 
		table.installTableData(vo.getResult());
	}
	public TemplateGenerator getConcretGenerator() {	
		// printSettingPane is set only in getConcretSettingPane; if this runs first, the generator
		// receives null.
		return new BOMWhereUsedPrintGenerator( printSettingPane ,true );	
	}
	public Object getLookUpPK(String name) {
		// No named lookups are supported; the result is always null.
		return null;
	}
	public Object retrieveVO(Object key) throws ServerActionException {
		// Refetches with the part list and bill key held in the current VO, and wraps the fresh
		// results in a new VO without filtering them.
		Collection result = EngServerActionManager.getInstance().getBillWhereUsedResults( vo.getList(), vo.getBillPk() );
		return new BomMulitiPartVO(vo.getList(), vo.getBillPk(), result);
	}
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new BOMWhereUsedPrintSettingPane( this );
		return printSettingPane;
	}
	
	/**
	 * Carries the requested part keys, the bill key and the server's where-used results between
	 * retrieveVO, setVO and printing.
	 */
	public static class BomMulitiPartVO {
		private ArrayList<PartPK> list;
		private BillPK billPk;
		Collection result;
		public BomMulitiPartVO(){
			
		}
		public BomMulitiPartVO(ArrayList<PartPK> list, BillPK billPk, Collection result){ 
			this.list = list;
			this.billPk = billPk;
			this.result = result;
		}
		public BillPK getBillPk() {
			return billPk;
		}
		public void setBillPk(BillPK billPk) {
			this.billPk = billPk;
		}
		public ArrayList<PartPK> getList() {
			return list;
		}
		public void setList(ArrayList<PartPK> list) {
			this.list = list;
		}
		public Collection getResult() {
			return result;
		}
		public void setResult(Collection result) {
			this.result = result;
		}	
	}
	public Object[] getTemplatePrintData() {
		// The print template receives the VO as its single data object.
		return new Object[] { vo };
	}
}
