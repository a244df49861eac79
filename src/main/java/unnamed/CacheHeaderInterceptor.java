/*
 * OkHttp interceptor that reads a cache-type value from a request header and sends the request on
 * unchanged. It then adjusts the response headers by that value: the normal type keeps the
 * response as is, the forced-review type replaces cache-related headers, and any other or missing
 * value gets a rebuilt copy with the same headers.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: 自定义请求头  缓存类型
 **/
public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // This is null or empty when the request lacks the header, so both checks below fail and
        // the final return is taken.
        String cacheType = originalRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response response = chain.proceed(originalRequest);


        // 普通缓存类型，不用修改返回头
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            // The header is compared with the enum ordinal as a decimal string, so reordering the
            // GZCacheType constants changes which value matches.
            return response;
        }
        // 如果是要求有缓存则覆盖返回头
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            // Two headers are removed and one is set, so later cache handling sees the overridden
            // value.
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
        }
        return response.newBuilder()
                .build();


    }
}
