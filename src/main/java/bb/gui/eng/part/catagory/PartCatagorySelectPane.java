/*
 * Two linked combo boxes for picking a part category. The first lists distinct big codes, and the
 * second lists the category objects under the selected big code. initData loads all categories
 * once, groups them by big code in server order and selects the first group. After that, each
 * change in the big combo rebuilds the small combo. getSelectedItem returns the small combo's
 * current category object.
 */
package bb.gui.eng.part.catagory;

import bb.common.PartCatagoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;

public class PartCatagorySelectPane extends JPanel
{
    JComboBox cbBigCatagory = new JComboBox();
    JComboBox cbSmallCatagory = new JComboBox();
    /**
     * LinkedHashMap keeps big codes in first-seen order, and each LinkedHashSet keeps the server
     * order within its group. An object that equals one already in a set is kept only once.
     */
    HashMap<String, HashSet<PartCatagoryVO>> map = new LinkedHashMap<String, HashSet<PartCatagoryVO>>();
    public PartCatagorySelectPane()
    {
    	setLayout(new BorderLayout(5,0));
    	add(cbBigCatagory,BorderLayout.WEST);
    	add(cbSmallCatagory);    	
    	initData();
    	// The listener is added after initData, so the selection made there does not fire it. That
    	// is why initData calls setSmallModel directly.
    	cbBigCatagory.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					Object o = cbBigCatagory.getSelectedItem();
					// The big combo holds plain big-code strings, so the cast matches its model.
					String key =  (String)o;
					setSmallModel(key);
				}    		
    		}
    	);
    	
    	cbSmallCatagory.setRenderer(new DefaultListCellRenderer(){
            public Component getListCellRendererComponent(JList list,
                   Object value, int index,
                   boolean isSelected,
                   boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof PartCatagoryVO) {
                    PartCatagoryVO vo = (PartCatagoryVO) value;
                    // Unlike PartCatagoryComboBox, this renderer shows the full name. The split
                    // character is fetched on each render, with "-" used if that fails.
                    setText(vo.getPk().getBigCatagory()+getSplitChar()+vo.getPk().getSmallCatagory() + ":" + vo.getName());
                }
               return this;
           }
        });
    }
    
    private static String getSplitChar() {
        try {
            return CompanySettingServerActionManager.getInstance().getCompanySettings().getPartSplitChar();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return "-";
    }
    
    private void initData()
    {
	    try {
			Collection<PartCatagoryVO> c =  EngServerActionManager.getInstance().findAllPartCatagorys();	
			Iterator<PartCatagoryVO> it = c.iterator();
			String first = null;	//默认选择第一大类
			while(it.hasNext())
			{
				PartCatagoryVO vo = it.next();
				String big = vo.getPk().getBigCatagory();
				HashSet<PartCatagoryVO> sets = map.get(big);
				if(sets == null)
				{
					sets = new LinkedHashSet<PartCatagoryVO>();
					map.put(big, sets);
				}
				sets.add(vo);
				if(first==null) first = big;				
			}
			Iterator iter = map.keySet().iterator();
			// With no categories, first stays null, map.get(null) finds nothing and setSmallModel
			// returns early. Both combos then stay empty.
			setSmallModel(first);
			ArrayList list = new ArrayList();
			while(iter.hasNext())
			{
				String s = (String)iter.next();
				list.add(s);
			}
	    	// The big model is built from the map's key order, so the order matches the grouping
	    	// loop.
	    	DefaultComboBoxModel bigModel = new DefaultComboBoxModel(list.toArray());
	    	cbBigCatagory.setModel(bigModel);	    	
	    	cbBigCatagory.setSelectedItem(first);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
    }
    
    private void setSmallModel(String key)
    {
    	// An unknown key returns without touching the small model, which keeps its previous
    	// entries. For example, with {A:[A.01,A.02], B:[B.01]}, choosing B installs [B.01] and
    	// selects B.01.
    	Object[] os =  map.get(key) == null ? null : map.get(key).toArray();
    	if(os==null) return;
    	DefaultComboBoxModel smallModel = new DefaultComboBoxModel(os);
    	cbSmallCatagory.setModel(smallModel);
    	if( os!= null && os.length>0)
    		cbSmallCatagory.setSelectedItem(os[0]);    	
    }
    
    public Object getSelectedItem()
    {
    	return cbSmallCatagory.getSelectedItem();
    }
    
    public JComboBox getBigCatagoryComboBox()
    {
    	return cbBigCatagory;
    }
    
    public JComboBox getSmallCatagoryComboBox()
    {
    	return cbSmallCatagory;
    }
    
    /**
     * Enables or disables both combos together so the pair cannot be half-active.
     */
    public void setEnable(boolean b)
    {
    	cbSmallCatagory.setEnabled(b);
    	cbBigCatagory.setEnabled(b);
    }
}
