/*
 * Edits the project fields of a DesignControlVO: engineer, team, department, class and
 * description. The constructor copies them from the value object into text fields, and beforeLeave
 * trims them and writes them back into the same object. No input is checked, so beforeLeave always
 * returns true.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWDesignControlProjectPane extends JPanel implements UpdateStep
{
  JLabel jLabel1 = new JLabel();
  JTextField txtEngineer = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtDepartment = new JTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtProjectClass = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField txtProjectTeam = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel lbDescription = new JLabel();
  JTextArea txtProjectDescription = new JTextArea();
  private DesignControlVO vo = null;

  /**
   * The vo argument must not be null, because each field is read from it right after the layout is
   * built.
   */
  public UWDesignControlProjectPane(DesignControlVO vo)
  {
    this.init();
    this.vo = vo;
    this.txtDepartment.setText(vo.getDepartment());
    this.txtEngineer.setText(vo.getProjectEngineer());
    this.txtProjectClass.setText(vo.getProjectClass());
    this.txtProjectDescription.setText(vo.getProjectDescription());
    this.txtProjectTeam.setText(vo.getProjectTeam());
  }

  private void init()
  {
    // Three rows, with labels in columns 0 and 2 and fields in columns 1 and 3.
    this.setLayout(new TableLayoutEx(new double[]{-2.0, -1, -2.0, -1},
                                     new double[]{-2.0, -2.0,
        -2.0}, 5, 5));
    // The description shows three rows and wraps at word boundaries.
    txtProjectDescription.setRows(3);
    txtProjectDescription.setWrapStyleWord(true);
    txtProjectDescription.setLineWrap(true);
    jLabel1.setText(EngineeringUtil.getString("DesignControlUIGeneralPane.ProjectEngineer"));

    jLabel2.setText(EngineeringUtil.getString("DesignControlUIGeneralPane.Department"));
    jLabel3.setText(EngineeringUtil.getString("DesignControlUIGeneralPane.ProjectClass"));
    jLabel4.setText(EngineeringUtil.getString("DesignControlUIGeneralPane.ProjectTeam"));
    lbDescription.setText(EngineeringUtil.getString("DesignControlUIDescriptionPane.ProjectDescription"));

    this.add(jLabel1, "0,0");
    this.add(txtEngineer, "1,0");
    this.add(jLabel4, "2,0");
    this.add(txtProjectTeam, "3,0");

    this.add(jLabel2, "0,1");
    this.add(txtDepartment, "1,1");
    this.add(jLabel3, "2,1");
    this.add(txtProjectClass, "3,1");

    this.add(lbDescription, "0,2,l,t");
    // This constraint gives a cell range, so the description's scroll pane stretches from column 1
    // through column 3 of row 2.
    this.add(new JScrollPane(txtProjectDescription), "1,2,3,2");
  }

  public void afterActive()
  {
  }

  public boolean beforeFinish()
  {
    return true;
  }

  public void doHelp()
  {
  }

  public boolean isCancelable()
  {
    return true;
  }

  public boolean isFinishable()
  {
    return true;
  }

  public boolean beforeLeave()
  {
     // Text is trimmed before it is copied, so the value object receives the trimmed values.
     ClientUtil.trimWindowTextFields(this);
    if (vo != null)
    {
      vo.setDepartment(this.txtDepartment.getText());
      vo.setProjectClass(this.txtProjectClass.getText());
      vo.setProjectEngineer(this.txtEngineer.getText());
      vo.setProjectTeam(this.txtProjectTeam.getText());
      vo.setProjectDescription(this.txtProjectDescription.getText());
    }
    return true;
  }
}
