/*
 * Static helpers that fill order items from server data. One refreshes an item's description from
 * the part master in the order's language; it uses bean reflection, so it works on several order
 * types. The others copy defaults from the last chosen item to a new one, and for sales order
 * items also look up the discount code and discount on the server.
 */
package bb.gui.swing;

import bb.common.BB2Util;
import bb.common.PartBasicInfo;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.RequestForQuoteItemVO;
import bb.common.SalesOrderItemVO;
import bb.common.ToolInventoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ReflectUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OrderUtil {

	/**
	 * 重新设置paritDescription
	 * 
	 * @param vo
	 *            salesOrder, requestForQuote, purchaseOrder
	 * @param item
	 */
	public static void restItemPartDescription(Object vo, Object item) {
		restItemPartDescription(vo, item, "description");
	}

	/**
	 * Acts only on inventory parts. It returns quietly when either object is null, when any of
	 * language, partNumber, partType or partFrom is null, or when partFrom is not exactly
	 * "INVENTORY". Any exception, server errors included, is shown to the user rather than thrown.
	 * The description is set only if the item has the named property.
	 */
	public static void restItemPartDescription(Object vo, Object item, String descriptionProperty) {
		try {
			if (vo == null || item == null) {
				return;
			}
			String language = (String) ReflectUtil.getObjectBeanValue(vo, "language");
			String partNumber = (String) ReflectUtil.getObjectBeanValue(item, "partNumber");
			String partType = (String) ReflectUtil.getObjectBeanValue(item, "partType");
			String partFrom = (String) ReflectUtil.getObjectBeanValue(item, "partFrom");
			if (language == null || partNumber == null || partType == null || partFrom == null ||
					!partFrom.equals("INVENTORY")) {
				return;
			}
			PartPK pk = new PartPK(partNumber, partType);
			PartBasicInfo partBasic = EngServerActionManager.getInstance().getPartBasicInfo(pk, language);
			if (partBasic == null) {
				return;
			}
			if (ReflectUtil.ispropertyNameExist(item, descriptionProperty)) {
				ReflectUtil.setBeanValue(item, descriptionProperty, partBasic.getDescription());
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * @param lastItem
	 *            : 上次所选择的Item Item数据.
	 * @param dest
	 *            : 现在添加的Item数据. 功能描述: 在用户新建Item项目前, 会对用户上次所选择的项,的Date,TaxRate等值保存,
	 *            并赋值到现新建的项. 注意: 此功能需要调用数据库获取折扣代码.
	 */
	public static void copySalesOrderItemDefaultValue(SalesOrderItemVO lastItem, SalesOrderItemVO dest) throws ServerActionException {
		dest.setDeliveryDate(lastItem.getDeliveryDate());
		dest.setDesiredDate(lastItem.getDesiredDate());
		dest.setArriveDate(lastItem.getArriveDate());
		// Tax rate and discount are rounded half-up to four places, so 0.12345 becomes 0.1235.
		dest.setTaxRate(lastItem.getTaxRate().setScale(4, BigDecimal.ROUND_HALF_UP));
		dest.setDiscount(lastItem.getDiscount().setScale(4, BigDecimal.ROUND_HALF_UP));
		// Runs after the discount is copied, so a discount found for the part's discount code
		// replaces the copied one; when none is found, the copied value stays.
		initDCode(dest);
		dest.setDelayDays(lastItem.getDelayDays());
		dest.setShipVia(lastItem.getShipVia());
		dest.setOriginal(lastItem.getOriginal());
	}

	/**
	 * @param lastItem
	 *            : 上次所选择的Item Item数据.
	 * @param dest
	 *            : 现在添加的Item数据. 功能描述: 在用户新建Item项目前, 会对用户上次所选择的项的DateRequired,Delay,Actual,Original值保存,
	 *            并赋值到现新建的项.
	 */
	public static void copyRFQItemDefaultValue(RequestForQuoteItemVO lastItem, RequestForQuoteItemVO dest) {
		dest.setDateRequired(lastItem.getDateRequired());
		dest.setDelay(lastItem.getDelay());
		dest.setActual(lastItem.getActual());
		dest.setOriginal(lastItem.getOriginal());
	}

	/**
	 * The discount code comes from the part inventory or tool inventory record, chosen by partFrom
	 * ignoring case. Part number "NA" and any other source give no code.
	 */
	private static void initDCode(SalesOrderItemVO soiVo) throws ServerActionException {
		String dCode = "";
		PartPK pk = new PartPK(soiVo.getPartNumber(), soiVo.getPartType());
		if ("NA".equalsIgnoreCase(soiVo.getPartNumber())) {
			dCode = "";
		} else if ("INVENTORY".equalsIgnoreCase(soiVo.getPartFrom())) {
			PartInventoryVO partInventoryPo = EngServerActionManager.getInstance().getPartInventoryByPk(pk);
			if (partInventoryPo != null) {
				dCode = partInventoryPo.getDCode();
			}
		} else if ("TOOL ROOM".equalsIgnoreCase(soiVo.getPartFrom())) {
			ToolInventoryVO toolInventoryPo = ManServerActionManager.getInstance().getToolInventoryByPk(pk);
			if (toolInventoryPo != null) {
				dCode = toolInventoryPo.getDCode();
			}
		}
		// When a code is found, it is stored on the item and the discount is read for this sales
		// order and code. The discount is applied only when exactly one row comes back and its
		// discount is a BigDecimal; otherwise the item keeps its current discount.
		if (BB2Util.isNotEmptyString(dCode)) {
			soiVo.setDiscountCode(dCode);
			String sql = "select pd.discount as discount ";
			sql += " from so,ab,pt_discount pd ";
			sql += "  where so.so = :SO ";
			sql += " and so.id = ab.id ";
			sql += " and ab.c = pd.c_type and pd.dcode = :DCODE ";
			HashMap<String, Object> para = new HashMap<String, Object>();
			para.put("SO", soiVo.getPk().getSalesOrderNumber());
			para.put("DCODE", dCode);

			Collection<Map> coll = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, para, Integer.MIN_VALUE, Integer.MAX_VALUE);
			if (coll != null && coll.size() == 1) {
				Iterator<Map> it = coll.iterator();
				while (it.hasNext()) {
					Map obj = it.next();
					Object o2 = obj.get("discount");
					if (o2 instanceof BigDecimal) {
						BigDecimal value = (BigDecimal) o2;
						soiVo.setDiscount(value);
						break;
					}
				}
			}
		}
	}

}
