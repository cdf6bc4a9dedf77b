/*
 * Tree node for a company unit, keyed by the unit id, showing the bold id and name in HTML with
 * the unit's comments as tooltip. The default unit "0" gets the root image, and every other unit
 * gets the module image.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;

import twaver.Node;

@SuppressWarnings("serial")
public class CompanyUnitNode extends Node {

    private static final String IMAGE_ROOT="/bb/gui/images/root.png";
    private static final String IMAGE_NON_ROOT="/bb/gui/images/module.gif";

    public CompanyUnitNode(final CompanyUnitVO vo) {
        super(vo.getId());
        setUserObject(vo);

        setName("<html><b>" + vo.getId() + "</b>" + " - " + vo.getName());
        setToolTipText(vo.getComments());

    	if(vo.getId().equals("0"))
    	{
            setImage(IMAGE_ROOT);
            setIcon(IMAGE_ROOT);
    	}
    	else
    	{
            setImage(IMAGE_NON_ROOT);
            setIcon(IMAGE_NON_ROOT);    		
    	}
    }

}
