/*
 * Shows one on-loan review record read-only, with buttons to edit it or to add another entry.
 * setVO and retrieveVO both replace the held record. The edit button opens the update window for
 * that record's employee ID, so a record must have been set before the button is used. retrieveVO
 * reloads from the server, either for the current employee or for a given key.
 */
package bb.gui.ware.loan;

import bb.common.OnloanReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class OnLoanReviewDetailUI extends ClientUI implements DetailUI {
    /**
     * The false argument builds the general pane in read-only mode, with display fields instead of
     * editable controls.
     */
    private OnLoanReviewGeneralPane generalPane = new OnLoanReviewGeneralPane(false);
    /**
     * The spec string lists the buttons to create. The update and add buttons fetched below must
     * be among them.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
    private OnloanReviewVO vo = null;

    public OnLoanReviewDetailUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new BorderLayout());

        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalPane, BorderLayout.CENTER);

        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The update window opens as a new tab in the main window. It is keyed on the held
                // record's employee ID, so it needs setVO or retrieveVO to have supplied a record.
                AbstractMainUI.getInstance().showTab(OnLoanReviewActionManager.createUpdateUI(OnLoanReviewDetailUI.this, vo.getEmployeeId()));
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(OnLoanReviewActionManager.createAddUI());
            }
        });
    }

    public void setVO(OnloanReviewVO vo) {
        // A null record is ignored, so the title and fields keep whatever they showed before.
        if (vo == null) return;
        this.vo = vo;
        this.setTitle(WareHouseUtil.getString("OnLoanReviewDetailUI.Title", vo.getEmployeeId()));
        generalPane.setVO(vo);
    }

    /**
     * A null key reloads the current employee. Any other key is turned into a string and used as
     * an employee ID. If the server returns nothing, the held record is kept and null is returned.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        OnloanReviewVO temp;
        if (key == null) {
            temp = WarehouseServerActionManager.getInstance().getOnloanControlByEmployeeId(vo.getEmployeeId());
        } else
            temp = WarehouseServerActionManager.getInstance().getOnloanControlByEmployeeId(key.toString());
        if (temp != null) {
            vo = temp;
            return vo;
        }
        return null;
    }

    /**
     * The typed lookup text is passed on unchanged as the employee ID key for retrieveVO.
     */
    public Object getLookUpPK(String text) {
        return text;
    }
}
