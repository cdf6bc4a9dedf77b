/*
 * Provides the abstract base list for assets, with quick search by asset number and a regrouped,
 * subtotalled table. getTotalData reorders the rows by asset type and adds a subtotal row after
 * each type's assets, then a grand-total row. The table built in createTable shades in grey any
 * row whose asset has no asset number. These are the synthetic subtotal and total rows, so they
 * stand out from real assets.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.common.AssetVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.AssetRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class AssetListUI extends AbstractListUI {
	public AssetListUI() {
		// The paging pane is hidden, although quick search still passes a first index and length
		// to the server.
		this.getPagingPane().setVisible(false);
	}

	public AbstractActionManager createActionManager() {
		return new AssetActionManager(this);
	}
	public Class getVOClass() {
		return AssetVO.class;
	}
	public String getHeaderTitle() {
		return AccountingUtil.getString("AssetListUI.HeaderTitle");
	}

	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
		throws ServerActionException {
		return AccountingServerActionManager.getInstance().findAssetsByAssetNumber(
			searchText,
			firstIndex,
			length);
	}
	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return AccountingServerActionManager.getInstance().getAssetsCountByAssetNumber(
			searchText);
	}
	/**
	 * Groups assets by the order of findAllAssetTypes and returns a new list. For example, two
	 * type-A assets costing 100 and 50, and no type-B assets, give: asset1, asset2, an A subtotal
	 * costing 150, then a Total costing 150. Assets whose type matches no listed type id are left
	 * out of the result.
	 */
	public Collection getTotalData(Collection data) {
		ArrayList collection = new ArrayList();
		// Since data is declared as a Collection, this check fails only for null, which returns
		// null instead of a list.
		if (!(data instanceof Collection)) {
			return null;
		}
		// Grand totals build up across every matched asset of every type.
		BigDecimal costTotal = BigDecimal.ZERO;
		BigDecimal initialDepreciateCostTotal= BigDecimal.ZERO;
		BigDecimal netSalvageTotal= BigDecimal.ZERO;
		BigDecimal monthDepreciationTotal= BigDecimal.ZERO;
		BigDecimal accumulateDepreciationTotal= BigDecimal.ZERO;
		BigDecimal netValueTotal= BigDecimal.ZERO;
		
		Collection items=data;
		Collection<AssetTypeVO> list = AssetActionManager.findAllAssetTypes();
		for(Iterator typeIt = list.iterator();typeIt.hasNext();){
			AssetTypeVO assetType = (AssetTypeVO)typeIt.next();
			// The map is recreated for each type and holds just that type's entry, so typeList is
			// always the list built just above.
			HashMap map = new HashMap();
			ArrayList assetTypeList = new ArrayList();
			for(Iterator iter = items.iterator();iter.hasNext();){
				AssetVO asset = (AssetVO) iter.next();
				
				// An asset joins a type group when its asset-type string equals the type's id.
				if(asset.getAssetType().equals(assetType.getId())){
					assetTypeList.add(asset);
				}	
			}
			map.put(assetType.getId(), assetTypeList);	
			
			ArrayList typeList = (ArrayList) map.get(assetType.getId());
			// Types with no assets get no subtotal row.
			if(typeList.isEmpty()){
				continue;
			}
			BigDecimal cost = BigDecimal.ZERO;
			BigDecimal initialDepreciateCost = BigDecimal.ZERO;
			BigDecimal netSalvage = BigDecimal.ZERO;				
			BigDecimal monthDepreciation = BigDecimal.ZERO;
			BigDecimal accumulateDepreciation= BigDecimal.ZERO;
			BigDecimal netValue= BigDecimal.ZERO;
			for(Iterator typeIter = typeList.iterator();typeIter.hasNext();){
				AssetVO asset = (AssetVO) typeIter.next();

				// Each amount getter must return a non-null BigDecimal, because add would throw on
				// null.
				cost = cost.add(asset.getAcquisitionCost());				
				initialDepreciateCost=initialDepreciateCost.add(asset.getInitialDepreciateCost());
				netSalvage = netSalvage.add(asset.getNetSalvage());			
				monthDepreciation = monthDepreciation.add(asset.getMonthDepreciation());				
				accumulateDepreciation = accumulateDepreciation.add(asset.getDepreciatedAccm());
				// Net value is acquisition cost minus accumulated depreciation, with salvage not
				// subtracted; cost 1000 and accumulated 300 give 700.
				netValue= netValue.add(asset.getAcquisitionCost().subtract(asset.getDepreciatedAccm()));
				// Each detail row is added before its type's subtotal, so every group reads detail
				// rows first and its subtotal last.
				collection.add(asset);

				costTotal = costTotal.add(asset.getAcquisitionCost());
				initialDepreciateCostTotal = initialDepreciateCostTotal.add(asset.getInitialDepreciateCost());
				netSalvageTotal = netSalvageTotal.add(asset.getNetSalvage());
				monthDepreciationTotal = monthDepreciationTotal.add(asset.getMonthDepreciation());
				accumulateDepreciationTotal = accumulateDepreciationTotal.add(asset.getDepreciatedAccm());	
				 netValueTotal = netValueTotal.add(asset.getAcquisitionCost().subtract(asset.getDepreciatedAccm()));
			}
			// The subtotal row is labelled "id-name", for example id A and name Building give
			// "A-Building". It has no asset number, so the table shades it grey.
			AssetVO asset = new AssetVO();
			asset.setAssetType(assetType.getId() + "-" + assetType.getName());
			asset.setAcquisitionDate(null);
			asset.setAcquisitionCost(cost);
			asset.setInitialDepreciateCost(initialDepreciateCost);
			asset.setDepreciatedAccm(accumulateDepreciation);
			asset.setNetSalvage(netSalvage);
			asset.setMonthDepreciation(monthDepreciation);
			collection.add(asset);
		}
		// The grand total is added only if at least one asset matched a type; otherwise an empty
		// list is returned.
		if(!collection.isEmpty()){
			AssetVO asset = new AssetVO();
			asset.setAssetType(AccountingUtil.getString("AssetListUI.Total"));
			asset.setAcquisitionDate(null);
			asset.setAcquisitionCost(costTotal);
			asset.setInitialDepreciateCost(initialDepreciateCostTotal);
			asset.setDepreciatedAccm(accumulateDepreciationTotal);
			asset.setNetSalvage(netSalvageTotal);
			asset.setMonthDepreciation(monthDepreciationTotal);
			collection.add(asset);
		}
		return collection;
	}

	/**
	 * Builds the asset table with grey summary rows and one column per registered attribute.
	 */
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable() {
			public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
				Component component = super.prepareRenderer(renderer, row, col);
				Element node = getElementByRowIndex(row);
				// Rows without an element keep the default rendering.
				if (node == null) {
					return component;
				}
				AssetVO asset = (AssetVO) node.getUserObject();
				
				// summary rows carry no asset number and are shaded grey
				if (asset.getAssetNumber()==null || asset.getAssetNumber().equals("") ) {
					Color color = new Color(200,200,200);
					component.setBackground(color);
				}
				
				return component;
			}};
		ArrayList<ElementAttribute> att = new ArrayList<>();		
		// Each column key is this prefix plus a name, for example "bb2.assetNumber".
		String prefix = "bb2.";
		att.add(HyperElementTable.createClientProperty(prefix + "assetNumber",AccountingUtil.getString("AssetVO.AssetNumber"),false,new AssetRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "assetType",AccountingUtil.getString("AssetVO.AssetType"),false,new CenteredRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "description",AccountingUtil.getString("AssetVO.Description"),false));
		att.add(HyperElementTable.createClientProperty(prefix + "acquisitionDate",AccountingUtil.getString("AssetVO.AcquisitionDate"),false,new DateRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "departmentID",AccountingUtil.getString("AssetVO.DepartmentID"),false,null,false,true));
		att.add(HyperElementTable.createClientProperty(prefix + "usingLife",AccountingUtil.getString("AssetDepreciationReportUI.UsingLife"),false,new AssetDepreciationReportUI.UsingLifeRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "acquisitionCost",AccountingUtil.getString("AssetVO.AcquisitionCost"),false,new NumberwithTwoRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "initialDepreciateCost",AccountingUtil.getString("AssetVO.IniticalBookValue"),false,new NumberwithTwoRenderer(),false,true));
		att.add(HyperElementTable.createClientProperty(prefix + "netSalvage",AccountingUtil.getString("AssetListUI.NetSalvage"),false,new NumberwithTwoRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "monthDepreciation",AccountingUtil.getString("AssetListUI.monthDepreciation"),false,new NumberwithTwoRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "depreciatedAccm",AccountingUtil.getString("AssetVO.AccumulateDepreciate"),false,new NumberwithTwoRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "depreciateStartDate",AccountingUtil.getString("AssetVO.DepreciateStartDate"),false,new DateRenderer(),false,true));
		att.add(HyperElementTable.createClientProperty(prefix + "depreciateEndDate",AccountingUtil.getString("AssetVO.DepreciateEndDate"),false,new DateRenderer(),false,true));
		att.add(HyperElementTable.createClientProperty(prefix + "netValue",AccountingUtil.getString("AssetListUI.NetValue"),false,new NumberwithTwoRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "glAccountNumber",AccountingUtil.getString("AssetVO.Account"),false,new AccountWithWarningRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "amortizationExpenseAccounts",AccountingUtil.getString("AssetVO.AmorAccount"),false,new AmortizationExpenseAccountsRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "accumulatedDeprAccount",AccountingUtil.getString("AssetVO.AccumulatedDeprAccount"),false,new AmortizationExpenseAccountsRenderer(),false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "comments",AccountingUtil.getString("AssetListUI.Comments"),false,null,false,false));
		att.add(HyperElementTable.createClientProperty(prefix + "status",GeneralUtil.getString("General.Status"),false,new StatusRenderer()));
		// The attributes are registered for BB2Node elements before initExtendColumn is called on
		// the table.
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();			
		return table;
	}
	public String getQuickSearchTitle(String searchText) {
		// Searching for "A10" yields the resource text followed by " A10.".
		return AccountingUtil.getString("AssetListUI.AssetofassetNumberstart") + " " + searchText + ".";
	}
}
