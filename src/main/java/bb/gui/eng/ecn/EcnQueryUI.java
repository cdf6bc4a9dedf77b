/*
 * Shows a modal dialog where the user fills in engineering change fields and turns them into a
 * query string that starts with from EngineeringChange as ecn. A caller invokes getQuery, which
 * shows the dialog and blocks until a button closes it. The Query handler reads each field's text
 * together with its like and order checkboxes, appends where/and conditions and order by terms,
 * stores the result in query and disposes the dialog. Cancel sets query to null instead. init
 * builds the label, text and option columns row by row so that each field lines up with its
 * checkboxes.
 */
package bb.gui.eng.ecn;

import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The query field carries the result from the button handlers to getQuery; every other field is a
 * widget or layout created once and wired up in init.
 */
public class EcnQueryUI extends JDialog
{
    JPanel mainPane = new JPanel();
    JPanel buttonPane = new JPanel();
    FlowLayout buttonPaneLayout = new FlowLayout();
    BB2UIButton btnCancel = new BB2UIButton();
    BB2UIButton btnQuery = new BB2UIButton();

    /**
     * Built by btnQuery_actionPerformed and returned by getQuery; null after Cancel and before the
     * first Query press.
     */
    private String query = null;

    JPanel labelPane = new JPanel();
    JPanel textPane = new JPanel();
    JPanel optionPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    VerticalLayout labelPaneLayout = new VerticalLayout(true);
    VerticalLayout xYLayout2 = new VerticalLayout(true);
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField txtEcnNumber = new JTextField();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JTextField txtOrininator = new JTextField();
    JTextField txtNewRevision = new JTextField();
    GridLayout gridLayout1 = new GridLayout();
    JPanel likePane = new JPanel();
    JPanel orderPane = new JPanel();
    VerticalLayout likePaneLayout = new VerticalLayout(true);
    VerticalLayout orderPaneLayout = new VerticalLayout(true);
    /**
     * When one of these is checked, the matching text field is matched with like '%text%' instead
     * of equality.
     */
    JCheckBox cbNewRevisionLike = new JCheckBox();
    JCheckBox cbOrininatorLike = new JCheckBox();
    JCheckBox cbEcnNumberLike = new JCheckBox();
    /**
     * When one of these is checked, its field is appended to the order by clause; terms follow
     * field order (ECN, part number, originator, new revision, description), not the order in
     * which the boxes were ticked.
     */
    JCheckBox cbNewRevisionOrder = new JCheckBox();
    JCheckBox cbEcnNumberOrder = new JCheckBox();
    JCheckBox cbOrininatorOrder = new JCheckBox();
    /**
     * Disabled, blank checkboxes that fill the status row in the like and order columns, since
     * status is always an exact match with no ordering option.
     */
    JCheckBox jCheckBox11 = new JCheckBox();
    JCheckBox jCheckBox13 = new JCheckBox();
    JLabel jLabel7 = new JLabel();
    JSeparator jLabel8 = new JSeparator();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JSeparator jLabel11 = new JSeparator();
    JLabel jLabel12 = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel13 = new JLabel();
    JSeparator jLabel14 = new JSeparator();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabel15 = new JLabel();
    JSeparator jLabel16 = new JSeparator();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * Its selected item, when not null, becomes an exact ecn.status condition through its string
     * form.
     */
    JComboBox cbStatus = new EcnStatusWithAllComboBox();
    JLabel jLabel9 = new JLabel();
    JTextField txtPartNumber = new JTextField();
    JCheckBox cbPartNumberLike = new JCheckBox();
    JCheckBox cbPartNumberOrder = new JCheckBox();
    JTextField txtDescription = new JTextField();
    JCheckBox cbDescriptionLike = new JCheckBox();
    JCheckBox cbDescriptionOrder = new JCheckBox();

    public EcnQueryUI(Frame parent)
    {
        // The true argument makes the dialog modal, which getQuery relies on so that setVisible
        // blocks until a button disposes the dialog.
        super(parent, EngineeringUtil.getString("EcnQueryUI.Query"), true);
        init();
        setSize(500, 300);
        ClientUtil.setupWindow(this);
    }


