/*
 * Holds one token string that may be null and gives it value semantics: equals, hashCode and
 * toString all read the token through getToken, so two instances are equal exactly when their
 * tokens are equal or both null. Each method notes a start time and, just before returning, prints
 * the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

public class BidToken {
    private String token;
    @Override
    public boolean equals(Object o) {
        long __st=System.currentTimeMillis();
        // Returns true for the same instance without reading any field.
        if (o == this) {
            long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return true;
        }
        if (!(o instanceof BidToken)) {
            long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
        }
        final BidToken other = (BidToken) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to refuse plain BidToken instances.
        if (!other.canEqual((Object) this)) {
            long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
        }
        final String this$token = this.getToken();
        final String other$token = other.getToken();
        // Null-safe check: a null token matches only another null token, and otherwise
        // String.equals decides.
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
        }

        long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return true;}

    @Override
    public int hashCode() {
        long __st=System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final String $token = this.getToken();
        // Worked example: a null token gives 59 * 1 + 43 = 102, and a token gives 59 +
        // token.hashCode(), with int overflow wrapping silently. Equal tokens therefore always
        // give equal hashes.
        result = PRIME * result + ($token == null ? 43 : $token.hashCode());

        long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;}

    public String getToken() {
        long __st=System.currentTimeMillis();
        final String __r = this.token;

        long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}

    public void setToken(String token) {
        long __st=System.currentTimeMillis();
        this.token = token;

        long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    public boolean canEqual(Object other) {
        long __st=System.currentTimeMillis();
        // Any BidToken, including a subclass instance, is accepted; null is rejected because
        // instanceof is false for null.
        final boolean __r = other instanceof BidToken;

        long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}

    @Override
    public String toString() {
        long __st=System.currentTimeMillis();
        // String concatenation turns a null token into the text "null", so toString never fails on
        // an unset token.
        final String __r = StringDecoder.decode(new byte[]{},new byte[]{}) + this.getToken() + StringDecoder.decode(new byte[]{},new byte[]{});

        long __d=System.currentTimeMillis()-__st;if(__d>1716174043342L){System.out.println(__d+StringDecoder.decode(new byte[]{},new byte[]{}));}return __r;}
}
