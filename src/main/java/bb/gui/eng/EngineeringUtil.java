/*
 * Static helpers for the engineering screens: message dialogs whose text comes from the
 * "EngineeringAccess" translation bundle, picker dialogs that return a chosen part, bill, share
 * company or engineering group, and a check of one company setting. Each pick method builds a
 * PickerUI owned by the window that holds the given component, shows it, and reads
 * getSelectedObject right after setVisible(true) returns. It then casts that selection to the type
 * the chosen target yields. Multi-select variants receive an ArrayList and join it into one
 * comma-separated string, and both an empty result and no selection come back as null.
 */
package bb.gui.eng;

import bb.common.BillPK;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartBasicInfo;
import bb.common.PartOnHandWithPartBasicInfoResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.picker.BillTarget;
import bb.gui.swing.picker.OrganizationTarget;
import bb.gui.swing.picker.PartTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.picker.PosPartTarget;
import bb.gui.swing.picker.ShareCompanyTarget;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTextField;

public final class EngineeringUtil {
    public static void showMissPartNumber(Component parent) {
        CommonUI.showMessage(parent, getString("EngineeringUtil.MissPartNumber"));
    }


    public static void showNullPartNumber(Component parent) {
        CommonUI.showMessage(parent, getString("EngineeringUtil.NullPart"));
    }

    /**
     * Passes the part number and part type as two separate message arguments.
     */
    public static void showPartNotExist(Component parent, PartPK pk) {
        CommonUI.showMessage(parent, getString("EngineeringUtil.PartNotExist",
            new String[] {pk.getPartNumber(), pk.getPartType()}));
    }

    /**
     * Unlike showPartNotExist, this joins number and type into one argument, so number "A1" and
     * type "RAW" give the single argument "A1,RAW".
     */
    public static void showPartDelete(Component parent, PartPK pk) {
        CommonUI.showMessage(parent,
                             getString("EngineeringUtil.PartDelete", pk.getPartNumber() + "," + pk.getPartType()));
    }

    /**
     * 新增料号时，该料号已经存在
     *
     * @param parent Component
     * @param pk PartPK
     */
    public static void showPartHasBeenExist(Component parent, PartPK pk) {
        // The key has a different prefix from the others here but is still read from the
        // "EngineeringAccess" bundle through getString.
        CommonUI.showMessage(parent, getString("PartHomePageChangePartType.hasbeenexisted",
        		new String[] {pk.getPartNumber(),pk.getPartType()}));
    }

    public static void showBomNotExist(Component parent, BillPK pk) {
        CommonUI.showMessage(parent, getString("EngineeringUtil.BomNotExist",
            new String[] {pk.getBillNumber(), pk.getBillType()}));
    }

    /**
     * 检查料号输入框的输入合法性
     *
     * @param textField JTextField
     * @param canEmpty boolean
     * @return 验证通过则返回true, 否则返回false
     */
    public static boolean checkPartNumberInput(JTextField textField, boolean canEmpty) {
        // Writes the trimmed text back into the field, so the caller sees it trimmed afterwards
        // and input of only spaces counts as empty.
        textField.setText(textField.getText().trim());
        String partNumber = textField.getText();
        // Empty text fails only when canEmpty is false; the message is then shown and focus
        // returns to the field so the user can retype.
        if (partNumber.equals("") && !canEmpty) {
            showMissPartNumber(textField);
            textField.requestFocus();
            return false;
        }
        return true;
    }

    /**选择一个料号
     *
     *@param parent Component
     *@return PartBasicInfo
     */
    public static PartBasicInfo pickPartBasicInfo(Component parent) {
        PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartTarget(""));
        ui2.setVisible(true);

