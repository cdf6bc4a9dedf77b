/*
 * Looks up one custom goods record by the key typed into a single search field and opens its
 * detail window. getSearchResultUI starts an AbstractDetailThread that pairs queryFromServer,
 * which fetches the record from HRServerActionManager, with actionPerformed, which shows the
 * record or a no-data message; getSearchResultUI itself then returns null.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsRecordVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageHomepageLookupCustomGoodsRecordPane extends HomePageSingleTextFieldSearchPane {

    public SynthesisManageHomepageLookupCustomGoodsRecordPane() {
        super(HumanResourceUtil.getString(
            "SynthesisManageHomepageLookupCustomGoodsRecordPane.2LookupCustomGoodsRecord"), false);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object o) throws Exception {
                // instanceof is false for null, so a missing record also falls through to the
                // no-data message.
                if (o instanceof CustomGoodsRecordVO) {
                    CustomGoodsRecordVO vo = (CustomGoodsRecordVO) o;
                    CustomGoodsRecordDetailUI ui = new CustomGoodsRecordDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                } else {
                    CommonUI.showNoData(SynthesisManageHomepageLookupCustomGoodsRecordPane.this);
                }
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                // The input must parse as a long; text such as "12a" makes Long.valueOf throw
                // NumberFormatException.
                return HRServerActionManager.getInstance().getCustomGoodsRecordByPk(Long.valueOf(input));
            }
        }.execute();
        return null;
    }
}
