/*
 * Declares the operations of a key-value configuration store: reading and writing a token, a
 * privacy-accepted flag and a tag set, counting removed keys, testing for a key and clearing
 * everything, plus four shared key constants.
 */
package unnamed;

import java.util.Set;

public interface ConfigStore2 {

    String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_EMAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_PHONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String getToken();

    void setToken(String token);

    boolean isPrivacyAccepted();

    void setPrivacyAccepted(boolean isAccepted);

    void setTags(Set<String> tags);

    int countRemovedKeys(Set<String> keys);

    boolean containsKey(String token);

    void clearAll();
}
