/*
 * Shows a popup of check boxes, one per traceable specification from EngineeringConst.getSpecs,
 * and reports the checked ones as an array of Short quality ids. Each box stores its id as text in
 * its component name. getSelectedId parses those names back and setValue matches against them, so
 * the value passed through getValue and setValue is a Short[].
 */
package bb.gui.eng.trace;

import bb.common.TraceableSpecsVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HomePageBrowsePane;
import bb.gui.swing.JPopupButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SpecificationIdPopupButton
    extends  JPopupButton implements HomePageBrowsePane{
  /**
   * Holds the check boxes in the order they were added to the popup, which is also the order of
   * ids that getSelectedId returns.
   */
  ArrayList<JCheckBox> items = new ArrayList<JCheckBox>();
  public SpecificationIdPopupButton() {
    init();
  }

  private void init() {

    // When there are no specs, the popup holds only the OK pane.
    if (EngineeringConst.getSpecs()!=null) {
    Iterator it = EngineeringConst.getSpecs().iterator();
    while(it.hasNext()) {
      TraceableSpecsVO vo = (TraceableSpecsVO)it.next();
      JCheckBox item = new JCheckBox(vo.getQualitySpecification());
      // The name is the only link back to the id, and getSelectedId turns it into a Short, so the
      // id text must parse as a short.
      item.setName(vo.getQualityId().toString());
      getPopupMenu().add(item);
      items.add(item);
    }
    }

    BB2UIButton okItem = new BB2UIButton();
    okItem.setText(BB2Translator.getString("OKButton.OK"));
    okItem.setIcon(ClientUtil.getIcon("ok.png"));
    okItem.setMnemonic('O');
    okItem.setHorizontalAlignment(SwingConstants.CENTER);

    JPanel OKPane = new JPanel(new BorderLayout());
    OKPane.add(okItem, BorderLayout.EAST);

    getPopupMenu().add(OKPane);
    // The OK button only hides the popup; the checked state stays on the boxes and is read later.
    okItem.addActionListener(getItemOKActionListener());
    setText(" ");
  }

  private ActionListener getItemOKActionListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getPopupMenu().setVisible(false);
      }
    };
  }

  /**
   * Walks the boxes in order and parses the names of the checked ones. For example, with boxes for
   * ids 3, 5 and 7 and boxes 3 and 7 checked, it returns {3, 7}; with none checked, it returns an
   * empty array.
   */
  public Short[] getSelectedId(){
    int count = items.size();
    ArrayList<Short> ids = new ArrayList<Short> ();
    for (int i=0; i<count; i++) {
      JCheckBox item = items.get(i);
      if (item.isSelected()) {
        ids.add(Short.valueOf(item.getName()));
      }
    }
    int length = ids.size();
    if (length==0) {
      return new Short[0];
    }
    Short[] idArray = new Short[length];
    for (int i=0; i<length; i++) {
      idArray[i] = ids.get(i);
    }
     return idArray;
  }


  public Object getValue(){
    return getSelectedId();
  }
  /**
   * Only turns boxes on, so a box checked earlier and not named in o stays checked. Names are
   * compared with each id's text, ignoring case, so id 5 checks the box named "5". o must be a
   * Short[]; any other type fails at the cast.
   */
  public void setValue(Object o){
    Short[] ids = (Short[])o;
    int count = ids.length;
    for (int i=0; i<count; i++) {
      Iterator it = items.iterator();
      while (it.hasNext()) {
       JCheckBox item = (JCheckBox)it.next();
      if (item.getName().equalsIgnoreCase(ids[i].toString())) {
         item.setSelected(true);
      }
      }
    }
  }

 }
