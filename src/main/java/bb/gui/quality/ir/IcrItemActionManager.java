package bb.gui.quality.ir;

import bb.common.IcrItemListResult;
import bb.common.InspectionConformanceReportItemInfo;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * IcrItem 的操作管理
 */
public class IcrItemActionManager extends AbstractActionManager
{

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.AbstractActionManager#getAddUI()
     */
    protected ClientUI getAddUI()
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.AbstractActionManager#isAddable()
     */
    protected boolean isAddable()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.AbstractActionManager#isUpdateable()
     */
    protected boolean isUpdateable()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.AbstractActionManager#getDetailUI(java.lang.Object)
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        // 得到 vo ，获得主键，构造明细 UI
        // Got VO, get PK, then construct detail UI
        IcrItemListResult icri = (IcrItemListResult) vo;
        // The list row carries only the ICR number and item number, so the full item info is
        // fetched by the composite PK.
        InspectionConformanceReportItemInfo oo =
                QualityServerActionManager.getInstance().getIcrItemInfoByPk(
                        new InspectionConformanceReportItemPK(icri
                                .getIcrNumber(), icri.getIcrItemNumber()));
        IcrItemDetailUI ui = new IcrItemDetailUI();
        // The server can return an info object with a null item for a PK that matches nothing; the
        // notice is then parented on a UI that is never shown.
        if (oo.getItem() == null)
        {
            CommonUI.showNoData(ui);
            return null;
        }
        ui.setVO(oo);
        return ui;
    }

    /**
     * @param c
     * @param pk
     */
    public static void showDetailUI(Component c,
            InspectionConformanceReportItemPK pk)
    {
        // Server errors are shown to the user here and not rethrown, so callers get no signal that
        // the lookup failed.
        try
        {
            // 根据主键获得 vo ，构造明细 UI
            // Get VO by PK, then construct detail UI
            InspectionConformanceReportItemInfo oo =
                    QualityServerActionManager.getInstance()
                            .getIcrItemInfoByPk(pk);
            IcrItemDetailUI ui = new IcrItemDetailUI();
            ui.setVO(oo);
            ui.setVisible();
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.AbstractActionManager#getEditUI(java.lang.Object)
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        return null;
    }

    /**
     * 给定 ItemPk，构造一个 UpdateUI<BR>
     * Construct UpdateUI by ItemPK.
     * 
     * @param c
     *            调用位置<BR>
     *            Position call.
     * @param pk
     *            主键<BR>
     *            PK.
     * @return UpdateUI
     */
    public static ClientUI createUpdateUI(Component c,
            InspectionConformanceReportItemPK pk)
    {
        return createUpdateUI(c, pk, false, null);
    }

    /**
     * 给定 ItemPk，构造一个 UpdateUI<BR>
     * Construct UpdateUI by ItemPK.
     * 
     * @param c
     *            调用位置<BR>
     *            Position call.
     * @param pk
     *            主键<BR>
     *            PK.
     * @param isIcrUpdate
     *            从IcrUpdateUI出发的更新<BR>
     *            Indicate update is from IcrUpdateUI.
     * @param node
     *            如果是从IcrUpdateUI出发的更新需要传入相应的节点<BR>
     *            Indicate node if update is from IcrUpdateUI.
     * @return UpdateUI
     */
    public static ClientUI createUpdateUI(Component c,
            InspectionConformanceReportItemPK pk, final boolean isIcrUpdate,
            final BB2Node node)
    {
        try
        {
            // 根据主键获得 vo ，构造更新 UI
            // Get VO by PK, then construct update UI
            final InspectionConformanceReportItemInfo vo =
                    QualityServerActionManager.getInstance()
                            .getIcrItemInfoByPk(pk);
            // When the edit starts from IcrUpdateUI, the item held in the tree node replaces the
            // item read from the server, so edits not yet saved in the parent are the ones edited
            // here.
            if (isIcrUpdate)
            {
                // Requires a non-null node whose user object is an
                // InspectionConformanceReportItemVO; otherwise the cast or the call fails and is
                // caught below.
                vo.setItem((InspectionConformanceReportItemVO) node
                        .getUserObject());
            }
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // Item 编辑步骤
            // The item editing step
            steps.addElement(new UWIcrItemPane(vo));

            // 生成完成动作
            // Construct finish action.
            UpdateFinishAction finishAction =
                    new AbstractFinishAction(vo,c)
                    {

                        /*
                         * (non-Javadoc)
                         * 
                         * @see bb.gui.swing.AbstractFinishAction#getDetailUI()
                         */
                        public ClientUI getDetailUI() throws Exception
                        {
                            // No detail window is opened after a nested edit, because the parent
                            // IcrUpdateUI is still showing the item.
                            if (isIcrUpdate)
                            {
                                return null;
                            }
                            return new IcrItemDetailUI();
                        }

                        /*
                         * (non-Javadoc)
                         * 
                         * @see bb.gui.swing.AbstractFinishAction#submitToServer()
                         */
                        public Object submitToServer() throws Exception
                        {
                            // A nested edit only refreshes the tree node; the server is written
                            // later, when the parent ICR is submitted.
                            if (isIcrUpdate)
                            {
                                node.updateUI();
                                return null;
                            }
                            // Standalone edit: write the item, then read it again by its PK so the
                            // detail view shows what the server stored.
                            QualityServerActionManager.getInstance()
                                    .updateICRItem(
                                            ((InspectionConformanceReportItemInfo) this.vo)
                                                    .getItem());
                            return QualityServerActionManager.getInstance()
                                    .getIcrItemInfoByPk(
                                            ((InspectionConformanceReportItemInfo) this.vo)
                                                    .getItem().getPk());
                        }
                    };
            // The title uses the ICR number of the item, read after any node item was swapped in
            // above.
            return UpdateUIFactory.createUpdateUI(QualityUtil.getString(
                    "IcrActionManager.UpdateIcr", vo.getItem().getPk() //$NON-NLS-1$
                            .getIcrNumber()), steps, finishAction);
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
        }
        // Reached only after an exception, so callers must handle a null UI.
        return null;
    }

    /**
     * @param ui
     */
    public IcrItemActionManager(AbstractListUI ui)
    {
        super(ui);
    }

}
