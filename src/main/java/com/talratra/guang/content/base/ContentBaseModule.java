/*
 * Implements ReaderModule with the fixed code 3001 and a name that StringDecoder builds from byte
 * arrays on each codeName call.
 */
package com.talratra.guang.content.base;

import unnamed.NativeInitializer;
import unnamed.ReaderModule;
import unnamed.StringDecoder;

public final class ContentBaseModule extends NativeInitializer implements ReaderModule {

    @Override
    public int getCode() {
        return 3001;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
