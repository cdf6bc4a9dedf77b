/*
 * Collects filter values for adding parts to a catalog in a batch, and getFollowingUI turns them
 * into a paged list window of matching parts. The five entered values are read once and fixed into
 * an anonymous CatalogBatchAddListUI. Its count and page queries send them to the sales server.
 * That list UI draws into this pane's AvailablePartsForCatalogTable. The CatalogBatchAddListPane
 * built around it receives the parent catalog window, so checked parts can be added there.
 */
package bb.gui.sales.so;

import bb.common.PartBasicInfo;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.table.TTable;

public class CatalogBatchAddPane extends AddActionPane{
	
	
	JLabel lbPartFrom = new JLabel(SalesUtil.getString("CatalogBatchAddPane.PartFrom"));
	PartNumberBrowsePane txtPartFrom = new PartNumberBrowsePane();
	
	JLabel lbPartTo = new JLabel(SalesUtil.getString("CatalogBatchAddPane.PartTo"));
	PartNumberBrowsePane txtPartTo = new PartNumberBrowsePane();
	
	JLabel lbCommodityCode = new JLabel(SalesUtil.getString("CatalogBatchAddPane.CommodityCode"));
	JTextField txtCommodityCode = new JTextField();
	
	JLabel lbDescription = new JLabel(SalesUtil.getString("CatalogBatchAddPane.Description"));
	JTextField txtDescription = new JTextField();
	
	JLabel lbProductCode= new JLabel(SalesUtil.getString("CatalogBatchAddPane.ProductCode"));
	JTextField txtProductCode = new JTextField();
	
	JPanel mainPane = new JPanel();
	/**
	 * Two columns, label and field, and five rows, one per filter pair placed by init.
	 */
	TableLayoutEx tablelayout = new TableLayoutEx(new double[] { -2.0,
            -1.0 },
            new double[] { -2.0, -2.0,-2.0,-2.0,-2.0});
	
	/**
	 * Created once per pane, so every list window produced by getFollowingUI shares this one
	 * table.
	 */
	HyperElementTable table = createTable();
	UWCatalogUI parent = null;
	
	
	public CatalogBatchAddPane(UWCatalogUI parent){
		this.parent = parent;
		init();
	}
	
	private void init(){
		this.setLayout(new BorderLayout());
		this.add(mainPane);
		mainPane.setLayout(tablelayout);
		mainPane.add(lbPartFrom,"0,0");
		mainPane.add(txtPartFrom,"1,0");
		
		mainPane.add(lbPartTo,"0,1");
		mainPane.add(txtPartTo,"1,1");
		
		mainPane.add(lbCommodityCode,"0,2");
		mainPane.add(txtCommodityCode,"1,2");
		
		mainPane.add(lbDescription,"0,3");
		mainPane.add(txtDescription,"1,3");
		
		mainPane.add(lbProductCode,"0,4");
		mainPane.add(txtProductCode,"1,4");
		
	}
	


	/**
	 * Returns true without doing anything here; rows reach the catalog only through the Add button
	 * of the list window from getFollowingUI.
	 */
	public boolean add() throws Exception {
		
		return true;
	}

	
	private HyperElementTable createTable() {
		HyperElementTable table = new AvailablePartsForCatalogTable();
		return table;
	}
	
	
	public ClientUI getFollowingUI() throws Exception{
		// The values are copied into final locals so the anonymous list UI can use them, and later
		// edits to the form do not change its queries.
		final String partFrom = txtPartFrom.getText();
		final String partTo = txtPartTo.getText();
		final String commodityCode = txtCommodityCode.getText();
		final String description = txtDescription.getText();
		final String productCode = txtProductCode.getText();
		
		final CatalogBatchAddListUI ui = new CatalogBatchAddListUI(){

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getAvailablePartsToSalesCatalogCount(partFrom , partTo , commodityCode , description ,productCode);
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().findAvailablePartsToSalesCatalog(partFrom, partTo, commodityCode, description, productCode,firstIndex,maxLength);
			}};
			
		// initData runs before the list pane is built from this UI's panel and table.
		ui.initData();
		CatalogBatchAddListPane pane = new CatalogBatchAddListPane(parent,ui);
		pane.setTitle(SalesUtil.getString("CatalogBatchAddPane.AvailablePartsForSalesCatalog"));     
		return pane;
	}
	
	
	
	/**
	 * Binds the list base class to PartBasicInfo rows and to the outer pane's table. The count and
	 * page queries are left abstract for the caller to supply.
	 */
	public abstract class CatalogBatchAddListUI extends AbstractListUI{
        public CatalogBatchAddListUI() {
			super(false);
		}
		public abstract int getTotalCount() throws ServerActionException;

		protected Class getVOClass() {
			return PartBasicInfo.class;
		}
	
		protected TTable createTable() {
			// Returns the outer pane's AvailablePartsForCatalogTable instead of building a new
			// table.
			return CatalogBatchAddPane.this.table;
		}
		public abstract Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException;
	}
}
