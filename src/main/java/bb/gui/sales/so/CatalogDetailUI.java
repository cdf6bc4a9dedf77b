/*
 * A window for one catalog: a read-only header with its ID and description sits above a tab
 * listing its part-catalog entries, with a button row below. setVO is the entry point; it fills
 * the header, sets the title and loads the entries from the sales server. The interface methods
 * then work from the stored VO. getLookUpPK and retrieveVO fall back to its catalog ID when given
 * no key. getUpdateUI passes the VO to CatalogActionManager, and getTemplatePrintData returns it
 * as the single print item. For these, setVO has to have run first.
 */
package bb.gui.sales.so;

import bb.common.CatalogVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * 显示目录的详细信息和目录下的零件
 */
public class CatalogDetailUI extends ClientUI implements UpdateableUI,PrintableDetailUI{

	/**
	 * Set only by setVO, and null until then.
	 */
	private CatalogVO vo = null;
	
	private JPanel generalPane = new JPanel();
	private JTabbedPane tab= new JTabbedPane();
	
	private JLabel lbCatalogID = new JLabel(SalesUtil.getString("CatalogHomePageSearchPane.CatalogID")+":");
	private JTextField txtCatalogID = new DisplayTextField();
	private JLabel lbDescription = new JLabel(SalesUtil.getString("CatalogHomePageSearchPane.Description")+":");
	private JTextField txtDescrption = new DisplayTextField();
	
	private PartCatalogTable partCatalogTable = new PartCatalogTable();
	
	double[] cols = {-2.0, -1.0};
    double[] rows = {-2.0, -2.0 };
    /**
     * Two columns, label and field, and two rows for the ID and description pairs.
     */
    TableLayoutEx tablelayout = new TableLayoutEx(cols, rows, 5, 5);
	
	ButtonPane buttonPane = 
        ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
	
	public CatalogDetailUI(){
		init();
	}
	
	private void init(){
		generalPane.setLayout(tablelayout);
		
		this.setLayout(new BorderLayout());
		BorderLayout layout = new BorderLayout();
		layout.setHgap(5);
		layout.setVgap(5);
		JPanel centerPane = new JPanel(layout);
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        
        centerPane.add(generalPane, BorderLayout.NORTH);
        centerPane.add(tab,BorderLayout.CENTER);
        this.add(centerPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        generalPane.add(lbCatalogID,"0,0");
        generalPane.add(txtCatalogID,"1,0");
        generalPane.add(lbDescription,"0,1");
        generalPane.add(txtDescrption,"1,1");
        
        tab.add(new JScrollPane(partCatalogTable),SalesUtil.getString("CatalogDetailUI.PartCatalog"));
        ClientUtil.setupWindow(this);
	}
	
	public void setVO(CatalogVO vo){
		this.vo = vo;
		// The title joins the catalog label and the ID with no separator between them.
		this.setTitle(SalesUtil.getString("CatalogHomePageLookupPane.Catalog")+vo.getCatalogID());
		txtCatalogID.setText(vo.getCatalogID());
		txtDescrption.setText(vo.getDescription());
		
		Collection partCatalogs = null;
		try{
			// If the server call fails, the error is shown and partCatalogs stays null, and that
			// null is still passed to installTableData.
			partCatalogs = SalesServerActionManager.getInstance().getSGPartCatalogResults(vo.getCatalogID());
		}catch(ServerActionException e){
			ClientUtil.showException(e);
		}
		
		this.partCatalogTable.installTableData(partCatalogs);
	}
	
	
	
	/**
	 * A null or empty key falls back to the current catalog ID, so "" yields vo.getCatalogID().
	 */
	public Object getLookUpPK(String pk) {
		if(pk != null && !pk.equals(""))
			return pk;
		else
			return vo.getCatalogID();
	}

	/**
	 * Unlike getLookUpPK, only null falls back to the stored ID; an empty string is sent to the
	 * server as it is.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		if(pk != null)
			return SalesServerActionManager.getInstance().getCatalog((String)pk);
		else
			return SalesServerActionManager.getInstance().getCatalog(vo.getCatalogID());
	}
	
	public TemplateGenerator getConcretGenerator() {
		
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		
		return null;
	}
	
	public ClientUI getAddUI() {
		// Opens an add dialog for a new catalog; it does not depend on the catalog shown here.
		return AddUI.createAddDialog(new CatalogAddPane(), SalesUtil.getString("SalesOrderHomePage.AddCatalogTitle"));
	}

	public ClientUI getUpdateUI() {
		// The update window is built by CatalogActionManager from this window and the current VO.
		return CatalogActionManager.createUpdateUI(this, vo);
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}
