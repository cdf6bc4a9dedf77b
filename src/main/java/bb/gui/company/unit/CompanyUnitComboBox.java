/*
 * Combo box of every company unit taken from the shared cache in CompanyUnitActionManager, first
 * selecting the current user's own unit. Each item shows its id plus translated name, with a
 * tooltip of name, type and comments. Whenever the component hierarchy changes, a listener
 * compares the box's snapshot with the cache and rebuilds the model if they differ. The static
 * getCompanyUnitDisplay gives the same id-and-name text for an id without needing a combo box.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.security.user.UserActionManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

@SuppressWarnings("serial")
public class CompanyUnitComboBox extends TComboBox
{
    /**
     * When true, the preferred width is fixed at 100 pixels while the height stays as computed by
     * the superclass.
     */
    private boolean compactSize=true;
    /**
     * Snapshot of the cached collection used to build the current model; it is compared with the
     * cache to detect a reload.
     */
    private Collection<CompanyUnitVO> units=null;

    public CompanyUnitComboBox()
    {
        this(true);
    }

    public CompanyUnitComboBox(boolean compactSize)
    {
        this.compactSize=compactSize;


        units=CompanyUnitActionManager.getAllCompanyUnits();

        setModel(new DefaultComboBoxModel(new Vector<CompanyUnitVO>(units)));

        setSelectedCompanyUnitID(UserActionManager.getCompanyUnitBySelf());

        setRenderer(new DefaultListCellRenderer()
            {
                public Component getListCellRendererComponent(final JList list, final Object value, final int index,
                                                              final boolean isSelected,
                                                              final boolean cellHasFocus)
                {
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                    if(value instanceof CompanyUnitVO){
                        final CompanyUnitVO vo=(CompanyUnitVO)value;
                        String text = vo.getId();
                        // "Default Company Unit", in any spacing or case, uses the translated label.
                        if(vo.getName() != null)
                        	text = text + " - " + CompanyUnitTextField.getLabelString(vo.getName());
                        setText(text);
						// The tooltip is HTML so that type and comments appear on their own lines;
						// a null or blank type or comment is left out.
						String tip = "<html>" + vo.getName();
						if(vo.getType() != null && !vo.getType().trim().isEmpty())
							tip += "<br>" + vo.getType();
						if(vo.getComments() != null && !vo.getComments().trim().isEmpty())
							tip += "<br>" + vo.getComments();
                        setToolTipText(tip);
                    }

                    return this;
                }
            });
        
        // Reload the units when the cached list has changed, keeping the selection
        addHierarchyListener(new HierarchyListener()
        {
			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				// Runs only once the main UI is instanced and when the cached collection no longer
				// equals the snapshot; the previous selection is reapplied to the new model.
				if(AbstractMainUI.isInstanced() && 
						!units.equals(CompanyUnitActionManager.getAllCompanyUnits()))
				{
					units = CompanyUnitActionManager.getAllCompanyUnits();				
					CompanyUnitVO oldUnit = (CompanyUnitVO) getSelectedItem();
					CompanyUnitComboBox.this.setModel(
							new DefaultComboBoxModel(new Vector<CompanyUnitVO>(units)));
					CompanyUnitComboBox.this.setSelectedItem(oldUnit);
				}		

			}
        });
    }

    public void setSelectedCompanyUnitID(String unitID)
    {
        setCompanyUnitID(unitID);
    }
    
    /**
     * An id that is not in the unit list is returned as it was given.
     */
    public static String getCompanyUnitDisplay(String unitID){
    	// Ids are matched exactly here, unlike setCompanyUnitID, which ignores case.
    	CompanyUnitVO vo = null;
    	Collection<CompanyUnitVO> units=CompanyUnitActionManager.getAllCompanyUnits();
    	if(units != null)
    	{
    		for(CompanyUnitVO unit:units)
    		{
    			if(unit.getId().equals(unitID)){
    				vo = unit;
    				break;
    			}
    		}
    	}

        if(vo == null)
        	return unitID;

        String text = vo.getId();
        if(vo.getName() != null)
        	text = text + " - " + CompanyUnitTextField.getLabelString(vo.getName());

        return text;
    }

    /**
     * Selects the first item whose id equals unitID ignoring case; an unknown or null id leaves
     * the selection unchanged.
     */
    public void setCompanyUnitID(String unitID)
    {
        for(int i=0; i<getItemCount(); i++){
            Object item = getItemAt(i);
            if(item instanceof CompanyUnitVO){
                CompanyUnitVO vo = (CompanyUnitVO) item;

                if(vo.getId().equalsIgnoreCase(unitID)){
                    setSelectedIndex(i);
                    return;
                }
            }

        }
    }

    public CompanyUnitVO getSelectedCompanyUnitVO()
    {
        return getCompanyUnitVO();
    }

    /**
     * Returns null when nothing is selected or when the selection is not a CompanyUnitVO.
     */
    public CompanyUnitVO getCompanyUnitVO()
    {
        final Object value=getSelectedItem();

        if(value instanceof CompanyUnitVO){
            return (CompanyUnitVO) value;
        }

        return null;
    }

    @Override
    public Dimension getPreferredSize()
    {
        if(compactSize){
            final Dimension oldSize=super.getPreferredSize();
            return new Dimension(100,oldSize.height);
        }

        return super.getPreferredSize();
    }
}
