/*
 * Supplies the home screen's function buttons from a fixed JSON text rather than from a request.
 * getHomeFunction parses that text with JSONUtil into HomeFunctionJson and saves the same raw text
 * through SPUtils under the key the caller passes. It then returns the parsed DataList. The ten
 * entries line up with FUNCTION_COUNT and with FunctionAdapter's page size.
 */
package tools.uncommon;

import android.content.Context;

import com.http.JSONUtil;
import com.model.ad.HomeFunction;
import com.model.ad.HomeFunctionJson;

import java.util.List;

import tools.SPUtils;

/**
 * 不常用Home函数类
 */
public class HomeUtils {

    /**
     * Equals the number of entries in the built-in list, so they fill exactly one FunctionAdapter
     * page, indices 0 to 9 at position 0.
     */
    public static final int FUNCTION_COUNT = 10;

    /**
     * GET_HOME_FUNCTION_DATA is used only as the key for SPUtils.put; the returned list always
     * comes from the literal below, whatever was stored before.
     */
    public static List<HomeFunction> getHomeFunction(Context mContext, String GET_HOME_FUNCTION_DATA){
        // Each entry has an image address, label text and an empty tip, and DataCount matches the
        // ten entries.
        String jsonStr = "{\n" +
                "  \"Status\" : 0,\n" +
                "  \"Message\" : \"OK\",\n" +
                "  \"DataCount\" : 10,\n" +
                "  \"DataList\" : [ {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/1.png\",\n" +
                "    \"ButtonText\" : \"天天特惠\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/2.png\",\n" +
                "    \"ButtonText\" : \"热销排行\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/3.png\",\n" +
                "    \"ButtonText\" : \"新品尝鲜\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/4.png\",\n" +
                "    \"ButtonText\" : \"钱记专享\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/5.png\",\n" +
                "    \"ButtonText\" : \"百米外卖\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/6.png\",\n" +
                "    \"ButtonText\" : \"收藏夹\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/7.png\",\n" +
                "    \"ButtonText\" : \"查订单\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/8.png\",\n" +
                "    \"ButtonText\" : \"领钱豆\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/9.png\",\n" +
                "    \"ButtonText\" : \"七分钱\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  }, {\n" +
                "    \"ButtonImage\" : \"http://m.shop.example:1233/upload/button/10.png\",\n" +
                "    \"ButtonText\" : \"百米团\",\n" +
                "    \"ButtonTip\" : \"\"\n" +
                "  } ]\n" +
                "}";
        JSONUtil<HomeFunctionJson> jsonUtil = new JSONUtil<>();
        HomeFunctionJson homeFunctionJson = jsonUtil.JsonStrToObject(jsonStr, HomeFunctionJson.class);
        List<HomeFunction> homeFunctions = homeFunctionJson.DataList;
        // Storing happens after parsing, so the saved text is the exact string that produced the
        // returned list.
        SPUtils.put(mContext, GET_HOME_FUNCTION_DATA, jsonStr);
        return homeFunctions;
    }

}