    private void init()
    {
        // Pressing Enter anywhere in the dialog fires the Query button, so Enter in a text field
        // runs the search.
        this.getRootPane().setDefaultButton(btnQuery);
        mainPane.setLayout(borderLayout2);
        buttonPane.setLayout(buttonPaneLayout);
        buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
        buttonPaneLayout.setHgap(10);
        buttonPaneLayout.setVgap(10);
        btnCancel.setMnemonic('C');
        btnCancel.setText(EngineeringUtil.getString("EcnQueryUI.Cancel"));
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });
        btnQuery.setMnemonic('Q');
        btnQuery.setText(EngineeringUtil.getString("EcnQueryUI.Query"));
        btnQuery.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnQuery_actionPerformed(e);
            }
        });
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        labelPane.setLayout(labelPaneLayout);
        textPane.setLayout(xYLayout2);
        optionPane.setLayout(gridLayout1);
        jLabel1.setText(EngineeringUtil.getString("EcnQueryUI.ECN"));
        jLabel2.setText(EngineeringUtil.getString("EcnQueryUI.Status"));
        jLabel3.setText(EngineeringUtil.getString("EcnQueryUI.Orininator"));
        jLabel4.setText(EngineeringUtil.getString("EcnQueryUI.NewRevision"));
        jLabel5.setText(EngineeringUtil.getString("EcnQueryUI.Description"));
        borderLayout2.setHgap(10);
        // Two equal-width columns: like checkboxes on the left, order checkboxes on the right.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        likePane.setLayout(likePaneLayout);
        orderPane.setLayout(orderPaneLayout);
        cbNewRevisionLike.setText("");
        cbOrininatorLike.setText("");
        cbEcnNumberLike.setText("");
        cbNewRevisionOrder.setText("");
        cbEcnNumberOrder.setText("");
        cbOrininatorOrder.setText("");
        txtEcnNumber.setText("");
        txtOrininator.setText("");
        txtNewRevision.setText("");
        jCheckBox11.setEnabled(false);
        jCheckBox11.setText("");
        jCheckBox13.setEnabled(false);
        jCheckBox13.setText("");
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setText(EngineeringUtil.getString("EcnQueryUI.Name"));
        jPanel3.setLayout(borderLayout1);
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel12.setText(EngineeringUtil.getString("EcnQueryUI.Value"));
        jPanel4.setLayout(borderLayout3);
        jPanel4.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        jPanel4.setMinimumSize(new Dimension(300, 29));
        jPanel4.setPreferredSize(new Dimension(300, 30));
        jPanel3.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel13.setText(EngineeringUtil.getString("EcnQueryUI.Like"));
        jPanel5.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
        jPanel5.setLayout(borderLayout4);
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel15.setText(EngineeringUtil.getString("EcnQueryUI.Order"));
        jPanel6.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
        jPanel6.setLayout(borderLayout5);
        jLabel9.setText(EngineeringUtil.getString("EcnQueryUI.PartNumber"));
        txtPartNumber.setText("");
        cbPartNumberLike.setText("");
        cbPartNumberOrder.setText("");
        txtDescription.setText("");
        cbDescriptionLike.setText("");
        cbDescriptionOrder.setText("");

        // The content pane's default BorderLayout puts mainPane in the center and the buttons
        // along the bottom.
        getContentPane().add(mainPane);
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(btnQuery, null);
        buttonPane.add(btnCancel, null);
        // The label, text and option columns are separate panels, each stacking a header panel and
        // then one row per field in the order ECN, part number, status, originator, new revision,
        // description; keeping these add orders identical is what keeps each label beside its
        // field and checkboxes.
        mainPane.add(labelPane, BorderLayout.WEST);
        labelPane.add(jPanel3, null);
        labelPane.add(jLabel1, null);
        labelPane.add(jLabel9, null);
        labelPane.add(jLabel2, null);
        labelPane.add(jLabel3, null);
        labelPane.add(jLabel4, null);
        labelPane.add(jLabel5, null);
        jPanel3.add(jLabel7, BorderLayout.WEST);
        jPanel3.add(jLabel8, BorderLayout.SOUTH);
        mainPane.add(textPane, BorderLayout.CENTER);
        textPane.add(jPanel4, null);
        textPane.add(txtEcnNumber, null);
        textPane.add(txtPartNumber, null);
        textPane.add(cbStatus, null);
        textPane.add(txtOrininator, null);
        textPane.add(txtNewRevision, null);
        mainPane.add(optionPane, BorderLayout.EAST);
        optionPane.add(likePane, null);
        likePane.add(jPanel5, null);
        likePane.add(cbEcnNumberLike, null);
        likePane.add(cbPartNumberLike, null);
        likePane.add(jCheckBox11, null);
        likePane.add(cbOrininatorLike, null);
        optionPane.add(orderPane, null);
        orderPane.add(jPanel6, null);
        orderPane.add(cbEcnNumberOrder, null);
        orderPane.add(cbPartNumberOrder, null);
        orderPane.add(jCheckBox13, null);
        orderPane.add(cbOrininatorOrder, null);
        jPanel4.add(jLabel12, BorderLayout.WEST);
        jPanel4.add(jLabel11, BorderLayout.SOUTH);
        jPanel5.add(jLabel13, BorderLayout.WEST);
        jPanel5.add(jLabel14, BorderLayout.SOUTH);
        // Added after the originator rows, which keeps new revision and then description as the
        // last entries in every column.
        likePane.add(cbNewRevisionLike, null);
        jPanel6.add(jLabel15, BorderLayout.WEST);
        jPanel6.add(jLabel16, BorderLayout.SOUTH);
        orderPane.add(cbNewRevisionOrder, null);
        textPane.add(txtDescription, null);
        likePane.add(cbDescriptionLike, null);
        orderPane.add(cbDescriptionOrder, null);
    }

    // doubles single quotes so user text stays inside the query's string literal
    private static String escape(Object value)
    {
        // For example O'Brien becomes O''Brien; String.valueOf turns a non-string value, such as
        // the selected status item, into its text.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Assembles the query one field at a time: each non-empty field adds a condition, the first
     * prefixed with where and later ones with and, tracked by hasSubQuery, while ticked order
     * boxes build a separate orderQuery that is appended at the end. For example, ECN 12 with like
     * ticked and part number A gives roughly from EngineeringChange as ecn where
     * ecn.engineeringChangeNumber like '%12%' and ecn.partNumber = 'A', followed by the status
     * condition; repeated spaces from the fragments stay in the string.
     */
    void btnQuery_actionPerformed(ActionEvent e)
    {
        final String basicQuery = "from EngineeringChange as ecn ";
        // Reset on each press so that a previous result is not extended.
        query = basicQuery;

        boolean hasSubQuery = false;
        String subQuery = null;
        String orderQuery = null;

        subQuery = "";
        // Empty text means no condition for this field; whitespace-only text is not treated as
        // empty and still becomes a condition.
        if (txtEcnNumber.getText() != null && !txtEcnNumber.getText().equals(""))
        {
            if (!hasSubQuery)
                subQuery = " where ";
            subQuery = subQuery + " ecn.engineeringChangeNumber";
            if (cbEcnNumberLike.isSelected())
                subQuery = subQuery + " like '%" + escape(txtEcnNumber.getText()) + "%'";
            else
                subQuery = subQuery + " = '" + escape(txtEcnNumber.getText()) + "'";

            // The and joiner is prefixed only when an earlier condition exists, so the first
            // condition reads where and later ones read and.
            if (hasSubQuery)
                subQuery = " and " + subQuery;
            query = query + subQuery;
            hasSubQuery = true;
            subQuery = "";
        }

        if (cbEcnNumberOrder.isSelected())
        {
            // A null orderQuery means no sort term exists yet, so the first term opens the clause
            // and later ones are added after a comma.
            if (orderQuery == null)
                orderQuery = " order by ecn.engineeringChangeNumber ";
            else
                orderQuery = orderQuery + " ,ecn.engineeringChangeNumber ";
        }

        subQuery = "";
        if (txtPartNumber.getText() != null && !txtPartNumber.getText().equals(""))
        {
            if (!hasSubQuery)
                subQuery = " where ";
            subQuery = subQuery + " ecn.partNumber";
            if (cbPartNumberLike.isSelected())
            {
                subQuery = subQuery + " like '%" + escape(txtPartNumber.getText()) + "%'";
            }
            else
            {
                subQuery = subQuery + " = '" + escape(txtPartNumber.getText()) + "'";
            }

            if (hasSubQuery)
                subQuery = " and " + subQuery;
            query = query + subQuery;
            hasSubQuery = true;
            subQuery = "";
        }
        if (cbPartNumberOrder.isSelected())
        {
            if (orderQuery == null)
                orderQuery = " order by ecn.partNumber ";
            else
                orderQuery = orderQuery + " ,ecn.partNumber ";
        }

        // Status is matched exactly whenever the combo has a selection, with no like or order
        // option.
        if (cbStatus.getSelectedItem() != null)
        {
            if (!hasSubQuery)
                subQuery = " where ";
            subQuery = subQuery + " ecn.status='" + escape(cbStatus.getSelectedItem()) + "'";

            if (hasSubQuery)
                subQuery = " and " + subQuery;
            query = query + subQuery;
            hasSubQuery = true;
            subQuery = "";
        }

        subQuery = "";
        if (txtOrininator.getText() != null && !txtOrininator.getText().equals(""))
        {
            if (!hasSubQuery)
                subQuery = " where ";
            subQuery = subQuery + " ecn.originator";
            if (cbOrininatorLike.isSelected())
            {
                subQuery = subQuery + " like '%" + escape(txtOrininator.getText()) + "%'";
            }
            else
            {
                subQuery = subQuery + " = '" + escape(txtOrininator.getText()) + "'";
            }

            if (hasSubQuery)
                subQuery = " and " + subQuery;
            query = query + subQuery;
            hasSubQuery = true;
            subQuery = "";
        }

        if (cbOrininatorOrder.isSelected())
        {
            if (orderQuery == null)
                orderQuery = " order by ecn.originator ";
            else
                orderQuery = orderQuery + " ,ecn.originator ";
        }

        subQuery = "";
        if (txtNewRevision.getText() != null && !txtNewRevision.getText().equals(""))
        {
            if (!hasSubQuery)
                subQuery = " where ";
            subQuery = subQuery + " ecn.newRev";
            if (cbNewRevisionLike.isSelected())
            {
                subQuery = subQuery + " like '%" + escape(txtNewRevision.getText()) + "%'";
            }
            else
            {
                subQuery = subQuery + " = '" + escape(txtNewRevision.getText()) + "'";
            }

            if (hasSubQuery)
                subQuery = " and " + subQuery;
            query = query + subQuery;
            hasSubQuery = true;
            subQuery = "";
        }
        if (cbNewRevisionOrder.isSelected())
        {
            if (orderQuery == null)
                orderQuery = " order by ecn.newRev ";
            else
                orderQuery = orderQuery + " ,ecn.newRev ";
        }

        if (txtDescription.getText() != null && !txtDescription.getText().equals(""))
        {
            if (!hasSubQuery)
                subQuery = " where ";
            subQuery = subQuery + " ecn.description";
            if (cbDescriptionLike.isSelected())
            {
                subQuery = subQuery + " like '%" + escape(txtDescription.getText()) + "%'";
            }
            else
            {
                subQuery = subQuery + " = '" + escape(txtDescription.getText()) + "'";
            }

            if (hasSubQuery)
                subQuery = " and " + subQuery;
            query = query + subQuery;
            hasSubQuery = true;
            subQuery = "";
        }
        if (cbDescriptionOrder.isSelected())
        {
            if (orderQuery == null)
                orderQuery = " order by ecn.description ";
            else
                orderQuery = orderQuery + " ,ecn.description ";
        }

        // The order by clause goes after all conditions; with no order box ticked, nothing is
        // appended.
        if (orderQuery != null)
            query = query + orderQuery;
        // Disposing the dialog ends the modal setVisible call in getQuery, which then returns
        // query.
        this.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e)
    {
        // A null result tells the getQuery caller that the search was cancelled.
        query = null;
        this.dispose();
    }


    /**
     * Blocks until the dialog closes, then returns the built string, or null after Cancel; closing
     * the window by other means leaves query at its earlier value, which is null on first use.
     */
    public String getQuery()
    {
        setVisible(true);
        return query;
    }
}
