/*
 * Shows one OEM bill of materials in a window, with a header holding the bill number, revision,
 * OEM, drawing, list price, unit and description above a table of its items. The constructor
 * builds the fixed layout through init. setVO later fills every field from a BomWithOEMResult and
 * keeps that result in vo. The drawing link, print generator, print data and retrieveVO all read
 * that stored result, so setVO must have been given a non-null result before any of them is used.
 * retrieveVO fetches a fresh copy from the server using the stored bill key and OEM ID.
 */
package bb.gui.eng.bom;

import bb.common.BomWithOEMResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/***
 * OEM BOM Display UI.
 */
public class BomOEMUI extends ClientUI implements PrintableDetailUI, DetailUI {
    /**
     * Current result; null until setVO is called, and replaced as a whole on each call rather than
     * changed field by field.
     */
    BomWithOEMResult vo;
    ButtonPane      windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,print|close");

    /**
     * Item table whose columns come from the named XML resource; setVO passes it the result's item
     * list.
     */
    HyperElementTable table            = new HyperElementTable("/bb/gui/conf/resource/BomItemWithOEMResult.xml");
    JPanel          mainPane          = new JPanel(new BorderLayout());
    JPanel          infoPane          = new JPanel(new BorderLayout());
    JPanel          tablePane         = new JPanel(new BorderLayout());

    JLabel        lbBom          = new JLabel();
    PartPKPane    txtBom         = new PartPKPane();
    JLabel        lbOEM           = new JLabel();
    DisplayTextField txtOEM        = new DisplayTextField();
    JLabel        lbListPrice    = new JLabel();
    DisplayTextField    txtListPrice   = new DisplayTextField();
    JLabel        lbRev          = new JLabel();
    RevisionBrowserPane txtRev         = new RevisionBrowserPane();
    JLabel        lbDWG          = new JLabel();
    BrowserPane   txtDWG         = new BrowserPane();
    JLabel        lbUnit         = new JLabel();
    DisplayTextField    txtUnit         = new DisplayTextField();
    JLabel        lbDescription  = new JLabel();
    JTextAreaLabel    txtDescription = new JTextAreaLabel();
    
    /**
     * GridLayout with default arguments puts the three column panels side by side in one row of
     * equal cells.
     */
    JPanel        topPane         = new JPanel(new GridLayout());
    JPanel        desPane         = new JPanel(new BorderLayout());
    JPanel        leftPane        = new JPanel(new TableLayout(5, 5));
    JPanel        middlePane      = new JPanel(new TableLayout(5, 5));
    JPanel        rightPane       = new JPanel(new TableLayout(5, 5));
   
    public BomOEMUI() {
        init();
        setTitle(EngineeringUtil.getString("BomOEMUI.OEMBom"));
        ClientUtil.setupWindow(this);
    }

    private void init() {
    	
    	
        lbBom.setText(EngineeringUtil.getString("BomOEMUI.BOMNumber"));
        lbOEM.setText(EngineeringUtil.getString("BomOEMUI.OEM"));
        lbRev.setText(EngineeringUtil.getString("BomOEMUI.Rev"));
        lbDWG.setText(EngineeringUtil.getString("BomOEMUI.DWG"));
        lbUnit.setText(EngineeringUtil.getString("BomOEMUI.Unit"));
        lbListPrice.setText(EngineeringUtil.getString("BomOEMUI.ListPrice"));
        lbDescription.setText(EngineeringUtil.getString("BomOEMUI.Description"));
    	
        this.add(mainPane);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        // Added without a constraint, so it lands in the centre and grows with the window while
        // the header pane stays fixed at the top.
        mainPane.add(new JScrollPane(table));
        mainPane.add(infoPane, BorderLayout.NORTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        infoPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.General"),new Insets(5,5,5,5)));
        infoPane.add(topPane, BorderLayout.NORTH);        
        infoPane.add(desPane);
        // Description fills desPane's centre with its label above it; the order of these two adds
        // does not matter because BorderLayout places by region.
        desPane.add(txtDescription);
        desPane.add(lbDescription, BorderLayout.NORTH);
        topPane.add(leftPane);
        topPane.add(middlePane);
        topPane.add(rightPane);
        leftPane.add(lbBom);
        leftPane.add(txtBom);
        leftPane.add(lbRev);
        leftPane.add(txtRev);
        middlePane.add(lbOEM);
        middlePane.add(txtOEM);
        middlePane.add(lbDWG);
        middlePane.add(txtDWG);
        rightPane.add(lbListPrice);
        rightPane.add(PermissionPanel.getPricePanel(txtListPrice));
        rightPane.add(lbUnit);
        rightPane.add(txtUnit);
        
        // The listener reads vo at click time, so the drawing opened belongs to whatever result
        // setVO stored last, keyed by its bill number and bill type.
        txtDWG.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				PartActionManager.showPartDrawing(new PartPK(vo.getBillPk().getBillNumber(), vo.getBillPk().getBillType()));
			}
        	
        });

    }

    /**
     * Stores the result first, even if null, then returns early on null so the fields keep their
     * previous contents.
     */
    public void setVO(BomWithOEMResult vo) {
        this.vo = vo;
        if(vo == null){
        	return;
        }
        // For example, bill number P100 and OEM ID M1 give the title "P100 OEM BOM of M1".
        setTitle(vo.getBillPk().getBillNumber() + " OEM BOM of " + vo.getMfgID());

        table.installTableData(vo.getItems());

        // The same bill number and type form the part key for both the BOM field and the revision
        // browser.
        txtBom.setPK(new PartPK(vo.getBillPk().getBillNumber(), vo.getBillPk().getBillType()));
        txtOEM.setText(vo.getMfgID());
        // The list price is formatted by ClientUtil.getNumberString, and its field sits inside the
        // panel from PermissionPanel.getPricePanel rather than being added directly.
        txtListPrice.setText(ClientUtil.getNumberString(vo.getListPrice()));
        txtRev.setPartPK(new PartPK(vo.getBillPk().getBillNumber(), vo.getBillPk().getBillType()),vo.getRev());
        txtDWG.setText(vo.getDwg());
        txtUnit.setText(vo.getUnit());
        txtDescription.setText(vo.getDescription()); 
    }

	/**
	 * Builds a new print generator from the result that is current at the time of the call.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new BomOEMPrintGenerator(vo);
	}

	/**
	 * Returns null, so no custom print setting pane is supplied.
	 */
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object getLookUpPK(String id) {
		return null;
	}

	/**
	 * The PK argument is not used; the key comes from the stored result's bill key and OEM ID. The
	 * fetched result is returned without being stored, so vo changes only when it is passed to
	 * setVO.
	 */
	public Object retrieveVO(Object PK) throws ServerActionException {
		BomWithOEMResult vo = EngServerActionManager.getInstance().getBomWithOEMResult(this.vo.getBillPk(),this.vo.getMfgID());
		return vo;
	}

	/**
	 * The only print data item is the current result.
	 */
	public Object[] getTemplatePrintData(){
		return new Object[]{vo};
	}

}
