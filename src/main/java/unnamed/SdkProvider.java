/*
 * Runs clearModels on the DebugModelStore instance for the given context and returns whatever that
 * call returns, so every getLoader call goes through clearModels first.
 */
package unnamed;

import android.content.Context;

public class SdkProvider {

    public static DebugModelStore getLoader(Context context) {
        long startTime = System.currentTimeMillis();
        DebugModelStore result = DebugModelStore.getInstance(context).clearModels();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174044520L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
}
