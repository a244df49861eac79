/*
 * Joins BaseFunctions and FunctionInnerBuy, adding one runtime-decoded label constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface ContentFunctions extends BaseFunctions, FunctionInnerBuy {

    String functionLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

}
