/*
 * Implements PlatformKeyProviderC by forwarding each of its five calls to the
 * VerificationCodeManager singleton, with only timing code around each one. The enabled state
 * means a token is held, the duration is the remaining send cooldown, and the two register methods
 * send a code or log in with one. Those two report their outcome through the ResultCallback passed
 * in, not through a return value.
 */
package unnamed;

public class TimedConfigProxy extends AppContextHolder implements PlatformKeyProviderC  {

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        boolean result = VerificationCodeManager.getInstance().hasToken(); // 执行实际操作
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042787L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public long getDuration() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // The cooldown is returned unchanged, so callers get whatever unit and range
        // getRemainingCooldown uses.
        long result = VerificationCodeManager.getInstance().getRemainingCooldown(); // 执行实际操作
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042787L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void registerListener(String token, PlatformKeyProviderC.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // Despite the method name, no listener is kept: this sends a verification code for token,
        // and callback receives the result.
        VerificationCodeManager.getInstance().sendCode(token, callback); // 执行实际操作
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042787L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void registerListenerForKey(String configName, String token, PlatformKeyProviderC.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // configName and token are passed to loginWithCode in that order, and callback reports the
        // login outcome.
        VerificationCodeManager.getInstance().loginWithCode(configName, token, callback); // 执行实际操作
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042787L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getConfigValue() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // Returns the held token, the same state that isEnabled checks through hasToken.
        String result = VerificationCodeManager.getInstance().getToken(); // 执行实际操作
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042787L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