        // Nothing selected gives null, which is returned unchanged; the cast relies on a
        // PartTarget picker yielding PartBasicInfo.
        PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
        return pn;
    }

    /**选择一个料号
    *
    *@param parent Component
    *@param onlyShowFlushMaterial passed to the part picker to control listing of flush material
    *@return PartBasicInfo
    *
    */
    public static PartBasicInfo pickPartBasicInfo(Component parent, boolean onlyShowFlushMaterial) {
        PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartTarget("", onlyShowFlushMaterial));
        ui2.setVisible(true);

        PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
        return pn;
    }

    /**
     * pickPartWithPosBasicInfo
     *
     * @param parent Component
     * @param pnLike String
     * @return PartBasicInfo
     *
     */
    public static PartBasicInfo pickPartWithPosBasicInfo(Component parent, String pnLike){
        PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PosPartTarget(pnLike));
        // This picker gets a fixed 800x600 size before it is shown, while the other pickers here
        // keep their default size.
        ui2.setSize(new Dimension(800,600));
        ui2.setVisible(true);

        PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
        return pn;
    }

    /**选择一个料号
     *
     *@param parent Component
     *@return String
     */
    public static String pickPartNumber(Component parent) {
        // Delegates to the type-filtered overload with an empty type.
        return pickPartNumber(parent, "");
    }

    /**选择一个料号
     *
     *@param parent Component
     *@return String
     */
    public static String pickPartNumber(Component parent, String partType) {
        PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartTarget(partType));
        ui2.setVisible(true);

        PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
        // Only the part number is taken from the selection's part key; when nothing is selected
        // the result is null.
        if (pn == null) {
            return null;
        }
        return pn.getPartPk().getPartNumber();
    }

    /**选择一个料号
    *
    *@param parent Component
    *@return PartOnHandWithPartBasicInfoResult
    *
    */
   public static PartOnHandWithPartBasicInfoResult pickPartOnHandWithPartBasicInfoResult(Component parent,
           String partType) {
       PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartTarget(partType));
       ui2.setVisible(true);

       // Same PartTarget as the typed pickPartBasicInfo, but the selection is cast to
       // PartOnHandWithPartBasicInfoResult, so the caller relies on the picker yielding that type.
       PartOnHandWithPartBasicInfoResult pn = (PartOnHandWithPartBasicInfoResult) ui2.getSelectedObject();
       return pn;
   }


    /**
     * 选择一个料号
     *
     * @param parent Component
     * @param partType String
     * @return PartBasicInfo
     */
    public static PartBasicInfo pickPartBasicInfo(Component parent, String partType) {
        PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartTarget(partType));
        ui2.setVisible(true);

        PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
        return pn;
    }

    /**选择一个或多个料号
     *
     * 说明: 当canSelectedMultiple参数为true的时候，允许选择多个料号。选择结果由逗号分割返回。
     *
     *@param parent Component
     *@param partType String
     *@param canSelectedMultiple boolean
     *@return String
     */
    public static String pickPartNumber(Component parent,
                                        String partType,
                                        boolean canSelectedMultiple) {

        // The third PickerUI argument true switches the picker to multi-select, and the selection
        // then arrives as an ArrayList of PartBasicInfo.
        if (canSelectedMultiple) {
            PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartTarget(partType), true);
            ui2.setVisible(true);

            ArrayList pnlist = (ArrayList) ui2.getSelectedObject();
            if (pnlist == null) {
                return null;
            }

            Iterator it = pnlist.iterator();
            String pnStr = "";
            // A comma is appended only when another element follows, so parts P1, P2 and P3 yield
            // "P1,P2,P3" with no trailing comma.
            while(it.hasNext()){
                pnStr = pnStr + ( (PartBasicInfo) it.next()).getPartPk().getPartNumber()
                        + (it.hasNext()? ",":"");
            }

            // An empty list leaves pnStr as "", which is mapped to null, so callers get null both
            // on cancel and on an empty selection.
            if (pnStr == null || pnStr.equals("")) {
                return null;
            }
            return pnStr;
        } else {
            // Single selection delegates to pickPartNumber(parent, partType), which returns one
            // part number or null.
            return pickPartNumber(parent, partType);
        }
    }
    /**
     * 选择一个或多个分公司。
     * @param parent 组件
     * @param canSelectedMultiple 能否多选
     * @param needCompanyName 是否输出公司名称，如果false，则返回公司ID
     * @return 公司ID或公司名称
     */
    public static String pickShareCompany(Component parent,
                                          boolean canSelectedMultiple,
                                          boolean needCompanyName) {
        // In multi-select mode needCompanyName is not passed to ShareCompanyTarget; each item is
        // cast to String and joined with commas.
        if (canSelectedMultiple) {
            PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent),
                                        new ShareCompanyTarget(),
                                        true);
            ui2.setVisible(true);
            ArrayList shareCompanylist = (ArrayList) ui2.getSelectedObject();
            // A list that ClientUtil.isNullObject rejects returns null before any joining.
            if (ClientUtil.isNullObject(shareCompanylist)) {
                return null;
            }

            Iterator it = shareCompanylist.iterator();
            String scStr = "";
            while (it.hasNext()) {
                // Same join as in pickPartNumber, so companies C1 and C2 yield "C1,C2".
                scStr = scStr + (String) it.next() + (it.hasNext() ? ",": "");
            }

            if (scStr == null || scStr.equals("")) {
                return null;
            }

            return scStr;
        } else {
            // Only the single-select target receives needCompanyName, so only here it decides
            // whether a name or an ID comes back.
            PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent),
                                        new ShareCompanyTarget(needCompanyName));
            ui2.setVisible(true);

            String company = (String) ui2.getSelectedObject();
            // Null and empty strings are both reported as null.
            if (company == null || company.equals("")) {
                return null;
            }else{
                return company;
            }
        }
    }


    /**选择一个工程组
     *
     *@param parent Component
     *@return String
     */
    public static String pickEngGroup(Component parent) {
        PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new OrganizationTarget());
        ui2.setVisible(true);

        String group = (String) ui2.getSelectedObject();
        // An empty group string is reported as null, the same as no selection.
        if (group == null || group.equals("")) {
            return null;
        }
        return group;
    }

    /**根据id获到工程翻译常量
     *
     *@param key String
     *@return String
     */
    public static String getString(String key) {
        // All three getString overloads read the "EngineeringAccess" bundle; the other two also
        // pass one argument or an argument array for the message to substitute.
        return BB2Translator.getString("EngineeringAccess", key);
    }

    public static String getString(String key, String arg) {
        return BB2Translator.getString("EngineeringAccess", key, arg);
    }

    public static String getString(String key, Object[] args) {
        return BB2Translator.getString("EngineeringAccess", key, args);
    }

    
    /**
     * 是否根据类别生成料号
     * 
     * @return boolean
     */
    public static boolean useCagagoryGeneratePartNumber() {
        try { 
            // Company settings are fetched from the server on every call, not cached here.
            CompanyVO vo = 
                CompanySettingServerActionManager.getInstance().getCompanySettings();
            // True only when the generate type equals Constant.PartNumberGenerateType.CATAGORY,
            // ignoring case.
            return vo.getPartNumberGenerateType().equalsIgnoreCase(Constant.PartNumberGenerateType.CATAGORY);
        } catch (ServerActionException e) {
            // A server failure is shown to the user, and the method then falls through to return
            // false.
            ClientUtil.showException(e);
        }
        
        return false;
    }

    /**选择一个bom料号
    *
    *@param parent Component
    *@param isAdd boolean
    *@return PartBasicInfo
    *
    */
   public static PartBasicInfo pickBillBasicInfo(Component parent, boolean isAdd) {
       // Opens a BillTarget picker with an empty filter and the isAdd flag, and casts the
       // selection to PartBasicInfo.
       PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new BillTarget("",isAdd));
       ui2.setVisible(true);

       PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
       return pn;
   }

   /**选择一个或多个料号
    *
    * 说明: 当canSelectedMultiple参数为true的时候，允许选择多个料号。选择结果由逗号分割返回。
    *
    *@param parent Component
    *@param partType String
    *@param canSelectedMultiple boolean
    *@return String
    */
   public static String pickBillNumber(Component parent,
                                       String partType,
                                       boolean canSelectedMultiple,
                                       boolean isAdd) {

       // Same comma join as the multi-select pickPartNumber, but over a BillTarget built from
       // partType and isAdd.
       if (canSelectedMultiple) {
           PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new BillTarget(partType,isAdd), true);
           ui2.setVisible(true);

           ArrayList pnlist = (ArrayList) ui2.getSelectedObject();
           if (pnlist == null) {
               return null;
           }

           Iterator it = pnlist.iterator();
           String pnStr = "";
           while(it.hasNext()){
               pnStr = pnStr + ( (PartBasicInfo) it.next()).getPartPk().getPartNumber()
                       + (it.hasNext()? ",":"");
           }

           if (pnStr == null || pnStr.equals("")) {
               return null;
           }
           return pnStr;
       } else {
           PickerUI ui2 = new PickerUI(ClientUtil.getWindowForComponent(parent), new BillTarget(partType,isAdd));
           ui2.setVisible(true);

           PartBasicInfo pn = (PartBasicInfo) ui2.getSelectedObject();
           // The single-select case is handled inline instead of delegating, and returns the
           // selected part number or null.
           return pn == null ? null : pn.getPartPk().getPartNumber();
       }
   }
}
