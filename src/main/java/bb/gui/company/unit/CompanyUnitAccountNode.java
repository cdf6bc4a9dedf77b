/*
 * Wraps a company unit account record as a tree node with a leaf image and its account number as
 * name and tooltip; getCompanyUnitAccountVO casts the stored user object back.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitAccountVO;

import twaver.Node;

@SuppressWarnings("serial")
public class CompanyUnitAccountNode extends Node {
    public CompanyUnitAccountNode(CompanyUnitAccountVO vo) {
        setUserObject(vo);
        setName(vo.getPk().getAccountNumber());
        setToolTipText(vo.getPk().getAccountNumber());
        this.setImage("/bb/gui/images/leaf.png");
        this.setIcon(getImageURL());
    }

    public CompanyUnitAccountVO getCompanyUnitAccountVO() {
        return (CompanyUnitAccountVO) getUserObject();
    }
}
