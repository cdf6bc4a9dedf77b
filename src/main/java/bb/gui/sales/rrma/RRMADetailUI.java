/*
 * Tab that shows one request-for-RMA record: a general pane in the centre and a button bar below.
 * setVO loads a record into the pane and puts its number in the lookup box. retrieveVO fetches a
 * record again from the server by number. The print hooks hand the held record and a settings pane
 * to a print generator.
 */
package bb.gui.sales.rrma;

import bb.common.RequestForRMAVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

public class RRMADetailUI extends ClientUI implements TemplatePrintableDetailUI, DetailUI {

    private RequestForRMAVO vo = null;
    private RRMAGeneralPane generalPane = new RRMAGeneralPane();
    /**
     * The spec string sets which buttons the bar shows; its lookup pane is used by setVO.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
    /**
     * The field stays null until getConcretSettingPane runs, and getConcretGenerator passes
     * whatever it holds at that moment. So the settings pane must be created before the generator
     * for the generator to see it.
     */
    private RrmaPrintSettingPane crtvPrintSettingPane = null;

    public RRMADetailUI() {
        this.setLayout(new BorderLayout());
        this.add(generalPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);

        this.setTitle(SalesUtil.getString("CrtvHomePage.Title"));

        ClientUtil.setupWindow(this);
    }

    public void setVO(RequestForRMAVO vo) {
        // A null record is ignored, so the screen keeps showing the previous record.
        if (vo != null) {
            this.vo = vo;
            generalPane.setVO(this.vo);
            buttonPane.getLookUpPane().setLookupText(this.vo.getRrmaNumber());
        }
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return new RrmaPrintGenerator(crtvPrintSettingPane);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        crtvPrintSettingPane = new RrmaPrintSettingPane(this);
        return crtvPrintSettingPane;
    }

    @Override
    public Object getLookUpPK(String text) {
        // The lookup text is used unchanged as the key, and retrieveVO turns it back into a string
        // for the server query.
        return text;
    }

    @Override
    public Object retrieveVO(Object crtvNumber) throws ServerActionException {
        // An explicit number wins. Without one, the number of the currently held record is used,
        // so a refresh re-reads the same record.
        if (crtvNumber != null) {
            return SalesServerActionManager.getInstance().getRRMAById(crtvNumber.toString());
        } else if (vo != null) {
            return SalesServerActionManager.getInstance().getRRMAById(vo.getRrmaNumber());
        } else {
            return null;
        }
    }

    @Override
    public Object[] getTemplatePrintData() {
        // The array has one element, the held record, which may be null if setVO never received a
        // record.
        return new Object[]{vo};
    }

    @Override
    public String getTemplatePrintType() {
        return null;
    }

    /**
     * @return the vo
     */
    public RequestForRMAVO getVo() {
        return vo;
    }
}
