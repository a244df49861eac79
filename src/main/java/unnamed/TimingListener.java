/*
 * Implements ProgressListener with four callbacks that all follow one pattern. Each reads the
 * system clock twice, subtracts the readings, and prints the elapsed milliseconds with a decoded
 * suffix only when that difference exceeds a fixed threshold. None of the callbacks uses its
 * argument.
 */
package unnamed;

public class TimingListener implements ProgressListener {
        /**
         * The two clock reads happen back to back with no work between them, so elapsed covers
         * only the gap between those two calls.
         */
        @Override
        public void onWarning(String msg) { long startTime = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716174042717L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        @Override
        public void onProgress(int p) { long startTime = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716174042717L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        @Override
        public void onError(String msg) { long startTime = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716174042717L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  }
        @Override
        public void onComplete() { long startTime = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716174042717L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
