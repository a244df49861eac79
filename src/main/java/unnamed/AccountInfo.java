/*
 * Holds public string fields with no logic. Every field starts null, and values such as expiresIn
 * are kept as strings, so readers parse them themselves.
 */
package unnamed;

/**
 * A user's profile as a sign-in hands it back and AccountApi submits it.
 */
public class AccountInfo {
    public String nickname;
    public String avatarUrl;
    public String birthday;
    public String phone;
    public String email;
    public String region;
    public String signature;
    public String openId;
    public String unionId;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headImageUrl;
    public String privilege;
    public String accessToken;
    public String expiresIn;
}
