package bb.gui.print.template;

import java.util.Map;

import jxl.Cell;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

/**
 * 待解析的模板单元格式
 * 包括模板带入的单元格和打印的时候重新生成的单元格
 * 
 */
public interface ParseableCell {
    /**
     * 判断一个单元格是否匹配
     * 
     * @param text
     * @param bean
     */
    public boolean isParseable(String text,Object bean);
    
    /**
     * 根据值注入新的单元格，并设置值
     * @param sheet 当前的sheet
     * @param originCell 当前可能需要被替换的cell。
     * @param iCol 当前的单元格列
     * @param iRow 当前的单元格的行
     * @param bean 打印模板带出的值
     * @param mapBeans 打印用到的全部数据
     * @return 解析后的单元格
     * @throws Exception
     */
    public Cell parseCellAndResetValue(WritableSheet sheet, WritableCell originCell, int iCol, int iRow, Object bean, Map mapBeans) throws Exception;
}
