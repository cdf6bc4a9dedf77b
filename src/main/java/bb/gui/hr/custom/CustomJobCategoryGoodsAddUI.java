/*
 * Modal dialog that adds one goods line to a job category's goods table or edits an existing line.
 * The data lives in the parent wizard pane's table, and nothing is sent to the server here. With
 * no node it starts empty and takes the job id from the parent's VO; with a node it edits that
 * node's VO in place. On OK it checks the frequency and that the goods id exists on the server,
 * then rejects a job/goods pair already in the table. On success it changes the table and closes.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryGoodsPK;
import bb.common.CustomJobCategoryGoodsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomJobCategoryGoodsAddUI extends JDialog {

    /**
     * Set only in edit mode; its user object is the VO being edited.
     */
    BB2Node node = null;
    CustomJobCategoryGoodsVO vo = null;
    /**
     * Wizard pane whose VO supplies the job id for new lines and whose table receives the result.
     */
    UWCustomJobCategoryTablePane parent = null;

    private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();
    private CancelButton btnCancel = new CancelButton();

    private JPanel mainPane = new JPanel(new TableLayout());
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private JTextField txtJobId = new DisplayTextField();
    private CustomGoodsBreedPickPane txtGoodsId = new CustomGoodsBreedPickPane();
    private NumberTextField txtFrequency = new NumberTextField();
    private JLabel lbFrequency = new JLabel(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.Month"));

    public CustomJobCategoryGoodsAddUI(UWCustomJobCategoryTablePane parent) {
        this(parent, null);
    }


    /**
     * A null node means add mode; otherwise the dialog edits the node's VO.
     */
    public CustomJobCategoryGoodsAddUI(UWCustomJobCategoryTablePane parent, BB2Node node) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.setModal(true);
        this.setLayout(new BorderLayout());
        this.setSize(500, 500);
        JPanel panel = new JPanel(new BorderLayout());
        this.add(panel);

        panel.add(mainPane);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));

        mainPane.setBorder(ClientUtil.createTitleBorder(""));

        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(btnOK);
        buttonPane.add(btnCancel);
        // Any exception from validation or the server call is shown and the dialog stays open.
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    addOrUpdate();
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });
        if (node != null) {
            this.node = node;
            this.vo = (CustomJobCategoryGoodsVO) node.getUserObject();
            this.setVO(vo);
            setTitle(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.EditGoods"));
        } else {
            // The job id comes from the parent's category and is shown in a display-only field, so
            // every new line belongs to that category.
            txtJobId.setText(parent.vo.getId());
            setTitle(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.AddGoods"));
        }
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.JobId")));
        mainPane.add(txtJobId);
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.GoodsId")));
        mainPane.add(txtGoodsId);
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.Frequency")));

        JPanel frequencyPane = new JPanel(new BorderLayout());
        frequencyPane.add(txtFrequency);
        frequencyPane.add(lbFrequency, BorderLayout.EAST);
        mainPane.add(frequencyPane);

        ClientUtil.setupWindow(this);
    }

    private void setVO(CustomJobCategoryGoodsVO vo) {
        txtJobId.setText(vo.getPk().getJobId());
        txtGoodsId.setText(vo.getPk().getGoodsId());
        txtFrequency.setText(ClientUtil.getNumberString(new Integer(vo.getFrequency())));
    }

    /**
     * Each check returns without closing, so the user can correct the input and press OK again.
     */
    private void addOrUpdate() throws Exception {
        if (!ClientUtil.isInteger(HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.Frequency"), txtFrequency, this))
            return;

        // The goods id is checked on the server; the line itself is stored only in the table.
        boolean exist = HRServerActionManager.getInstance().isCustomGoodsBreedExist(txtGoodsId.getText());
        if (!exist) {
            CommonUI.showNotExist(this, HumanResourceUtil.getString("CustomJobCategoryGoodsAddUI.GoodsId"));
            return;
        }

        if (vo == null) {
            // The VO is filled before the duplicate test because contains compares it, through the
            // VO's equals, with the lines already in the table.
            this.vo = new CustomJobCategoryGoodsVO();
            this.setDataForVO(vo);
            if (parent.customJobCategoryGoodsTable.getAllObjectToList().contains(vo)) {
                // Resetting vo to null keeps the dialog in add mode, so the next OK builds a fresh
                // VO instead of taking the edit path.
                this.vo = null;
                CommonUI.showMessage(this, AddressUtil.getString("AbstractImportDataFromFileUI.duplicate"));
                return;
            } else {
                parent.customJobCategoryGoodsTable.addElement(vo);
            }
        } else {
            // The edit path overwrites the existing VO in place with a new key. A key already held
            // by another line in the table is rejected.
            for (Object o : parent.customJobCategoryGoodsTable.getAllObjectToList()) {
                CustomJobCategoryGoodsPK other = ((CustomJobCategoryGoodsVO) o).getPk();
                // The line being edited is skipped by reference (o != vo), so saving it with its
                // own key unchanged is not counted as a duplicate.
                if (o != vo && other != null && txtJobId.getText().equals(other.getJobId())
                        && txtGoodsId.getText().equals(other.getGoodsId())) {
                    CommonUI.showMessage(this, AddressUtil.getString("AbstractImportDataFromFileUI.duplicate"));
                    return;
                }
            }
            // The VO is changed only after the duplicate scan passes, so a rejected edit leaves
            // the line untouched.
            this.setDataForVO(vo);
            this.node.updateUI();
        }
        // Reached only when an add or edit has succeeded.
        this.dispose();
    }

    /**
     * Always builds a fresh key object instead of changing the VO's current one.
     */
    private void setDataForVO(CustomJobCategoryGoodsVO vo) {
        CustomJobCategoryGoodsPK pk = new CustomJobCategoryGoodsPK();
        vo.setPk(pk);

        String jobId = txtJobId.getText();
        pk.setJobId(jobId);

        String goodsId = txtGoodsId.getText();
        pk.setGoodsId(goodsId);

        // The text has already passed the isInteger check in addOrUpdate, so for example "12"
        // becomes 12 here.
        vo.setFrequency(new Integer(txtFrequency.getText()));
    }
}
